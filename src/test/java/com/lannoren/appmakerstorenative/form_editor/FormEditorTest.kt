package com.lannoren.appmakerstorenative.form_editor

import android.Manifest
import android.app.AlertDialog as PlatformAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor_catalog.FormEditorCatalogMainFragment
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 18 (form editor), 19 (catalog) and 24 (image picking) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class FormEditorTest {

    private val backEnd = TestBackend.start()
    private lateinit var activity: ThemedActivity

    @After
    fun stop() = backEnd.stop()

    private fun open(cls: Class<*>, gadgetId: Long): FormEditorMainFragment {
        Realm.getDefaultInstance().use {
            RealmContentManager.addGadgetToRealm(it, AMSApplication.getApp().apiComponent.api.getGadget(gadgetId, emptyMap()))
        }
        val args = Bundle().apply { putLong("gadget_id", gadgetId) }
        activity = Robolectric.buildActivity(ThemedActivity::class.java,
                ThemedActivity.getStartIntent(AMSApplication.getApp(), cls.name, args)).setup().get()
        settle()
        return current()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(android.R.id.content) as FormEditorMainFragment

    /** Runs the main looper until the back end's answers have come in (0.3 s without new work). */
    private fun settle() {
        var quiet = 0
        while (quiet < 5) {
            Thread.sleep(60)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun lastAlert() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun <T : View> View.find(cls: Class<T>): T? = if (cls.isInstance(this)) cls.cast(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }

    private fun pickTime(button: Int, hour: Int, quarter: Int) {
        click(button)
        val dialog = ShadowDialog.getLatestDialog() as PlatformAlertDialog
        val picker = dialog.window!!.decorView.find(TimePicker::class.java)!!
        picker.hour = hour
        picker.minute = quarter // the wheel's position: 0, 15, 30, 45
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun choose(fieldId: Int, position: Int) {
        click(fieldId)
        val list = ShadowDialog.getLatestDialog().window!!.decorView.find(ListView::class.java)!!
        list.performItemClick(null, position, 0)
    }

    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun formRejectsMissingMandatorySendsAndRestores() {
        open(FormEditorMainFragment::class.java, 105)
        click(R.id.btnSend)
        assertEquals(activity.getString(R.string.form_editor_fill_mandatory), lastAlert())

        pickTime(R.id.btnSpinnerStartTime, 10, 0)
        pickTime(R.id.btnSpinnerFinishTime, 12, 2)
        assertEquals("2.5", activity.findViewById<TextView>(R.id.et_timer).text.toString())
        val heater = (activity.findViewById<View>(503).parent as View)
        assertEquals(View.GONE, heater.visibility)
        choose(502, 1)
        assertEquals(View.VISIBLE, heater.visibility)
        click(R.id.btnSend)
        assertEquals(activity.getString(R.string.form_editor_fill_mandatory), lastAlert())
        choose(503, 0)
        click(R.id.btnSend)
        settle()
        assertEquals(activity.getString(R.string.form_editor_sent), lastAlert())
        val fields = backEnd.state().getAsJsonObject("form_results").getAsJsonObject("105:").getAsJsonObject("fields")
        assertEquals("12:30", fields["fields[501][registrtime_finish]"].asString)
        assertEquals("603", fields["fields[503]"].asString)

        open(FormEditorMainFragment::class.java, 105)
        assertEquals("10:00", activity.findViewById<TextView>(R.id.tvValueStartTime).text.toString())
        assertEquals("Terrace", activity.findViewById<Button>(502).text.toString())
        assertEquals(View.VISIBLE, (activity.findViewById<View>(503).parent as View).visibility)
    }

    @Test
    fun catalogShowsPayUntilPaidThenSendAndCancel() {
        open(FormEditorCatalogMainFragment::class.java, 106)
        assertEquals(View.VISIBLE, visibility(R.id.btnPay))
        assertEquals(View.GONE, visibility(R.id.btnSend))

        choose(511, 0)
        click(R.id.btnPay)
        val page = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(backEnd.url() + "/native/api/v19/apps/YOUR_APP_UID/gadgets/106/catalog/subscribe?item_id=0", page)
        backEnd.setCatalogPaid(106, true)
        click(R.id.btnClose)
        settle()
        assertEquals(View.GONE, visibility(R.id.btnPay))
        assertEquals(View.VISIBLE, visibility(R.id.btnSend))
        assertEquals(View.VISIBLE, visibility(R.id.btnCancelSubscription))
        assertEquals(activity.getString(R.string.form_editor_sent), lastAlert())
        assertEquals("611", backEnd.state().getAsJsonObject("form_results")
                .getAsJsonObject("106:").getAsJsonObject("fields")["fields[511]"].asString)
    }

    @Test
    fun galleryPickStartsOnceThePermissionIsGranted() {
        val fragment = open(FormEditorMainFragment::class.java, 105)
        fragment.mChooseImageHelper!!.selectImage()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0) // gallery
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        shadowOf(AMSApplication.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fragment.onRequestPermissionsResult(ChooseImageHelper.REQUEST_GALLERY,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
