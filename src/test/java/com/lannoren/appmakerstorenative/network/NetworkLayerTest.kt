/*
 * Checks how AppSpiceManager hands a background request's outcome to its listener on the main
 * looper: the back end's error message or a no-connection text as a toast, nothing at all after
 * shouldStop, and a null success result. Each test starts its own TestBackend, and deliver waits
 * for the background work to post before running the looper.
 */
package com.lannoren.appmakerstorenative.network

import android.app.Activity
import android.os.Looper
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.EndUserExistsRequest
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private val manager = AppSpiceManager()
    /**
     * Null until a listener runs, so null tells "never delivered" apart from a failed request.
     */
    private var finished: Boolean? = null

    private fun askForCode(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The manager is started with the app's api before anything is executed.
        manager.start(AMSApplication.getApp().apiComponent.api)
        manager.execute(ForgotPasswordRequest(1, "+10000"), object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                finished = success
            }
        })
        return activity
    }

    /** Waits for the background request to post its delivery, then runs the main looper. */
    private fun deliver() {
        val end = System.currentTimeMillis() + 10_000
        // While the looper stays idle nothing has been posted; when nothing is ever posted, as
        // after shouldStop, this waits the full 10 s and then idles once.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun httpErrorShowsTheBackEndsMessage() {
        TestBackend.start()
        askForCode()
        deliver()
        assertEquals(false, finished)
        // On an HTTP error the listener reports false and the toast shows the back end's own
        // message.
        assertEquals("No user with phone +10000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noNetworkShowsNoConnection() {
        // Stopped at once, so the request cannot connect.
        TestBackend.start().stop()
        val activity = askForCode()
        deliver()
        assertEquals(false, finished)
        assertEquals(activity.getString(R.string.error_no_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingIsDeliveredAfterShouldStop() {
        TestBackend.start()
        askForCode()
        // Called right after execute, before the main looper runs, so the delivery must be
        // dropped.
        manager.shouldStop()
        deliver()
        assertNull(finished)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInUserWithUnconfirmedPhoneIsReportedAsNull() {
        // Maps the session token t2 to a user on the back end.
        TestBackend.start().state().getAsJsonObject("sessions").addProperty("t2", "ben@example.com")
        UserToken.setStaticToken("t2")
        // Starts at true so that asserting null proves the callback set it.
        var answer: Boolean? = true
        manager.start(AMSApplication.getApp().apiComponent.api)
        manager.execute(EndUserExistsRequest(), object : RequestListener<Boolean> {
            override fun onRequestSuccess(result: Boolean?) {
                answer = result
                finished = true
            }

            override fun onRequestFailure(throwable: Throwable) {
                finished = false
            }
        })
        deliver()
        // Cleared before the asserts, so a failing assert still leaves later tests without this
        // token.
        UserToken.setStaticToken(null)
        assertEquals(true, finished)
        assertNull(answer)
    }
}
