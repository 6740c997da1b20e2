package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.content.Intent
import com.lannoren.appmakerstorenative.MainActivity

open class LauncherUtils {

    /** Opens the app's main screen, or brings it back when it is running. */
    fun getLaunchIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
