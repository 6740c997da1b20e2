/*
 * Tints a progress bar in the app's main colour, read from AppContentSettings when the bar is
 * created.
 */
package com.lannoren.appmakerstorenative.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.lannoren.appmakerstorenative.utils.AppContentSettings

/** A progress bar in the app's main colour. */
class ThemedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    init {
        val tint = ColorStateList.valueOf(AppContentSettings.getInstance().mainBackgroundColor.toInt())
        // Both tints get the same list, so determinate and indeterminate bars look the same.
        progressTintList = tint
        indeterminateTintList = tint
    }
}
