/*
 * Lets the user pick a country from the stored countries, sorted by name and each shown as name
 * and phone code, and returns the chosen code to the caller as an activity result.
 * startInActivityForResult opens it in a ThemedActivity under REQUEST_CODE. A click sets RESULT_OK
 * with ARG_PHONE_CODE and finishes that activity. getDeviceCountryIso reads the country from the
 * telephony service.
 */
package com.lannoren.appmakerstorenative.fragments.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.data.realm.Country

/**
 * Lists the stored countries; a click returns the country's phone code in ARG_PHONE_CODE.
 */
class PhoneCodeChooserFragment : BaseAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().setTitle(R.string.phone_code_chooser_title)
        // These same results are indexed in the click handler, so a clicked position matches the
        // sorted order of the labels.
        val countries = realm.where(Country::class.java).sort("name").findAll()
        val listView = ListView(requireContext())
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                countries.map { "${it.name} ${it.phoneCode}" })
        listView.setOnItemClickListener { _, _, position, _ ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(ARG_PHONE_CODE, countries[position]!!.phoneCode))
            requireActivity().finish()
        }
        return listView
    }

    companion object {
        const val REQUEST_CODE = 12
        const val ARG_PHONE_CODE = "arg_phone_code"

        fun startInActivityForResult(fragment: Fragment) = fragment.startActivityForResult(
                ThemedActivity.getStartIntent(fragment.requireContext(), PhoneCodeChooserFragment::class.java.name, Bundle.EMPTY),
                REQUEST_CODE)

        /** The device's network country, else its SIM country (ISO 3166 alpha-2), or null. */
        fun getDeviceCountryIso(context: Context?): String? {
            // A null context or a missing telephony service gives null.
            val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return null
            // An empty network country falls back to the SIM country, which may itself be empty.
            return telephony.networkCountryIso.takeUnless { it.isNullOrEmpty() } ?: telephony.simCountryIso
        }
    }
}
