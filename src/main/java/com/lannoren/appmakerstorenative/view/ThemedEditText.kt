/*
 * Gives the MaterialEditText the app's main colour as its primary colour when it is created.
 */
package com.lannoren.appmakerstorenative.view

import android.content.Context
import android.util.AttributeSet
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.rengwuxian.materialedittext.MaterialEditText

/** A MaterialEditText underlined in the app's main colour. */
class ThemedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialEditText(context, attrs) {

    init {
        // The Long colour is narrowed back to its ARGB Int; the settings are read again for each
        // view.
        setPrimaryColor(AppContentSettings.getInstance().mainBackgroundColor.toInt())
    }
}
