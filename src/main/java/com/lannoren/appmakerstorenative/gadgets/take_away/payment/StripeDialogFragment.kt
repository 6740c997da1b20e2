/*
 * Reads a card from three fields and has Stripe create a token with the public key given to
 * newInstance. The caller sets the target fragment and request code, and the outcome reaches that
 * fragment through onActivityResult. A success sends RESULT_OK with the token id under
 * STRIPE_TOKEN_ARG, and a cancel sends RESULT_CANCELED. With no target set, the result goes
 * nowhere.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.utils.Toaster
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token

/**
 * Asks for a card (number, expiry MM/YY, cvc), creates a Stripe token for it and hands the token to
 * the target fragment; a cancel answers RESULT_CANCELED.
 */
class StripeDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_stripe_card, container, false).apply {
                findViewById<View>(R.id.btnPay).setOnClickListener { pay(this) }
                // Cancelling the dialog, rather than dismissing it, is what makes onCancel report
                // RESULT_CANCELED.
                findViewById<View>(R.id.btnCancel).setOnClickListener { dialog?.cancel() }
            }

    private fun pay(view: View) {
        fun text(id: Int) = view.findViewById<EditText>(id).text.toString().trim()
        // "12/25" gives [12, 25]; a part that is not a number becomes null.
        val expiry = text(R.id.etExpiry).split("/").map { it.trim().toIntOrNull() }
        // Two-digit years get 2000 added, so 25 becomes 2025; with no slash the year is null.
        val year = expiry.getOrNull(1)?.let { if (it < 100) it + 2000 else it }
        val card = Card(text(R.id.etCardNumber), expiry[0], year, text(R.id.etCvc))
        Stripe(requireContext(), requireArguments().getString(ARG_KEY)!!).createToken(card, object : TokenCallback {
            override fun onError(error: Exception) {
                // The dialog stays open, so the user can correct the card and try again.
                Toaster.showError(activity, error.localizedMessage)
            }

            override fun onSuccess(token: Token) {
                // The card is remembered only after Stripe has accepted it.
                AppCredentials.getInstance()?.lastInputCard = card
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                        Intent().putExtra(STRIPE_TOKEN_ARG, token.id))
                dismiss()
            }
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
    }

    companion object {
        const val STRIPE_DIALOG_REQUEST_CODE = 3
        const val STRIPE_TOKEN_ARG = "stripe_token"
        private const val ARG_KEY = "stripe_public_key"

        fun newInstance(stripePublicKey: String) = StripeDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, stripePublicKey) }
        }
    }
}
