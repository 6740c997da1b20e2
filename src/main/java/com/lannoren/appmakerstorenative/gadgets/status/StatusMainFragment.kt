/*
 * Shows the user's current status as a card whose background color and text follow the app-wide
 * status component. Once the view is created, the fragment subscribes to the component's
 * behaviorSubject, and each emission recolors the card and replaces the text. The subscription
 * goes to the base fragment's addDisposable. The button asks the component to show its dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.status

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

class StatusMainFragment : BaseRealmGadgetFragment(), View.OnClickListener {

    private var statusTextView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gadget_status_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusTextView = view.findViewById(R.id.statusTextView)
        initViews()
    }

    private fun initViews() {
        setDefaultTitle()
        view!!.findViewById<Button>(R.id.changeStatusBtn).setOnClickListener(this)
        subscribeToStatusComponent()
    }

    private fun subscribeToStatusComponent() {
        // statusComponent!! throws if the application has none, while onClick uses ?. and quietly
        // does nothing in that case.
        val disposable = AMSApplication.getApp().statusComponent!!.behaviorSubject.subscribe { status ->
            setBackgroundStatus(status.color)
            setCurrentStatus(status.title)
        }
        addDisposable(disposable)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.changeStatusBtn) {
            // When the fragment has no context, the click is ignored.
            context?.let { AMSApplication.getApp().statusComponent?.showDialog(it) }
        }
    }

    private fun setCurrentStatus(text: String) {
        statusTextView?.text = text
    }

    private fun setBackgroundStatus(color: String) {

        // Color.parseColor takes forms such as "#FF0000" (opaque red) or "#80FF0000"
        // (half-transparent red) and throws IllegalArgumentException on an unknown string.
        val parsedColor = Color.parseColor(color)

        // The card is looked up on every emission, so the view must still exist when the status
        // emits.
        val cardView = view!!.findViewById<CardView>(R.id.cardStatusHeader)
        cardView.setCardBackgroundColor(parsedColor)
    }

}
