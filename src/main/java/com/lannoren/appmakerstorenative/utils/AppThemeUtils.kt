/*
 * Puts the app's main colour on view backgrounds and tints menu icons.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Menu
import android.view.View

object AppThemeUtils {

    /** Gives the view a rounded background in the app's main colour. */
    fun setMainRoundedDrawable(context: Context, view: View) {
        view.background = GradientDrawable().apply {
            // This is 8 dp in pixels, so at density 2 the radius is 16 px.
            cornerRadius = 8 * context.resources.displayMetrics.density
            setColor(AppContentSettings.getInstance().mainBackgroundColor.toInt())
        }
    }

    fun setTintToMenuItem(menu: Menu, itemId: Int, color: Long) {
        // mutate() keeps the tint off other users of the same icon drawable; a missing item or
        // icon does nothing.
        menu.findItem(itemId)?.icon?.mutate()?.setTint(color.toInt())
    }
}
