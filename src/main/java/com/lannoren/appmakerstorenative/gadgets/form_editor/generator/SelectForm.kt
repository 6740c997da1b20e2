/*
 * A single-choice form field that opens a dialog listing the item's select options, with a text
 * box above the list that filters it. Picking an option stores its id in selectedItemId, puts its
 * title on the button, calls the checkChanged callback, closes the dialog and invokes onAnswered.
 * The id is what is saved, restored and sent with the request, and -1 means nothing is chosen. As
 * a ConditionValidator it reports whether the current choice equals a given option id, and it can
 * report whether the chosen option is flagged correct.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption
import com.lannoren.appmakerstorenative.gadgets.form_editor.ConditionValidator
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorSpinnerAdapter
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.log
import com.lannoren.appmakerstorenative.view.ThemedEditText
import org.jetbrains.anko.dip

class SelectForm(item: RealmFormEditorItem, context: Context, private val checkChanged: () -> Unit) : BaseForm(item, context), ConditionValidator {
    private var btnSpinner: Button? = null
    /**
     * Id of the chosen option, or -1 when none is chosen.
     */
    var selectedItemId: Long = -1

    override fun init(rootView: View) {
        btnSpinner = rootView.findViewById(R.id.btnSpinner)
        // The button's view id is replaced with the item's id, narrowed to Int.
        btnSpinner?.id = item.id.toInt()
        btnSpinner?.setOnClickListener {
            showSpinner()
        }
    }

    private fun showSpinner() {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setView(getView { item ->
            selectedItemId = item?.id ?: -1
            // A null option resets the id to -1 and the label to the "choose" prompt.
            btnSpinner?.text = item?.title ?: context.getString(R.string.spinner_choose)
            checkChanged()
            alertDialog.dismiss()
        })
        alertDialog.show()
    }

    private fun getView(onSelectedUnit: (item: FormEditorSelectOption?) -> Unit): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val dp = context.dip(8)
        layout.setPadding(dp, dp, dp, dp)

        val editText = ThemedEditText(context)
        editText.hint = context.getString(R.string.filter)
        val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.setMargins(dp, dp, dp, dp)
        editText.layoutParams = params
        layout.addView(editText)

        val listView = ListView(context)
        listView.adapter = FormEditorSpinnerAdapter(context, item.selectOptions)
        layout.addView(listView)

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Matching is a case-insensitive prefix test, so "ap" matches "Apple", and an
                // empty box matches every option; each keystroke installs a new adapter.
                val filteredList = item.selectOptions.filter { it.title.startsWith(text.toString(), true) }
                listView.adapter = FormEditorSpinnerAdapter(context, filteredList)
            }
        }
        editText.addTextChangedListener(textWatcher)

        listView.setOnItemClickListener { parent, view, position, id ->
            KeyboardUtil.hide(editText)
            // After a pick, further typing no longer refilters the list.
            editText.removeTextChangedListener(textWatcher)
            // The option is read from the adapter in use, so the position refers to the filtered
            // list rather than to item.selectOptions.
            val item = parent.adapter.getItem(position) as FormEditorSelectOption?
            onSelectedUnit(item)
            onAnswered?.invoke()
        }
        return layout
    }

    override fun restoreValue(value: String) {
        // The id is kept even when no option matches it; the button label then stays as it was.
        selectedItemId = value.toLong()
        item.selectOptions.firstOrNull { it.id == selectedItemId }?.title?.let {
            btnSpinner?.text = it
        }
        onAnswered?.invoke()
    }

    override fun getValueToSave(): String {
        return selectedItemId.toString()
    }

    override fun isValid(): Boolean {
        val isUserValid = selectedItemId != -1L
        ("FORM: " + item.title + " ... VALID: " + isUserValid).log()
        return isUserValid || !isShow()
    }

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        // Nothing is added to the request when no option is chosen.
        if (selectedItemId != -1L) fields[fieldString] = selectedItemId.toString()
    }

    override fun meetCondition(fieldId: Long, equalityRule: Boolean): Boolean {
        val isFieldEquals = selectedItemId == fieldId
        // true when whether the selection matches fieldId agrees with the equality rule
        if (!((isFieldEquals && equalityRule) || (!isFieldEquals && !equalityRule))) {
            return false
        }
        return true
    }

    override fun isCorrectAnswered(): Boolean {
        // Gives false when nothing is chosen or when the chosen id matches no option.
        return item.selectOptions.firstOrNull { it.id == selectedItemId }?.isIs_correct ?: false
    }

    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_select_autocomplete

}
