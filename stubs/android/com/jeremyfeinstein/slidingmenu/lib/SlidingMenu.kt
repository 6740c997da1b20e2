// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), not served: an overlay on the
// activity's content holding the menu view on the right; toggle shows or hides it, and a tap on
// the uncovered part closes it.
package com.jeremyfeinstein.slidingmenu.lib

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

class SlidingMenu(context: Context?) : FrameLayout(context!!) {

    /**
     * Stored but never read here; the library lays out and handles touch by them.
     */
    var mode = RIGHT
    var touchModeAbove = TOUCHMODE_MARGIN
    var touchmodeMarginThreshold = 0
    var behindOffset = 0

    private val panel = LinearLayout(context)
    private val shadow = View(context)
    private lateinit var menuView: View

    val menu: View
        get() = menuView

    val isMenuShowing: Boolean
        get() = visibility == View.VISIBLE

    init {
        visibility = View.GONE
        panel.isClickable = true
        panel.addView(shadow, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT))
        setOnClickListener { toggle(true) }
    }

    fun attachToActivity(activity: Activity?, slideStyle: Int, actionbarOverlay: Boolean) {
        val width = resources.displayMetrics.widthPixels - behindOffset
        addView(panel, LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END))
        activity!!.findViewById<ViewGroup>(android.R.id.content).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMenu(layoutRes: Int) {
        menuView = LayoutInflater.from(context).inflate(layoutRes, panel, false)
        panel.addView(menuView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    fun setShadowWidthRes(dimenRes: Int) {
        shadow.layoutParams.width = resources.getDimensionPixelSize(dimenRes)
    }

    fun setShadowDrawable(drawableRes: Int) {
        shadow.setBackgroundResource(drawableRes)
    }

    override fun setBackgroundColor(color: Int) {
        menuView.setBackgroundColor(color)
    }

    /**
     * animate is ignored here: the overlay shows or hides at once, where the library slides the
     * content aside.
     */
    fun toggle(animate: Boolean) {
        visibility = if (isMenuShowing) View.GONE else View.VISIBLE
    }

    companion object {
        const val RIGHT = 1
        const val TOUCHMODE_MARGIN = 0
        const val SLIDING_CONTENT = 1
    }
}
