/*
 * Reads the device's Android ID from the system's secure settings; the result can be null.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import android.provider.Settings

object AndroidIdDeviceParameter {

    fun generateAndroidId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
