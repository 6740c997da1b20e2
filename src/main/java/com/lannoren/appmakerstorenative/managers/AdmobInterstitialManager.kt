/*
 * adjustAdmob loads an interstitial only when the stored app content names an ad unit and no ad
 * has been shown yet. showAdAndExecuteUnit shows a loaded ad and holds the action until the ad
 * closes. adShown survives recreation through saveState and restoreState, and restoreState must
 * run before adjustAdmob.
 */
package com.lannoren.appmakerstorenative.managers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import io.realm.Realm

/**
 * Shows the app's AdMob interstitial (when the look names one) once per screen before the next
 * action; until an ad has loaded, the action runs at once.
 */
class AdmobInterstitialManager {

    private var interstitialAd: InterstitialAd? = null
    private var pendingAction: (() -> Unit)? = null
    private var adShown = false

    fun restoreState(state: Bundle?) {
        adShown = state?.getBoolean(KEY_AD_SHOWN) ?: false
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_AD_SHOWN, adShown)
    }

    fun adjustAdmob(realm: Realm, activity: FragmentActivity) {
        val adUnitId = realm.where(RealmAppContent::class.java).findFirst()?.admobInterstitialId
        // Checked first, so a recreated screen that already showed an ad loads none.
        if (adShown || adUnitId.isNullOrEmpty()) {
            return
        }
        val ad = InterstitialAd(activity)
        ad.setAdUnitId(adUnitId)
        ad.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                // The held action runs once and is then cleared.
                pendingAction?.invoke()
                pendingAction = null
            }
        })
        ad.loadAd(AdRequest.Builder().build())
        interstitialAd = ad
    }

    fun showAdAndExecuteUnit(action: () -> Unit) {
        val ad = interstitialAd
        if (ad != null && ad.isLoaded) {
            adShown = true
            // Dropping the ad makes later calls run their action directly.
            interstitialAd = null
            pendingAction = action
            ad.show()
        } else {
            action()
        }
    }

    companion object {
        private const val KEY_AD_SHOWN = "admob_interstitial_shown"
    }
}
