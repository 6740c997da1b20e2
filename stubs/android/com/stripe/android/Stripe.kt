// Stand-in for the Stripe Android SDK (com.stripe.android), a payment service: creates a token for a
// card that passes Card.validateCard(), else reports an error.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.util.UUID

class Stripe(context: Context, publishableKey: String) {

    /**
     * Answers synchronously, unlike Stripe's asynchronous request.
     */
    fun createToken(card: Card, callback: TokenCallback) {
        if (card.validateCard()) {
            callback.onSuccess(Token("tok_" + UUID.randomUUID().toString().replace("-", "")))
        } else {
            callback.onError(IllegalArgumentException("Your card's details are incorrect."))
        }
    }
}
