package com.lannoren.appmakerstorenative.users

import android.app.Activity
import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import backend.BackEnd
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UsersStatusBillingTest {

    private lateinit var backEnd: BackEnd
    private val api get() = AMSApplication.getApp().apiComponent.api

    @Before
    fun start() {
        backEnd = TestBackend.start()
    }

    @After
    fun reset() {
        UserToken.setStaticToken(null)
        RealmAppStatus.update(null)
    }

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private fun themed(fragment: Class<*>, args: Bundle = Bundle.EMPTY) = Robolectric.buildActivity(ThemedActivity::class.java,
            ThemedActivity.getStartIntent(RuntimeEnvironment.getApplication(), fragment.name, args)).setup().get()

    private fun started(host: Activity) = Robolectric.buildActivity(ThemedActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()

    private fun <T : TextView> Activity.view(id: Int) = findViewById<T>(id)

    @Test
    fun signInProfileSignOutAndPrivacyInfo() {
        val host = themed(Fragment::class.java)
        val fragment = host.supportFragmentManager.fragments[0]
        ShowUserActivity.startWithLogin(fragment)
        val login = Robolectric.buildActivity(ShowUserActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        login.view<EditText>(R.id.etLoginEmail).setText("anna@example.com")
        login.view<EditText>(R.id.etLoginPassword).setText("secret1")
        login.view<TextView>(R.id.btnSignIn).performClick()
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(UserToken.isAuthorized())
        assertEquals("anna@example.com", RealmUser.getUser()!!.email)

        ShowUserActivity.startShowProfile(fragment)
        val profile = Robolectric.buildActivity(ShowUserActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("+447700900001", profile.view<TextView>(R.id.tvUserPhone).text.toString())
        profile.view<TextView>(R.id.btnSignOut).performClick()
        assertEquals(11, shadowOf(profile).resultCode)

        RealmAppStatus.update(api.getAppStatusRequest())
        PrivacyPolicyFragment.showStartDialog(host)
        shadowOf(Looper.getMainLooper()).idle()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(text.startsWith("Harbour Cafe"))
    }

    @Test
    fun searchListsResultsAndOpensOne() {
        val search = Robolectric.buildActivity(SearchActivity::class.java,
                Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "links")).setup().get()
        val list = search.findViewById<ListView>(R.id.lvSearchResults)
        waitFor { list.adapter != null }
        assertEquals("Links", list.adapter.getItem(0))
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.supportFragmentManager.findFragmentById(R.id.container) is LinksMainFragment)
    }

    @Test
    fun statusScreenShowsAndChangesTheStatus() {
        AMSApplication.getApp().initStatusComponent(103)
        val screen = themed(StatusMainFragment::class.java, Bundle().apply { putLong("gadget_id", 103) })
        val status = screen.view<TextView>(R.id.statusTextView)
        waitFor { status.text.toString() == "Open" }
        screen.view<TextView>(R.id.changeStatusBtn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        waitFor { status.text.toString() == "Closed" }
        assertEquals("Closed", api.getCurrentStatus(103).title)
    }

    @Test
    fun phoneConfirmationIsAnErrorOutsideWeGou() {
        val host = themed(Fragment::class.java)
        PhoneConfirmFragment.startInActivityForResult(host.supportFragmentManager.fragments[0])
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(host.getString(R.string.error_phone_confirmation_is_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneConfirmationBySmsCode() {
        UserToken.setStaticToken(api.endUserLogin(LoginModel("ben@example.com", "secret2"))!!.token)
        val screen = themed(PhoneConfirmFragment::class.java)
        val send = screen.view<TextView>(R.id.btnSendCode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(send.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        send.performClick()
        waitFor { backEnd.lastSmsCode("+447700900002") != null }
        assertFalse(send.isEnabled)
        screen.view<EditText>(R.id.etCode).setText("12")
        screen.view<TextView>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        screen.view<EditText>(R.id.etCode).setText(backEnd.lastSmsCode("+447700900002"))
        screen.view<TextView>(R.id.btnContinue).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun passwordResetByPhoneWithCountryCode() {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { r -> api.getCountryItems().forEach { r.copyToRealm(it) } } }
        val screen = themed(RestorePasswordByPhoneFragment::class.java)
        screen.view<TextView>(R.id.tvPhoneCode).performClick()
        val request = shadowOf(screen).peekNextStartedActivityForResult().intent
        val chooser = started(screen)
        (chooser.supportFragmentManager.fragments[0].view as ListView).performItemClick(null, 2, 2) // United Kingdom
        shadowOf(screen).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("+44", screen.view<TextView>(R.id.tvPhoneCode).text.toString())

        screen.view<EditText>(R.id.etPhone).setText("7700900001")
        screen.view<TextView>(R.id.btnContinue).performClick()
        waitFor { backEnd.lastSmsCode("+447700900001") != null }
        val code = backEnd.lastSmsCode("+447700900001")
        screen.view<EditText>(R.id.etPassword).setText("newpass1")
        screen.view<EditText>(R.id.etConfirmPassword).setText("newpass1")
        screen.view<EditText>(R.id.etCode).setText(if (code == "0000") "1111" else "0000")
        screen.view<TextView>(R.id.btnContinue).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertFalse(screen.isFinishing)
        screen.view<EditText>(R.id.etCode).setText(code)
        screen.view<TextView>(R.id.btnContinue).performClick()
        waitFor { screen.isFinishing }
        val phone = shadowOf(screen).resultIntent.getStringExtra(RestorePasswordByPhoneFragment.EXTRA_PHONE)
        assertNotNull(api.endUserLogin(LoginModel(phone, "newpass1"))!!.token)
    }

    @Test
    fun subscriptionDialogStaysUntilOwned() {
        val host = themed(SubscriptionFragment::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        BillingClient.ownSubscriptionForTest(host.getString(R.string.subscription_id))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
