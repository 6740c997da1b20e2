package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    /** Opens the url in the browser. */
    fun openLink(context: Context?, url: String) {
        // Does nothing for a null context. The url is handed to the system as given.
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
