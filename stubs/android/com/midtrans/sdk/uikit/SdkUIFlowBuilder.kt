// Stand-in for the Midtrans SDK (com.midtrans.sdk), a payment service: the builder of its payment UI.
package com.midtrans.sdk.uikit

import android.content.Context
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback
import com.midtrans.sdk.corekit.core.MidtransSDK

class SdkUIFlowBuilder private constructor() {
    private var callback: TransactionFinishedCallback? = null

    /**
     * Ignored here, like context, URL and logging; the SDK's builder uses them.
     */
    fun setClientKey(clientKey: String?) = this
    fun setContext(context: Context?) = this
    fun setTransactionFinishedCallback(callback: TransactionFinishedCallback) = apply { this.callback = callback }
    fun setMerchantBaseUrl(merchantBaseUrl: String) = this
    fun enableLog(enableLog: Boolean) = this
    fun buildSDK() = MidtransSDK(callback)

    companion object {
        @JvmStatic
        fun init() = SdkUIFlowBuilder()
    }
}
