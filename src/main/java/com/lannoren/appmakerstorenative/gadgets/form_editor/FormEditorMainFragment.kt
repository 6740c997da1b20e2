/*
 * Form editor gadget screen. initView requests the last sent result, sets up the buttons and image
 * helper and clears the field container. It then builds one form per known item type in position
 * order and applies the conditions; when the last result arrives, it refills the fields. Send
 * checks the mandatory fields, then posts the shown fields as a create or an update depending on
 * whether a result already exists. Reset rebuilds the fields empty. Answers are kept in keptValues
 * while the view is destroyed and restored on the next build.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.network.request.FormEditorGetResult
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.RegistrTime
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SelectForm
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import io.realm.Sort

/**
 * The form editor gadget: one field per RealmFormEditorItem of the gadget (element types that have
 * a form class here), mandatory check, send (create or update the result) and restore of the last
 * result. Conditional fields show only while their condition holds.
 */
open class FormEditorMainFragment : BaseRealmGadgetFragment(), View.OnClickListener {

    var mChooseImageHelper: ChooseImageHelper? = null
    /**
     * Null until initRootSubgadgets. Holds the built forms in the order their views were added.
     */
    var mFormItems: MutableList<BaseForm>? = null
    private var formsRoot: LinearLayout? = null
    /**
     * True once the server holds a result, from a loaded last result or a successful send; it
     * turns later sends into updates.
     */
    private var lastResultSent = false
    private var sessionToken: String? = null
    /** The answers while the view is gone (another screen shown in its place). */
    private var keptValues: Map<String, String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_formeditor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subclasses with their own layout call initView() themselves
        if (javaClass == FormEditorMainFragment::class.java) initView()
    }

    open fun initView() {
        // Started first; on success it refills whatever fields mFormItems holds when it returns.
        loadLastResult()
        requireView().findViewById<View>(R.id.btnReset).setOnClickListener(this)
        requireView().findViewById<View>(R.id.btnSend).setOnClickListener(this)
        mChooseImageHelper = ChooseImageHelper(this)
        // The order matters: the container is cleared before fields are built, and the conditions
        // are applied after.
        initRootSubgadgets()
        setDefaultTitle()
        initToken()
        initGadgetData()
        initStatus()
    }

    /** Empties the container of the fields. */
    fun initRootSubgadgets() {
        formsRoot = requireView().findViewById(R.id.llForms)
        formsRoot?.removeAllViews()
        mFormItems = mutableListOf()
    }

    fun initToken() {
        sessionToken = SessionToken.getSessionToken()
    }

    /** Builds the fields of the gadget's items, in their order. */
    fun initGadgetData() {
        val items = realm.where(RealmFormEditorItem::class.java).equalTo("gadgetId", gadgetId)
                .sort(RealmFormEditorItem.FIELD_POSITION, Sort.ASCENDING).findAll()
        items.forEach { item ->
            val form = when (item.elementType) {
                // Items of other element types get no field, so they are left out of checking and
                // sending.
                TYPE_REGISTR_TIME -> RegistrTime(item, requireContext())
                // A change of selection re-runs initStatus, so dependent fields appear or hide at
                // once.
                TYPE_SELECT -> SelectForm(item, requireContext()) { initStatus() }
                else -> null
            }
            form?.let {
                it.createView(formsRoot!!)
                mFormItems?.add(it)
            }
        }
        // Answers saved when the previous view went away are put back once and then dropped.
        keptValues?.let { prepareListAndRestore(it) }
        keptValues = null
    }

    /** Shows each conditional field only while the field it depends on meets its condition. */
    fun initStatus() {
        // A field shows only if the field it depends on is found, implements ConditionValidator,
        // is itself shown and meets the condition. Otherwise it is hidden, including when that
        // field is missing or of another form type.
        mFormItems?.filter { it.item.isConditional }?.forEach { form ->
            val condition = form.item.objectValue
            val parent = mFormItems?.firstOrNull { it.item.id == condition?.fieldId }
            val show = parent is ConditionValidator && parent.isShow()
                    && parent.meetCondition(condition!!.optionId, condition.isEqual)
            form.formView?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnReset -> {
                // Reset rebuilds from Realm and leaves lastResultSent as it was, so the next send
                // is still an update when a result exists.
                initRootSubgadgets()
                initGadgetData()
                initStatus()
            }
            R.id.btnSend -> sendDataRequest()
        }
    }

    open fun sendDataRequest() {
        // Hidden fields are checked as well as shown ones.
        if (mFormItems.orEmpty().count { it.item.isMandatory() && !it.isValid() } > 0) {
            showErrorAlert()
            return
        }
        val values = getFieldsForSending()
        if (lastResultSent) sendRequestUpdateResult(values) else sendRequestCreateResult(values)
    }

    /**
     * The shown fields as fillRequestField writes them under "fields[item id]", and each one's
     * value to restore under "values[item id]".
     */
    fun getFieldsForSending(): HashMap<String, String> {
        val fields = HashMap<String, String>()
        // Hidden fields are left out, so answers to conditional fields that no longer apply are
        // not sent. For example, item 12 yields the key values[12] next to whatever
        // fillRequestField writes under fields[12].
        mFormItems?.filter { it.isShow() }?.forEach {
            it.fillRequestField("fields[${it.item.id}]", fields)
            fields["values[${it.item.id}]"] = it.getValueToSave()
        }
        // The token is read once, in initToken; without one the key is absent.
        sessionToken?.let { fields["api_session_token"] = it }
        return fields
    }

    fun sendRequestCreateResult(values: HashMap<String, String>) = sendResult(values, false)

    fun sendRequestUpdateResult(values: HashMap<String, String>) = sendResult(values, true)

    private fun sendResult(values: HashMap<String, String>, update: Boolean) {
        startProgress()
        spiceManager.execute(object : BaseRetrofitRequest<Void>() {
            override fun loadDataFromNetwork(): Void? =
                    if (update) service.formEditorUpdateResult(gadgetId, values)
                    else service.formEditorCreateResult(gadgetId, values)
        }, object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                // The progress dialog closes whatever the outcome. A failed send leaves
                // lastResultSent as it was, so a retry repeats the same kind of request.
                stopProgress(!success)
                if (success) lastResultSent = true
                doSomeForSuccessResult(success)
            }
        })
    }

    /**
     * Subclasses override this to act on the outcome; the default only confirms success.
     */
    open fun doSomeForSuccessResult(success: Boolean) {
        if (success) showSuccessAlert()
    }

    private fun loadLastResult() {
        startProgress()
        spiceManager.execute(FormEditorGetResult(gadgetId), object : BaseErrorRequestListener<List<FormLastResultResponse>>(activity) {
            override fun onRequestSuccess(response: List<FormLastResultResponse>?) {
                super.onRequestSuccess(response)
                // Only the first result in the list is used. An empty list leaves the fields
                // empty, and the next send creates a result.
                response?.firstOrNull()?.let { last ->
                    lastResultSent = true
                    last.result?.values?.let { prepareListAndRestore(it) }
                }
            }

            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                stopProgress(!success)
            }
        })
    }

    /** Refills each field from its stored value (by item id), then re-applies the conditions. */
    fun prepareListAndRestore(values: Map<String, String>) {
        // Values are looked up by item id as text; fields with no stored value keep what they
        // have.
        mFormItems?.forEach { form -> values[form.item.id.toString()]?.let { form.restoreValue(it) } }
        initStatus()
    }

    fun showSuccessAlert() = showAlert(R.string.form_editor_sent)

    fun showErrorAlert() = showAlert(R.string.form_editor_fill_mandatory)

    private fun showAlert(message: Int) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onDestroyView() {
        // Saved by item id, under the same keys prepareListAndRestore reads, before the views go.
        keptValues = mFormItems?.associate { it.item.id.toString() to it.getValueToSave() }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picks reach the image helper.
        if (resultCode == Activity.RESULT_OK) mChooseImageHelper?.onActivityResult(requestCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mChooseImageHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /** RealmFormEditorItem.elementType values that have a form class here. */
        const val TYPE_REGISTR_TIME = "registrtime"
        const val TYPE_SELECT = "select"
    }
}
