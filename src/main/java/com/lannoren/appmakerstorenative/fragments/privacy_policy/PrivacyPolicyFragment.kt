/*
 * Shows the stored privacy policy text in a dialog with a single OK button; showStartDialog adds
 * it to the activity's support fragment manager under a fixed tag.
 */
package com.lannoren.appmakerstorenative.fragments.privacy_policy

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus

/**
 * Shows the app's privacy policy text from the stored status.
 */
class PrivacyPolicyFragment : DialogFragment() {

    /**
     * The text is read when the dialog is built. With no stored status, or no text in it, the
     * fallback string is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.privacy_policy_title)
            .setMessage(RealmAppStatus.getInstance()?.privacyPolicyText ?: getString(R.string.privacy_policy_none))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val TAG = "PrivacyPolicyFragment"

        fun showStartDialog(activity: FragmentActivity) =
                PrivacyPolicyFragment().show(activity.supportFragmentManager, TAG)
    }
}
