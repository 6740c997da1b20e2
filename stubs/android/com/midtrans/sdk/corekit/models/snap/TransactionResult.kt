// Stand-in for the Midtrans SDK (com.midtrans.sdk.corekit.models): a payment flow's result.
package com.midtrans.sdk.corekit.models.snap

import com.midtrans.sdk.corekit.models.TransactionResponse

class TransactionResult(val response: TransactionResponse?, val status: String?, val isTransactionCanceled: Boolean) {
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_PENDING = "pending"
        const val STATUS_FAILED = "failed"
        const val STATUS_INVALID = "invalid"
    }
}
