// Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments): a completed payment's
// confirmation (PaymentActivity never makes one here) and its proof.
package com.paypal.android.sdk.payments

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class PaymentConfirmation(val proofOfPayment: ProofOfPayment) : Parcelable {

    /**
     * Only response.id; PayPal's also has client and response_type.
     */
    fun toJSONObject(): JSONObject = JSONObject().put("response", JSONObject().put("id", proofOfPayment.paymentId))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(proofOfPayment.paymentId)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentConfirmation> {
            override fun createFromParcel(source: Parcel) = PaymentConfirmation(ProofOfPayment(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<PaymentConfirmation>(size)
        }
    }
}

class ProofOfPayment(val paymentId: String)
