/*
 * Drives the form editor and catalog form screens through Robolectric against a fresh test back
 * end for each test. open stores the gadget fetched from the back end in Realm, starts the screen,
 * and then settle pumps the main looper until the replies arrive. Helpers click views, pick times
 * and list entries in dialogs, and read back what the back end recorded. Each test fills in a
 * form, sends it, checks the sent fields and opens the screen again to see the answers restored. A
 * third test follows image picking through the permission request.
 */
package com.lannoren.appmakerstorenative.form_editor

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.dialog.CustomTimePicker
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor_catalog.FormEditorCatalogMainFragment
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The form editor, the catalog and image picking against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class FormEditorTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own back end; TestBackend
     * stops the previous one and points server.url at the new one.
     */
    private val backEnd = TestBackend.start()
    private lateinit var activity: ThemedActivity

    @After
    fun stop() = backEnd.stop()

    private fun open(cls: Class<*>, gadgetId: Long): FormEditorMainFragment {
        // The gadget is fetched and stored before the activity starts, so it is already in Realm
        // when the screen opens with the gadget_id argument.
        Realm.getDefaultInstance().use {
            RealmContentManager.addGadgetToRealm(it, AMSApplication.getApp().apiComponent.api.getGadget(gadgetId, emptyMap()))
        }
        val args = Bundle().apply { putLong("gadget_id", gadgetId) }
        activity = Robolectric.buildActivity(ThemedActivity::class.java,
                ThemedActivity.getStartIntent(AMSApplication.getApp(), cls.name, args)).setup().get()
        // Lets the screen's first requests to the back end finish before the fragment is looked up
        // in the content container.
        settle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as FormEditorMainFragment
    }

    /** Runs the main looper until the back end's answers are in (0.3 s with nothing new). */
    private fun settle() {
        var quiet = 0
        val end = System.currentTimeMillis() + 10_000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            // The sleep gives work off the main thread time to post its results. A check counts as
            // quiet only if the looper was already idle before idle() ran, so five quiet checks in
            // a row end the loop, with 10 s as the limit.
            Thread.sleep(60)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun view(id: Int): View = activity.findViewById(id)

    /**
     * Runs whatever the click posted, such as a dialog being shown, before the next step looks for
     * it.
     */
    private fun click(id: Int) = view(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Reads the message of the most recent dialog, which is where the tests expect the
     * mandatory-field and sent messages.
     */
    private fun lastAlert() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Searches the dialog's view tree depth-first for the first view of the class, and gives null
     * when none matches.
     */
    private fun <T : View> Dialog.find(cls: Class<T>, v: View = window!!.decorView): T? = if (cls.isInstance(v)) cls.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(cls, g.getChildAt(it)) } }

    private fun pickTime(button: Int, hour: Int, wheelPosition: Int) {
        click(button)
        val dialog = ShadowDialog.getLatestDialog() as CustomTimePicker
        // minute is set to the picker's wheel position, not to a count of minutes: the test
        // expects position 2 at hour 12 to be sent as 12:30.
        dialog.find(TimePicker::class.java)!!.apply { this.hour = hour; minute = wheelPosition }
        dialog.getButton(BUTTON_POSITIVE).performClick()
    }

    private fun choose(fieldId: Int, position: Int) {
        click(fieldId)
        // Picks the list entry at the given position in the dialog that the field opens.
        ShadowDialog.getLatestDialog().let { it.find(ListView::class.java)!!.performItemClick(null, position, 0) }
    }

    /**
     * Gives the fields the back end recorded for a sent form, found under form_results and the
     * given key.
     */
    private fun fields(key: String) = backEnd.state().getAsJsonObject("form_results").getAsJsonObject(key).getAsJsonObject("fields")

    @Test
    fun formRejectsMissingMandatorySendsAndRestores() {
        open(FormEditorMainFragment::class.java, 105)
        val mandatory = activity.getString(R.string.form_editor_fill_mandatory)
        (view(R.id.et_timer) as TextView).text = "." // a total still being typed is not filled in
        click(R.id.btnSend)
        assertEquals(mandatory, lastAlert())

        // From 10:00 to 12:30 is 2.5 hours, which the screen writes into the total field.
        pickTime(R.id.btnSpinnerStartTime, 10, 0)
        pickTime(R.id.btnSpinnerFinishTime, 12, 2)
        assertEquals("2.5", (view(R.id.et_timer) as TextView).text.toString())
        // The row holding field 503 stays hidden until field 502 gets the answer at position 1;
        // form fields use the back end's field ids as their view ids.
        val heater = view(503).parent as View
        assertEquals(View.GONE, heater.visibility)
        choose(502, 1)
        assertEquals(View.VISIBLE, heater.visibility)
        // Once it is shown, field 503 is mandatory as well, so sending is refused again until it
        // is answered.
        click(R.id.btnSend)
        assertEquals(mandatory, lastAlert())
        choose(503, 0)
        click(R.id.btnSend)
        // The form goes to the back end, so settle waits for the reply before the confirmation is
        // read.
        settle()
        assertEquals(activity.getString(R.string.form_editor_sent), lastAlert())
        assertEquals("12:30", fields("105:")["fields[501][registrtime_finish]"].asString)
        assertEquals("603", fields("105:")["fields[503]"].asString)

        // Opening again fetches the gadget again and starts a new activity; the sent answers and
        // the conditional row's visibility are expected back.
        open(FormEditorMainFragment::class.java, 105)
        assertEquals("10:00", (view(R.id.tvValueStartTime) as TextView).text.toString())
        assertEquals("Terrace", (view(502) as Button).text.toString())
        assertEquals(View.VISIBLE, (view(503).parent as View).visibility)
    }

    @Test
    fun catalogShowsPayUntilPaidThenSendAndCancel() {
        open(FormEditorCatalogMainFragment::class.java, 106)
        // Until the catalog is paid, Pay shows and Send does not.
        assertEquals(View.VISIBLE, view(R.id.btnPay).visibility)
        assertEquals(View.GONE, view(R.id.btnSend).visibility)

        choose(511, 0)
        // Pay loads the subscribe page for the chosen item into the screen's own web view.
        click(R.id.btnPay)
        assertEquals(backEnd.url() + "/native/api/v19/apps/YOUR_APP_UID/gadgets/106/catalog/subscribe?item_id=0",
                shadowOf(view(R.id.webView) as WebView).lastLoadedUrl)
        // The catalog is marked paid on the back end, and then the web view is closed. The screen
        // is expected to drop Pay, show Send and cancel, and send the chosen answer.
        backEnd.setCatalogPaid(106, true)
        click(R.id.btnClose)
        settle()
        assertEquals(View.GONE, view(R.id.btnPay).visibility)
        assertEquals(View.VISIBLE, view(R.id.btnSend).visibility)
        assertEquals(View.VISIBLE, view(R.id.btnCancelSubscription).visibility)
        assertEquals(activity.getString(R.string.form_editor_sent), lastAlert())
        assertEquals("611", fields("106:")["fields[511]"].asString)

        // A changed answer sent again is kept, and restored at the next open.
        choose(511, 1)
        // Keeps the shown text of the new answer to compare after the screen is opened again.
        val answer = (view(511) as Button).text.toString()
        click(R.id.btnSend)
        settle()
        assertEquals(activity.getString(R.string.form_editor_sent), lastAlert())
        assertEquals("612", fields("106:")["fields[511]"].asString)
        open(FormEditorCatalogMainFragment::class.java, 106)
        assertEquals(answer, (view(511) as Button).text.toString())
    }

    @Test
    fun galleryPickStartsOnceThePermissionIsGranted() {
        open(FormEditorMainFragment::class.java, 105).mChooseImageHelper!!.selectImage()
        ShadowDialog.getLatestDialog().find(ListView::class.java)!!.performItemClick(null, 1, 0) // gallery
        // Robolectric records the permission request as an activity started for result, and its
        // request code is used to answer the request below.
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        // Granting through the shadow application lets later permission checks pass, and the
        // result callback is then expected to start the gallery pick.
        shadowOf(AMSApplication.getApp()).grantPermissions(WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(ask.requestCode, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
