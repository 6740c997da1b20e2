/*
 * Runs GadgetUpdateService against TestBackend and checks what it leaves in the default Realm.
 * runUpdate starts the service on the main thread and idles the main looper until the service
 * stops itself, which runs what the worker threads post and delivers async query results. The
 * tests check that stored gadgets match the status's widget list, that an unchanged back end
 * causes no writes, and that dropping or storing a gadget again removes or replaces its items and
 * settings.
 */
package com.lannoren.appmakerstorenative.managers

import android.os.Looper
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.GadgetUpdateService
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gadget update, Realm path: the service's worker threads store the gadgets; a live result on the main thread follows. */
@RunWith(RobolectricTestRunner::class)
class GadgetUpdateRealmTest {

    private val backEnd = TestBackend.start()

    /**
     * Stopped after each test, since each test instance starts its own back end.
     */
    @After
    fun stop() = backEnd.stop()

    @Test
    fun updateServiceStoresGadgetsIntoLiveResults() {
        val api = AMSApplication.getApp().apiComponent.api
        val status = api.getAppStatusRequest()
        // The status is stored before the service runs; its widgetUpdates size is the gadget count
        // expected below.
        Realm.getDefaultInstance().use { RealmContentManager.updateAppStatus(it, status) }
        val realm = Realm.getDefaultInstance()
        // Async results on the main thread change only when the main looper runs, so these counts
        // depend on runUpdate idling it.
        val gadgets = realm.where(RealmGadget::class.java).sort("position").findAllAsync()
        var notified = 0
        gadgets.addChangeListener { notified++ }

        runUpdate()
        assertEquals(status.widgetUpdates.size, gadgets.size)
        assertTrue(notified > 0)
        val radio = gadgets.first { it.key == "radio" }
        assertEquals(2L, realm.where(RealmRadioItem::class.java).equalTo("gadgetId", radio.id).count())
        assertEquals(1L, realm.where(RealmPromoContent::class.java).count())

        // Nothing changed on the back end: no gadget is fetched or written again.
        val before = notified
        // A second run against the same back end must not fire the listener, so no gadget was
        // written again.
        runUpdate()
        assertEquals(before, notified)

        // Storing a gadget again replaces its settings and items instead of adding to them.
        for (id in listOf(radio.id, gadgets.first { it.key == "take_away" }.id))
            RealmContentManager.addGadgetToRealm(realm, api.getGadget(id, emptyMap()))
        assertEquals(2L, realm.where(RealmRadioItem::class.java).count())
        // Re-storing radio and take_away leaves 2 radio items and one GadgetSettings row instead
        // of doubling them.
        assertEquals(1L, realm.where(GadgetSettings::class.java).count())
        realm.close()
    }

    @Test
    fun gadgetNoLongerListedIsDropped() {
        runUpdate()
        // With radio and take_away gone from the back end's list, the next run keeps 9 of the 11
        // gadgets and none of the removed ones' items or settings.
        backEnd.state().getAsJsonArray("gadgets").asList().removeIf { it.asJsonObject["key"].asString in setOf("radio", "take_away") }
        runUpdate()
        Realm.getDefaultInstance().use { realm ->
            assertEquals(9L, realm.where(RealmGadget::class.java).count())
            assertEquals(0L, realm.where(RealmRadioItem::class.java).count())
            assertEquals(0L, realm.where(GadgetSettings::class.java).count())
        }
    }

    @Test
    fun statusOnlyChangeFetchesOnce() {
        runUpdate()
        // Only updated_at changes, so the status is fetched again but no gadget is.
        backEnd.state().getAsJsonObject("status").addProperty("updated_at", 1767312000)
        runUpdate()
        Realm.getDefaultInstance().use { realm ->
            val gadgets = realm.where(RealmGadget::class.java).findAllAsync()
            var notified = 0
            gadgets.addChangeListener { notified++ }
            // This idle delivers the async query's first load, the one notification expected; the
            // third run must add none.
            shadowOf(Looper.getMainLooper()).idle()
            runUpdate()
            assertEquals(1, notified) // loaded once, not written again
        }
    }

    private fun runUpdate() {
        val service = Robolectric.buildService(GadgetUpdateService::class.java).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping gives the worker threads time and idling runs what they post, for at most 10 s.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails the test if the service had not stopped itself by the deadline.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
