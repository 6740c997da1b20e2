/*
 * Robolectric tests drive the app's screens through real activities against a back end started for
 * the test, then check both what the screen shows and what the api or back end reports afterwards.
 * Each test builds an activity, types into and clicks its views, and uses waitFor to sleep and
 * idle the main looper until a condition holds. Activities started for a result are followed with
 * next, which builds the intent the host last started. After each test, reset clears the static
 * token, the stored app status and the owned subscriptions, because this static state would
 * otherwise carry into the next test in the same process.
 */
package com.lannoren.appmakerstorenative.users

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.lannoren.appmakerstorenative.*
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.SubscriptionFragment
import com.lannoren.appmakerstorenative.fragments.login.PhoneConfirmFragment
import com.lannoren.appmakerstorenative.fragments.login.RestorePasswordByPhoneFragment
import com.lannoren.appmakerstorenative.fragments.privacy_policy.PrivacyPolicyFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksMainFragment
import com.lannoren.appmakerstorenative.gadgets.status.StatusMainFragment
import io.realm.Realm
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in, search, status, phone confirmation, password reset and the subscription against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class UsersStatusBillingTest {

    /**
     * JUnit makes a new instance for each test, so start() runs once per test; the tests read the
     * SMS codes it recorded through lastSmsCode.
     */
    private val backEnd = TestBackend.start()
    /**
     * A getter, so each use fetches the api from the application's current component instead of
     * keeping one.
     */
    private val api get() = AMSApplication.getApp().apiComponent.api

    @After
    fun reset() {
        UserToken.setStaticToken(null)
        RealmAppStatus.update(null)
        BillingClient.clearOwnedForTest()
    }

    /**
     * Runs main-looper tasks due within the given seconds of Robolectric's clock; with 0 it runs
     * only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of real time at most; the assertTrue below fails the test if done never
        // became true.
        val end = System.currentTimeMillis() + 10_000
        // Each round sleeps 10 ms so other threads can answer, then idles the looper so the
        // callbacks they posted run.
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10).also { idle() }
        assertTrue(done())
    }

    /**
     * Starts ThemedActivity with the fragment's class name and args in its intent and takes it
     * through setup (create, start, resume, visible).
     */
    private fun themed(fragment: Class<*>, args: Bundle = Bundle.EMPTY) = buildActivity(ThemedActivity::class.java,
            ThemedActivity.getStartIntent(RuntimeEnvironment.getApplication(), fragment.name, args)).setup().get()

    /**
     * Takes the host's next started intent, which also removes it from the shadow's queue, so
     * repeated calls move on to later intents; type only picks the activity class that is built.
     */
    private fun <A : Activity> next(host: Activity, type: Class<A>) = buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null when no dialog has been shown yet.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun signInProfileSignOutAndPrivacyInfo() {
        // The host shows a plain Fragment so that fragments[0] exists to start ShowUserActivity
        // from.
        val host = themed(Fragment::class.java)
        ShowUserActivity.startWithLogin(host.supportFragmentManager.fragments[0])
        val login = next(host, ShowUserActivity::class.java)
        login.type(R.id.etLoginEmail, "anna@example.com")
        login.type(R.id.etLoginPassword, "secret1")
        login.click(R.id.btnSignIn)
        // Sign-in answers on another thread; the screen finishing marks that it completed.
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("anna@example.com", RealmUser.getUser()!!.email)
        assertTrue(UserToken.isAuthorized())

        ShowUserActivity.startShowProfile(host.supportFragmentManager.fragments[0])
        val profile = next(host, ShowUserActivity::class.java)
        assertEquals("+447700900001", profile.text(R.id.tvUserPhone))
        profile.click(R.id.btnSignOut)
        assertEquals(11, shadowOf(profile).resultCode)

        // The app status is stored before the dialog is built, and the dialog's message is
        // expected to start with the name taken from it; reset clears this status after the test.
        RealmAppStatus.update(api.getAppStatusRequest())
        PrivacyPolicyFragment.showStartDialog(host)
        idle()
        assertTrue(latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Harbour Cafe"))
    }

    @Test
    fun searchListsResultsAndOpensOne() {
        val search = buildActivity(SearchActivity::class.java, Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "links")).setup().get()
        val list = search.findViewById<ListView>(R.id.lvSearchResults)
        // Results arrive on another thread; the list has an adapter only once they are in.
        waitFor { list.adapter != null }
        assertEquals("Links", list.adapter.getItem(0))
        // Clicks position 0 without a view; idle then lets the fragment transaction run before the
        // container is checked.
        list.performItemClick(null, 0, 0)
        idle()
        assertTrue(search.supportFragmentManager.findFragmentById(R.id.container) is LinksMainFragment)
    }

    @Test
    fun statusScreenShowsAndChangesTheStatus() {
        // The status component must exist for gadget 103 before the screen reading gadget_id 103
        // is built.
        AMSApplication.getApp().initStatusComponent(103)
        val screen = themed(StatusMainFragment::class.java, Bundle().apply { putLong("gadget_id", 103) })
        waitFor { screen.text(R.id.statusTextView) == "Open" }
        screen.click(R.id.changeStatusBtn)
        waitFor { latestDialog()?.isShowing == true }
        // Position 2 is the choice expected to give "Closed"; the last check reads the status back
        // from the api, not only from the screen.
        latestDialog()!!.listView.performItemClick(null, 2, 2)
        waitFor { screen.text(R.id.statusTextView) == "Closed" }
        assertEquals("Closed", api.getCurrentStatus(103).title)
    }

    @Test
    fun phoneConfirmationIsAnErrorOutsideWeGou() {
        val host = themed(Fragment::class.java)
        PhoneConfirmFragment.startInActivityForResult(host.supportFragmentManager.fragments[0])
        // The fragment must start no activity here and only show the not-available toast.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(host.getString(R.string.error_phone_confirmation_is_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneConfirmationBySmsCode() = with(themed(PhoneConfirmFragment::class.java)) {
        // Sets the token from an api sign-in directly, skipping the sign-in screen, so the
        // fragment's requests are authorized.
        UserToken.setStaticToken(api.endUserLogin(LoginModel("ben@example.com", "secret2"))!!.token)
        val send = findViewById<View>(R.id.btnSendCode)
        // The send button waits out a countdown: still disabled after 59 s and enabled 2 s later,
        // so the countdown lasts more than 59 and at most 61 seconds.
        idle(59)
        assertFalse(send.isEnabled)
        idle(2)
        send.performClick()
        waitFor { backEnd.lastSmsCode("+447700900002") != null }
        // Once a code has been sent, the button is disabled again.
        assertFalse(send.isEnabled)
        // A two-digit code must be refused without finishing the screen.
        type(R.id.etCode, "12")
        click(R.id.btnContinue)
        idle()
        assertFalse(isFinishing)
        type(R.id.etCode, backEnd.lastSmsCode("+447700900002"))
        click(R.id.btnContinue)
        waitFor { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
    }

    @Test
    fun passwordResetByPhoneWithCountryCode() = with(themed(RestorePasswordByPhoneFragment::class.java)) {
        // The country items are copied into the default Realm in one transaction before the
        // chooser opens; use closes the Realm instance.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { r -> api.getCountryItems().forEach { r.copyToRealm(it) } } }
        click(R.id.tvPhoneCode)
        // The request is only peeked, not taken, so next can still build the chooser from the same
        // queued intent.
        val request = shadowOf(this).peekNextStartedActivityForResult().intent
        val chooser = next(this, ThemedActivity::class.java)
        (chooser.supportFragmentManager.fragments[0].view as ListView).performItemClick(null, 2, 2) // United Kingdom
        // Robolectric passes no result back on its own, so the chooser's result code and intent
        // are handed to this activity by hand.
        shadowOf(this).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("+44", text(R.id.tvPhoneCode))
        // The number is typed without the chosen +44, and the back end is expected to record the
        // code under the joined +447700900001.
        type(R.id.etPhone, "7700900001")
        click(R.id.btnContinue)
        waitFor { backEnd.lastSmsCode("+447700900001") != null }
        val code = backEnd.lastSmsCode("+447700900001")
        type(R.id.etPassword, "newpass1")
        type(R.id.etConfirmPassword, "newpass1")
        // A wrong code on purpose: 1111 when the real code is 0000, otherwise 0000, so it never
        // matches.
        type(R.id.etCode, if (code == "0000") "1111" else "0000")
        click(R.id.btnContinue)
        // A wrong code answers with a toast and leaves the screen open.
        waitFor { ShadowToast.getLatestToast() != null }
        assertFalse(isFinishing)
        type(R.id.etCode, code)
        click(R.id.btnContinue)
        waitFor { isFinishing }
        // The new password is checked against the phone number the screen returns in its result.
        val phone = shadowOf(this).resultIntent.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PHONE)
        assertNotNull(api.endUserLogin(LoginModel(phone, "newpass1"))!!.token)
    }

    @Test
    fun subscriptionDialogStaysUntilOwned() {
        val host = themed(SubscriptionFragment::class.java)
        // The dialog only appears after posted work runs, so waitFor idles until it shows.
        waitFor { latestDialog()?.isShowing == true }
        // Pressing the negative button must not close the dialog while nothing is owned.
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(latestDialog()!!.isShowing)
        // Owning the sku notifies connected clients through the main looper; idle delivers that,
        // after which the dialog must be closed.
        BillingClient.ownSubscriptionForTest(host.getString(R.string.subscription_id))
        idle()
        assertFalse(latestDialog()!!.isShowing)
    }
}
