/*
 * Logs the user out of Facebook once the SDK has been initialised, inside its init callback.
 */
package com.lannoren.appmakerstorenative.managers

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager

object FacebookManager {
    fun logout(context: Context) {
        FacebookSdk.sdkInitialize(context) { LoginManager.getInstance().logOut() }
    }
}
