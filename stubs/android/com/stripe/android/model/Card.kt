// Stand-in for the Stripe Android SDK (com.stripe.android.model): a card; valid when the number
// passes Luhn, the expiry is not past and a cvc is present.
package com.stripe.android.model

import java.util.Calendar

class Card(val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?) {

    fun validateCard(): Boolean {
        val digits = number.orEmpty().replace(" ", "")
        if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
        val luhn = digits.reversed().mapIndexed { i, c ->
            val d = (c - '0') * (i % 2 + 1)
            if (d > 9) d - 9 else d
        }.sum() % 10 == 0
        val now = Calendar.getInstance()
        val month = expMonth ?: 0
        val year = expYear ?: 0
        val notPast = month in 1..12 && (year > now.get(Calendar.YEAR) ||
                year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH))
        // Any non-blank cvc passes; Stripe checks length.
        return luhn && notPast && !cvc.isNullOrBlank()
    }
}
