// Stand-in for the Stripe Android SDK (com.stripe.android): the token callback.
package com.stripe.android

import com.stripe.android.model.Token

interface TokenCallback {
    fun onError(error: Exception)
    fun onSuccess(token: Token)
}
