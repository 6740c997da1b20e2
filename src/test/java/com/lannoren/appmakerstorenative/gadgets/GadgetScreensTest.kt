/*
 * Opens the news, links and radio screens in Robolectric against a fresh test back end for each
 * test. open stores the gadget fetched from the back end in Realm and starts the screen in
 * ThemedActivity. settle pumps the main looper either until a condition holds or until the looper
 * stays quiet, and rows lays out the screen's list to read its rows. The radio test also runs the
 * streaming service by hand and feeds it the intents the app starts.
 */
package com.lannoren.appmakerstorenative.gadgets

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.MainRssDetailsActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksMainFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListMainFragment
import com.lannoren.appmakerstorenative.gadgets.radio.MediaStreamingService
import com.lannoren.appmakerstorenative.gadgets.radio.RadioMainFragment
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The news, links and radio screens against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GadgetScreensTest {

    /**
     * A new instance is made for each test, so each test gets its own back end, which is stopped
     * after the test.
     */
    private val backEnd = TestBackend.start()
    private lateinit var activity: ThemedActivity

    @After
    fun stop() = backEnd.stop()

    private fun open(cls: Class<out Fragment>, gadgetId: Long) {
        Realm.getDefaultInstance().use {
            RealmContentManager.addGadgetToRealm(it, AMSApplication.getApp().apiComponent.api.getGadget(gadgetId, emptyMap()))
        }
        // The id goes under both gadget_id and gadgetId, so the screen finds it whichever key it
        // reads.
        val args = Bundle().apply { putLong("gadget_id", gadgetId); putLong("gadgetId", gadgetId) }
        activity = Robolectric.buildActivity(ThemedActivity::class.java,
                ThemedActivity.getStartIntent(AMSApplication.getApp(), cls.name, args)).setup().get()
        settle()
    }

    /** Runs the main looper until [done] (at most 10 s), or else until 0.3 s pass without new work. */
    private fun settle(done: (() -> Boolean)? = null) {
        var quiet = 0
        val end = System.currentTimeMillis() + 10_000
        // With a condition, only the condition or the 10 s limit ends the loop, and quiet plays no
        // part; without one, five quiet checks in a row end it.
        while (if (done != null) !done() && System.currentTimeMillis() < end else quiet < 5) {
            Thread.sleep(60)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Gives the fragment now in the activity's content container, and fails if there is none.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!

    private fun rows(): List<View> {
        val list = shown().requireView().findViewById<RecyclerView>(R.id.rvItems)
        // measure(0, 0) passes unspecified sizes, and then layout gives the list 1000 by 2000 px
        // so it binds its rows; only the rows that fit become children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun newsListsTheFeedAndOpensAnItemsPage() {
        open(NewsListMainFragment::class.java, 101)
        // The feed arrives off the main thread, so the test waits for the first row instead of a
        // quiet period.
        settle { rows().isNotEmpty() }
        assertEquals("New autumn menu", rows()[0].text(R.id.tvTitle))
        rows()[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainRssDetailsActivity::class.java.name, intent.component!!.className)
        // Robolectric does not run the started intent, so the details activity is built from it to
        // check that its page loads from the back end.
        val details = Robolectric.buildActivity(MainRssDetailsActivity::class.java, intent).setup().get()
        val url = shadowOf(details.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith(backEnd.url()))
    }

    @Test
    fun linksListOpensALinksPageAndASingleLinkOpensDirectly() {
        open(LinksMainFragment::class.java, 104)
        assertEquals(listOf("Our menu", "Opening hours"), rows().map { it.text(R.id.tvTitle) })
        // The second row opens its page in a new fragment, whose web view is expected to load the
        // back end's hours page.
        rows()[1].performClick()
        settle()
        val page = shown() as LinksContentFragment
        assertEquals("${backEnd.url()}/pages/hours.html", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Removing link 302 from Realm leaves one link, so going back to the links screen is
        // expected to show that link's page directly in the child container instead of the list.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { r.where(RealmLinksItem::class.java).equalTo("id", 302L).findFirst()!!.deleteFromRealm() } }
        activity.supportFragmentManager.popBackStackImmediate()
        settle()
        assertTrue(shown().childFragmentManager.findFragmentById(R.id.flChildContainer) is LinksContentFragment)
    }

    @Test
    fun radioPlaysAStationShowsItsSongAndTheListMarksIt() {
        open(RadioMainFragment::class.java, 102)
        // Lets the shadow media player prepare the station's stream url as 100 000 ms long and
        // ready with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${backEnd.url()}/radio/211"), ShadowMediaPlayer.MediaInfo(100_000, 0))
        val service = Robolectric.buildService(MediaStreamingService::class.java).create().get()
        val app = shadowOf(AMSApplication.getApp())
        // Robolectric only records started services, so forward drains them until
        // nextStartedService gives null and hands each intent to the service built by hand.
        val forward = { generateSequence { app.nextStartedService }.forEach { service.onStartCommand(it, 0, 1) } }
        rows()[0].performClick()
        settle()
        val details = shown().requireView()
        details.findViewById<View>(R.id.playBtn).performClick()
        // Delivers the play request to the service; settle then waits until the song text is
        // filled in.
        forward()
        settle { details.text(R.id.song).isNotEmpty() }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.pauseBtn).visibility)
        assertEquals("Nora Lind" to "Morning Tide", details.text(R.id.artist) to details.text(R.id.song))
        // Playing is expected to put the service in the foreground with a notification.
        assertTrue(shadowOf(service).lastForegroundNotification != null)

        activity.supportFragmentManager.popBackStackImmediate()
        // Forwards the intents started while leaving the details screen, before the list is
        // checked.
        forward()
        settle()
        // Only the first station, which is playing, shows its icon.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows().map { it.findViewById<View>(R.id.ivIcon).visibility })
        // Pause and stop go straight to the service, with start ids that follow the first one.
        service.onStartCommand(MediaStreamingService.getPausePlayingIntent(activity), 0, 2)
        settle()
        assertEquals(View.GONE, rows()[0].findViewById<View>(R.id.ivIcon).visibility)
        service.onStartCommand(MediaStreamingService.getStopPlayingIntent(activity), 0, 3)
    }
}
