/*
 * Startup runs as a chain of nested callbacks through load(), and each step starts only after the
 * previous request succeeded. The order is status, then content for the widget ids the status
 * lists, then credentials, then countries only when none are stored. A failure at any step stops
 * the chain there. Back presses are offered first to the innermost visible fragment that
 * implements OnBackPressedListener.
 */
package com.lannoren.appmakerstorenative

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment
import com.lannoren.appmakerstorenative.fragments.SubscriptionFragment
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import io.realm.Realm

/**
 * The launcher. On first create it loads the app's status, look, credentials and (once) the
 * countries from the back end, stores them, then shows the gadget list, or sign-in first when the
 * app is protected and nobody is signed in. The app stays behind the subscription check.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Readable by fragments; only this activity assigns it.
     */
    var toolBar: Toolbar? = null
        private set

    private val spiceManager = AppSpiceManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolBar = findViewById(R.id.toolBar)
        setSupportActionBar(toolBar)
        spiceManager.start(AMSApplication.get(this).apiComponent.api)
        // Runs only on a fresh start. After recreation the restored fragments stay and nothing is
        // reloaded.
        if (savedInstanceState == null) {
            // Added by tag without a container id, so it stays alongside whatever screen later
            // replaces R.id.container.
            supportFragmentManager.beginTransaction().add(SubscriptionFragment(), SubscriptionFragment.TAG).commit()
            loadAppData()
        }
    }

    private fun loadAppData() {
        load({ getAppStatusRequest() }) { status ->
            Realm.getDefaultInstance().use { RealmContentManager.updateAppStatus(it, status) }
            // For example, updates with ids 3 and 8 give "3,8".
            val widgetIds = status.widgetUpdates.joinToString(",") { it.id.toString() }
            load({ getAppContent(SessionToken.getSessionToken(), widgetIds) }) { content ->
                Realm.getDefaultInstance().use { RealmContentManager.updateAppContent(it, content) }
                load({ getAppCredentials() }) { credentials ->
                    AppCredentials.update(credentials)
                    // Countries are fetched only while their table is empty, so later launches
                    // skip that request.
                    val countriesStored = Realm.getDefaultInstance().use { it.where(Country::class.java).count() > 0 }
                    if (countriesStored) {
                        showFirstScreen(status)
                    } else {
                        load({ getCountryItems() }) { countries ->
                            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { r -> countries.forEach { r.insertOrUpdate(it) } } }
                            showFirstScreen(status)
                        }
                    }
                }
            }
        }
    }

    /** Runs one api call through the spice manager; failures show the back end's message. */
    private fun <T> load(call: LannorenApi.() -> T, onLoaded: (T) -> Unit) {
        val request = object : BaseRetrofitRequest<T>() {
            override fun loadDataFromNetwork(): T = service.call()
        }
        spiceManager.execute(request, object : BaseErrorRequestListener<T>(this) {
            override fun onRequestSuccess(response: T) {
                onLoaded(response)
            }
        })
    }

    private fun showFirstScreen(status: RealmAppStatus) {
        // Sign-in comes first only for a protected app with no signed-in user, and LoginFragment
        // is handed GadgetListFragment's class name.
        val fragment = if (status.isProtection && !UserToken.isAuthorized()) {
            LoginFragment.newInstance(GadgetListFragment::class.java.canonicalName, null)
        } else {
            GadgetListFragment.newInstance()
        }
        // Allows state loss because this runs from a network callback, which can arrive after
        // onSaveInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Only an explicit true from a listener consumes the press; false, or no listener at all,
        // falls back to the default handling.
        if (supportFragmentManager.backPressedListener()?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /** The innermost shown fragment that handles back presses. */
    private fun FragmentManager.backPressedListener(): OnBackPressedListener? =
            fragments.asReversed().filter { it.isVisible }.firstNotNullOfOrNull {
                // Depth first: a visible child's listener wins over its parent's, and among
                // siblings the most recently added visible fragment is asked first.
                it.childFragmentManager.backPressedListener() ?: it as? OnBackPressedListener
            }

    override fun onDestroy() {
        spiceManager.shouldStop()
        super.onDestroy()
    }
}
