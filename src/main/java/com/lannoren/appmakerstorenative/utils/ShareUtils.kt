/*
 * Shares plain text through the system's app chooser.
 */
package com.lannoren.appmakerstorenative.utils

import android.app.Activity
import android.content.Intent
import com.lannoren.appmakerstorenative.R

object ShareUtils {

    fun shareText(activity: Activity?, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Nothing starts when the activity is null; the chooser title comes from the share_title
        // string.
        activity?.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)))
    }
}
