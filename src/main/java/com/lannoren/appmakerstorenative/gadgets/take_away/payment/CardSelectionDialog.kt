/*
 * Shows a dialog listing saved bank cards and hands the user's choice back through two callbacks
 * supplied at creation. newInstance stores the cards and callbacks. onCreateView builds an empty
 * frame and starts Presenter.fetchCards on a background coroutine. The presenter then calls back
 * on the UI thread with either displayCards or, for an empty list, the add-card callback followed
 * by finish. Tapping a card row routes its id through Presenter.onCardClick to proceedWithCardId,
 * while the last text row calls addNewCardAndProceed directly, and both taps dismiss the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class CardSelectionDialog : DialogFragment(), Presenter.View {

    /**
     * Set only by newInstance; the presenter reads it once per fetchCards call.
     */
    override var cards: List<CardModel> = emptyList()
        private set
    override var addNewCardAndProceed: (() -> Unit)? = null
    override var proceedWithCardId: ((String) -> Unit)? = null


    /**
     * Created with this dialog as its view, so the presenter reads the cards and callbacks
     * straight from these properties.
     */
    val presenter = Presenter(this)


    init {
        // Keeps this instance, and with it the cards and lambdas, across configuration changes,
        // since none of them are stored in the fragment arguments.
        retainInstance = true
    }


    companion object {

        fun newInstance(cards: List<CardModel>, addNewCardAndProceed: () -> Unit,
                        proceedWithCardId: (String) -> Unit): CardSelectionDialog {
            val dialog = CardSelectionDialog()
            dialog.cards = cards
            dialog.addNewCardAndProceed = addNewCardAndProceed
            dialog.proceedWithCardId = proceedWithCardId
            return dialog
        }
    }


    /**
     * Null until onCreateView runs, and stays null if no context was available then, in which case
     * displayCards draws nothing.
     */
    private var frameContainer: FrameLayout? = null


    /**
     * Adds a new column inside frameContainer on each call, so calling it twice stacks two copies
     * of the list.
     */
    override fun displayCards(cards: List<CardModel>) {
        frameContainer?.apply {

            verticalLayout {

                padding = 16

                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                textView {

                    text = context.getString(R.string.choose_card_dialog_title)
                    textSize = 18f

                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        margin = 16
                    }
                }

                scrollView {
                    verticalLayout {
                        // Makes one clickable row per card, in list order. An empty list would
                        // leave just the title and the add-card row, but fetchCards never passes
                        // an empty list.
                        for (model in cards) {
                            linearLayout {

                                imageView {
                                    setImageResource(R.drawable.bankcard)
                                    padding = 2
                                    layoutParams = LinearLayout.LayoutParams(90, 70).apply {

                                        margin = 16
                                        gravity = Gravity.CENTER_VERTICAL
                                    }
                                }

                                textView {

                                    // A model with last4 "1234" shows as "**** 1234".
                                    text = "**** ${model.last4}"
                                    textSize = 20f
                                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT).apply {

                                        gravity = Gravity.CENTER_VERTICAL
                                        margin = 16
                                    }
                                }

                            }.setOnClickListener {
                                // The dialog dismisses even when the card has no id and the
                                // presenter therefore invokes nothing.
                                presenter.onCardClick(model)
                                dismiss()
                            }
                        }

                        textView {

                            textSize = 20f
                            text = context.getString(R.string.choose_card_use_another_card_text)

                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {

                                gravity = Gravity.CENTER_HORIZONTAL
                                margin = 16
                            }

                        }.setOnClickListener {
                            addNewCardAndProceed?.invoke()
                            dismiss()
                        }
                    }
                }
            }
        }
    }


    override fun finish() {
        dismiss()
    }


    /**
     * Left empty, so the loading(true) call from fetchCards has no visible effect.
     */
    override fun loading(showLoader: Boolean) {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        frameContainer = context?.let {
            it.frameLayout {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // The fetch runs once newInstance has assigned cards and the callbacks and the container exists.
        GlobalScope.launch {
            presenter.fetchCards()
        }
        return frameContainer
    }


    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog and its window exist, to stretch the window to full
        // screen width while its height still fits the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
