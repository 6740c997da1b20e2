/*
 * Tints the button's background with the app's main colour from AppContentSettings, and picks
 * black or white text so it stands out on that colour.
 */
package com.lannoren.appmakerstorenative.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.lannoren.appmakerstorenative.utils.AppContentSettings

/** A button in the app's main colour. */
class ThemedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    init {
        val settings = AppContentSettings.getInstance()
        // Each new button reads the settings again, which opens the default Realm; ViewCompat
        // applies the tint on older API levels as well.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(settings.mainBackgroundColor.toInt()))
        setTextColor(if (settings.isMainLight()) Color.BLACK else Color.WHITE)
    }
}
