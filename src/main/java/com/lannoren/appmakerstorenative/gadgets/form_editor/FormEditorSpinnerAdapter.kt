/*
 * Adapts select options to spinner rows: the base ArrayAdapter inflates item_formeditor_spinner,
 * and getView sets the option's title as the row text.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption

/**
 * Rows of select options, each showing the option's title.
 */
class FormEditorSpinnerAdapter(context: Context, items: List<FormEditorSelectOption>) :
        ArrayAdapter<FormEditorSelectOption>(context, R.layout.item_formeditor_spinner, items) {

    /**
     * The cast needs the layout's root to be a TextView; a null title leaves the row text empty.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.title }
}
