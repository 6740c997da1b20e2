package com.lannoren.appmakerstorenative.utils

import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.lannoren.appmakerstorenative.R

/**
 * Uses the system density, not an activity's, and truncates. For example, 5 at density 1.5 gives
 * 7.
 */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

fun Any?.log(tag: String = "AMS") {
    // A null receiver logs "null".
    Log.d(tag, toString())
}

/** Text in the colour that stands out on the main colour, with a shadow in the other one. */
fun setInverseTextColorWithShadow(view: TextView, isMainLight: Boolean) {
    view.setTextColor(if (isMainLight) Color.BLACK else Color.WHITE)
    // The shadow takes the opposite colour, offset one pixel right and down with radius 1.
    view.setShadowLayer(1f, 1f, 1f, if (isMainLight) Color.WHITE else Color.BLACK)
}

/** Tints the search view's icons dark (true) or light (false). */
fun setThemedIcon(searchView: SearchView, dark: Boolean) {
    for (id in intArrayOf(R.id.search_button, R.id.search_mag_icon, R.id.search_close_btn, R.id.search_go_btn)) {
        searchView.findViewById<ImageView>(id)?.setColorFilter(if (dark) Color.BLACK else Color.WHITE)
    }
}
