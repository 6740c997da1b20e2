// Stand-in for the Stripe Android SDK (com.stripe.android.model): a card token.
package com.stripe.android.model

class Token(val id: String)
