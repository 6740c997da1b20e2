package com.lannoren.appmakerstorenative.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

object ActionBarUtils {

    fun show(activity: Activity?, show: Boolean) {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        if (show) actionBar.show() else actionBar.hide()
    }

    fun setTitle(activity: Activity?, title: String?) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }
}
