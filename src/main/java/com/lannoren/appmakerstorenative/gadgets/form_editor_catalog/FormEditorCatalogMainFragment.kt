/*
 * Shows a form for a catalog gadget where sending the form requires a paid subscription. When the
 * view is created it loads the last saved result, which refills the fields and decides whether a
 * later send updates that result or creates a new one. When the payment check is enabled, each
 * resume asks the server whether the gadget is subscribed and switches the pay, send and cancel
 * controls through initView(Boolean). Pressing pay checks the mandatory fields and opens a
 * subscription child fragment, turning off the resume check while it is open. That fragment's
 * callback turns the check back on, asks again and sends the form only if the gadget is now paid.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_catalog

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CancelCatalogSubscriptionRequest
import com.lannoren.appmakerstorenative.data.network.request.FormEditorGetResult
import com.lannoren.appmakerstorenative.data.network.request.GetIsCatalogSubscribeRequest
import com.lannoren.appmakerstorenative.gadgets.catalog.SubscriptionFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import com.lannoren.appmakerstorenative.view.ThemedButton

class FormEditorCatalogMainFragment : FormEditorMainFragment() {

    /**
     * Set to true once the server returns at least one earlier result, so that sendDataRequest
     * updates that result instead of creating a new one.
     */
    var isLastResultExist = false
    // false while the subscription screen is open, so onResume does not re-check the payment state
    internal var sendMethodIsSubscriptionInResume = true

    /**
     * Only a successful send shows the success alert; a failed send does nothing here.
     */
    override fun doSomeForSuccessResult(success: Boolean) {
        if (success) {
            showSuccessAlert()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Log.e("FormEditorCatalog", "onCreateView")
        return inflater.inflate(R.layout.fragment_gadget_formeditor_catalog, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun initView() {
        // The last-result request is started before the form items are set up by
        // initRootSubgadgets.
        sendRequestGetLastResult()
        // All four controls send their clicks to this fragment's onClick.
        requireView().findViewById<ThemedButton>(R.id.btnReset).setOnClickListener(this)
        requireView().findViewById<ThemedButton>(R.id.btnSend).setOnClickListener(this)
        requireView().findViewById<ThemedButton>(R.id.btnPay).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnCancelSubscription).setOnClickListener(this)

        mChooseImageHelper = ChooseImageHelper(this)
        initRootSubgadgets()
        setDefaultTitle()
        initToken()
        initGadgetData()
        initStatus()
    }

    override fun onClick(v: View) {
        // The parent onClick runs first for every click; only the pay and cancel-subscription ids
        // get extra handling here.
        super.onClick(v)
        when (v.id) {
            R.id.btnPay -> {
                showSubscriptionFragment()
            }
            R.id.btnCancelSubscription -> {
                sendCancelSubscriptionRequest()
            }
        }
    }

    /**
     * The paid state shows the subscription text, the cancel link and send, and hides pay. The
     * unpaid state is the exact opposite, so exactly one of pay and send is visible.
     */
    internal fun initView(isPaid: Boolean) {
        requireView().findViewById<TextView>(R.id.subscriptionText).visibility = if (isPaid) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.btnCancelSubscription).visibility = if (isPaid) View.VISIBLE else View.GONE
        requireView().findViewById<ThemedButton>(R.id.btnPay).visibility = if (isPaid) View.GONE else View.VISIBLE
        requireView().findViewById<ThemedButton>(R.id.btnSend).visibility = if (isPaid) View.VISIBLE else View.GONE
    }

    private fun sendRequestGetLastResult() {
        startProgress()
        spiceManager.execute(FormEditorGetResult(gadgetId),
                object : BaseErrorRequestListener<List<FormLastResultResponse>>(activity as Activity) {
                    override fun onRequestSuccess(result: List<FormLastResultResponse>?) {
                        super.onRequestSuccess(result)
                        stopProgress(false)

                        // Only the first returned result is used. A null or empty list leaves
                        // isLastResultExist unchanged, so the next send creates a new result.
                        if (result != null && result.isNotEmpty()) {
                            isLastResultExist = true
                            // A result with null values still sets the flag, but no fields are
                            // restored.
                            result[0].result?.values?.let { prepareListAndRestore(it) }
                        }
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) Log.e("FormEditorCatalog", "can not get session from network")
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the subscription fragment is open, so returning from it does not trigger a
        // check alongside the one in the fragment callback.
        if (sendMethodIsSubscriptionInResume) {
            getIsCatalogPayed(null)
        }
    }

    private fun showSubscriptionFragment() {
        // Counts mandatory items that fail isValid. When mFormItems is null the count stays 0 and
        // the subscription screen opens.
        var errorCount = 0
        mFormItems?.forEach {
            if (it.item.isMandatory() && !it.isValid())
                errorCount++
        }

        if (errorCount == 0) {
            sendMethodIsSubscriptionInResume = false
            // The callback turns the resume check back on, asks for the payment state again and
            // sends the form only if the server now reports a subscription.
            openChildFragment(SubscriptionFragment.newInstance(gadgetId, 0L) {
                sendMethodIsSubscriptionInResume = true
                getIsCatalogPayed { sendDataRequest() }
            }, true)

        } else {
            showErrorAlert()
        }
    }

    /**
     * A null callback, as passed from onResume, only updates the controls; a non-null one runs
     * after the controls update and only when the gadget is subscribed.
     */
    internal fun getIsCatalogPayed(sendDataRequest: (() -> Unit)?) {
        startProgress()
        spiceManager.execute(GetIsCatalogSubscribeRequest(gadgetId),
                object : BaseErrorRequestListener<CatalogSubscribeResponse>(activity as Activity) {
                    override fun onRequestSuccess(result: CatalogSubscribeResponse?) {
                        super.onRequestSuccess(result)
                        // A subscription counts only when subscriptionTo is non-null; a null
                        // response counts as unpaid.
                        val isSubscribe = result?.subscriptionTo != null
                        initView(isSubscribe)
                        sendDataRequest?.let { if (isSubscribe) it() }
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success) {
                            Log.e("FormEditorCatalog", "can not get is catalog payed from network")
                            // On a failed request the controls fall back to the unpaid state,
                            // showing the pay button and hiding send.
                            initView(false)
                        }
                    }
                })
    }

    private fun sendCancelSubscriptionRequest() {
        startProgress()
        spiceManager.execute(CancelCatalogSubscriptionRequest(gadgetId),
                object : BaseErrorRequestListener<Any>(activity as Activity) {
                    override fun onRequestSuccess(result: Any?) {
                        super.onRequestSuccess(result)
                        // The dialog only informs the user. The controls are not switched to the
                        // unpaid state here; that waits for the next payment check.
                        showAlertDialog()
                    }

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        stopProgress(false)
                        if (!success)
                            Log.e("FormEditorCatalog", "can not send Cancel Subscription Request from network")
                    }
                })
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(activity!!)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.alert_cancel_subscription)
                .setPositiveButton(R.string.button_continue) { dialog, _ -> dialog.dismiss() }
                .show()
    }


    /**
     * Without a connection nothing is sent and no alert is shown.
     */
    override fun sendDataRequest() {
        if (CheckInternetConnection.isConnected(activity as Activity)) {
            // Uses the same mandatory-field rule as showSubscriptionFragment, so fields edited
            // after payment are checked again before sending.
            var errorCount = 0
            mFormItems?.forEach {
                if (it.item.isMandatory() && !it.isValid())
                    errorCount++
            }

            if (errorCount == 0) {
                val values = getFieldsForSending()
                // Updates the stored result when the initial load found one; otherwise creates a
                // new result.
                if (isLastResultExist)
                    sendRequestUpdateResult(values)
                else
                    sendRequestCreateResult(values)
            } else {
                showErrorAlert()

            }
        }

    }
}
