/*
 * Subclasses get a Realm, a started AppSpiceManager and a set of disposables, all living from the
 * fragment's onCreate to its onDestroy. Rx subscriptions registered through addDisposable are
 * cleared before the Realm closes.
 */
package com.lannoren.appmakerstorenative

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm

/**
 * Base fragment: owns a Realm (open from onCreate to onDestroy), a request manager and the Rx
 * subscriptions, all ended in onDestroy.
 */
open class BaseAppFragment : Fragment() {

    lateinit var realm: Realm
    val spiceManager = AppSpiceManager()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = Realm.getDefaultInstance()
        spiceManager.start(AMSApplication.get(requireContext()).apiComponent.api)
    }

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    /**
     * Fails if the fragment is detached or is hosted by an activity that is not an
     * AppCompatActivity.
     */
    fun getSupportActivity(): AppCompatActivity = activity as AppCompatActivity

    override fun onDestroy() {
        // Cleared first so that no subscriber touches the Realm after it is closed below.
        disposables.clear()
        spiceManager.shouldStop()
        realm.close()
        super.onDestroy()
    }
}
