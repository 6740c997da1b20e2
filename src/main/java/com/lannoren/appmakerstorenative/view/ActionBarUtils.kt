package com.lannoren.appmakerstorenative.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

object ActionBarUtils {

    fun show(activity: Activity?, show: Boolean) {
        // Does nothing for a null activity or one without a support action bar.
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        if (show) actionBar.show() else actionBar.hide()
    }

    /** Through the activity's title, so that later titles of other screens still reach the bar. */
    fun setTitle(activity: Activity?, title: String?) {
        // A null activity is ignored.
        activity?.title = title
    }
}
