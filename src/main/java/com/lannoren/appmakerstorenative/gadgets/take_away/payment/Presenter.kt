/*
 * Decides what the card dialog shows from the cards its view already holds, and forwards a picked
 * card's id to the view's callback.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel
import org.jetbrains.anko.runOnUiThread

class Presenter(val view: View) {


    suspend fun fetchCards() {

        view.loading(true)

        val cards = view.cards

        // fetchCards is launched from a background coroutine, so the view updates are posted to
        // the main thread.
        AMSApplication.app.runOnUiThread {

            // An empty list skips the list entirely: the add-card callback runs and the view is
            // closed.
            if(cards.size > 0)
                view.displayCards(cards)
            else {
                view.addNewCardAndProceed?.invoke() //call to action to add new card
                view.finish()
            }
        }
    }


    fun onCardClick(card : CardModel) {
        // A card with a null id is ignored.
        card.id?.apply { view.proceedWithCardId?.invoke(this) }
    }


    interface View {

        val cards: List<CardModel>
        var addNewCardAndProceed: (() -> Unit)?
        var proceedWithCardId: ((String) -> Unit)?

        fun finish()
        fun displayCards(cards: List<CardModel>)
        fun loading(showLoader: Boolean)
    }
}
