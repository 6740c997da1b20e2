package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem

/**
 * One field of a form editor gadget, built from its RealmFormEditorItem.
 */
abstract class BaseForm(val item: RealmFormEditorItem, protected val context: Context) {

    /** Called when the user answers or a value is restored. */
    var onAnswered: (() -> Unit)? = null
    /** The field's view in the form, once created. */
    var formView: View? = null
        private set

    abstract fun init(rootView: View)

    abstract fun restoreValue(value: String)

    abstract fun isValid(): Boolean

    abstract fun getValueToSave(): String

    abstract fun fillRequestField(fieldString: String, fields: MutableMap<String, String>)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /** Inflates the field's layout into parent, shows its title and binds it. */
    fun createView(parent: ViewGroup): View {
        // Inflated unattached (false) so that addView below adds it to parent exactly once.
        val v = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false)
        v.findViewById<TextView>(R.id.tvFormTitle).text = item.title
        parent.addView(v)
        // Set before init, so code run from init already sees formView and isShow().
        formView = v
        init(v)
        return v
    }

    /** False while a conditional field is hidden; hidden fields count as valid. */
    fun isShow(): Boolean = formView?.visibility == View.VISIBLE

    /**
     * A field with no right answer reports false unless a subclass overrides this.
     */
    open fun isCorrectAnswered(): Boolean = false
}
