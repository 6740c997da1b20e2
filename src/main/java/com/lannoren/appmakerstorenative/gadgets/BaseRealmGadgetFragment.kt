/*
 * Shared base for gadget screens. The gadget id comes from the arguments, and realmGadget and
 * gadgetSettings query Realm on each read. startProgress and stopProgress keep at most one
 * blocking progress dialog, which onDestroyView also dismisses.
 */
package com.lannoren.appmakerstorenative.gadgets

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.utils.Toaster

/** Base of a gadget's screen: the gadget (argument "gadget_id") and its settings, progress and errors. */
open class BaseRealmGadgetFragment : BaseAppFragment() {

    private var progressDialog: AlertDialog? = null

    /**
     * Missing arguments give 0.
     */
    val gadgetId: Long
        get() = arguments?.getLong("gadget_id") ?: 0L

    val realmGadget: RealmGadget?
        get() = realm.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()

    val gadgetSettings: GadgetSettings?
        get() = realmGadget?.settings

    fun isPoppingBackStack(): Boolean = isRemoving

    fun setDefaultTitle() {
        activity?.title = realmGadget?.title
    }

    fun showError(message: String) {
        Toaster.showError(activity, message)
    }

    fun startProgress() {
        // Repeated calls keep the one dialog open. The user can't cancel it, so each start needs a
        // matching stopProgress.
        if (progressDialog == null) {
            progressDialog = AlertDialog.Builder(requireContext())
                    .setView(ProgressBar(requireContext()))
                    .setCancelable(false)
                    .show()
        }
    }

    open fun stopProgress(error: Boolean) {
        // Does nothing when no dialog is shown.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Shows [fragment] in place of this one, in the same container. */
    fun openChildFragment(fragment: Fragment, addToBackStack: Boolean, tag: String? = null) {
        // Replaces within this fragment's own container id, so this fragment must sit in a
        // container. The tag names both the new fragment and the back stack entry.
        val transaction = parentFragmentManager.beginTransaction().replace(id, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view's window.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }
}
