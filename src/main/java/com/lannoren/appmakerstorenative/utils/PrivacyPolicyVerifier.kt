package com.lannoren.appmakerstorenative.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus

/** Makes the user accept the app's privacy policy once, before using the app. */
object PrivacyPolicyVerifier {

    private const val PREFS = "privacy_policy"
    private const val KEY_ACCEPTED = "accepted"

    /** Shows the policy in a dialog that only Accept closes, unless there is none or it was accepted. */
    fun verify(activity: FragmentActivity): AlertDialog? {
        val text = RealmAppStatus.getInstance()?.privacyPolicyText
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // With no policy text there is nothing to accept. The flag is only ever set by Accept.
        if (text.isNullOrEmpty() || prefs.getBoolean(KEY_ACCEPTED, false)) {
            return null
        }
        // Without cancel, back and outside taps do nothing, so Accept is the only way out. The
        // dialog is returned for the caller to keep or dismiss.
        return AlertDialog.Builder(activity)
                .setTitle(R.string.main_privacy_policy)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.main_privacy_accept) { _, _ -> prefs.edit().putBoolean(KEY_ACCEPTED, true).apply() }
                .show()
    }
}
