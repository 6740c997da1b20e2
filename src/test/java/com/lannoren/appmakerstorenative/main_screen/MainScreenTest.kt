/*
 * Drives MainActivity end to end under Robolectric against TestBackend, whose JSON state each test
 * edits to choose the theme, protection, statuses or video settings the app will load. The app
 * reads that state while it starts, so every edit comes before launch or startApp, and the edited
 * JsonObjects are live parts of the back end's state. AppRunner's step and waitUntil move the main
 * looper's clock and run any started services, so each wait polls the views until fetched data has
 * been shown. The private extensions find views, read the fragment in R.id.container and click by
 * shown text, with a step after each click.
 */
package com.lannoren.appmakerstorenative.main_screen

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.GeofencingClient
import com.google.android.youtube.player.YouTubePlayerView
import com.lannoren.appmakerstorenative.*
import com.lannoren.appmakerstorenative.data.entity.VideoPreviewStatus
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListMainFragment
import com.lannoren.appmakerstorenative.gadgets.radio.RadioMainFragment
import com.lannoren.appmakerstorenative.gadgets.you_tube.VideoPreviewActivity
import com.lannoren.appmakerstorenative.main_screen.AppRunner.step
import com.lannoren.appmakerstorenative.main_screen.AppRunner.waitUntil
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // the whole list on screen
class MainScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own back end, starts with
     * no static token and has a device id set before anything launches.
     */
    private val backEnd = TestBackend.start().also { UserToken.setStaticToken(null); AppRunner.setUpDevice() }
    /**
     * A live part of the back end's state: properties added here are served on the next status
     * request, not to a screen that has already loaded.
     */
    private val status = backEnd.state().getAsJsonObject("status")

    /**
     * Returns as soon as setup has created and resumed the activity, while the gadget list is
     * still loading, so callers wait for what they need.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Started, with the gadget list loaded: header, 11 gadgets, footer. */
    private fun startApp() = launch().also { a -> waitUntil { a.find<RecyclerView>(R.id.rvGadgets)?.adapter?.itemCount == 13 }; step() }

    /**
     * Null while the view is not inflated yet, so waits can poll with safe calls instead of
     * throwing.
     */
    private fun <T : View> MainActivity.find(id: Int): T? = findViewById(id)
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)
    /**
     * Takes the first view in the window whose text matches; with no match, first() throws and the
     * test fails. The step then runs the work the click posted.
     */
    private fun MainActivity.click(text: String) {
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        step()
    }

    @Test
    fun startShowsGadgetsOrSignInForProtectedApp() {
        val activity = startApp()
        assertTrue(AppRunner.texts(activity.window.decorView).containsAll(listOf("News", "Radio", "Take away", "Powered by")))
        assertTrue(activity.toolBar!!.menu.findItem(R.id.menu_item_profile).isVisible) // signed out: Profile signs in
        // With protection set on the status, a second launch must show LoginFragment instead of
        // the gadget list.
        status.addProperty("protection", true)
        val protected = launch()
        waitUntil { protected.shown() is LoginFragment }
    }

    @Test
    fun monteCarloGridAndBurgerMenu() {
        val content = backEnd.state().getAsJsonObject("content")
        content.addProperty("mobile_theme", "theme2")
        val spans = (startApp().find<RecyclerView>(R.id.rvGadgets)!!.layoutManager as GridLayoutManager).spanSizeLookup
        // Of the 13 rows, position 0 is the header and 12 the footer, each taking 2 spans; the
        // gadgets at positions 1 and 2 take 1 span each.
        assertEquals(listOf(2, 1, 1, 2), listOf(0, 1, 2, 12).map { spans.getSpanSize(it) })
        // theme_burger moves the 11 gadgets into the menu list, with no header or footer, and
        // hides the grid.
        content.addProperty("mobile_theme", "theme_burger")
        val burger = launch()
        waitUntil { burger.find<RecyclerView>(R.id.rvMenuItems)?.adapter?.itemCount == 11 }
        assertEquals(View.GONE, burger.find<View>(R.id.rvGadgets)!!.visibility)
    }

    @Test
    fun burgerMenuOpensStatusWithToolbarStatus() {
        backEnd.state().getAsJsonObject("content").addProperty("mobile_theme", "theme_burger")
        val activity = launch()
        waitUntil { activity.find<RecyclerView>(R.id.rvMenuItems)?.adapter?.itemCount == 11 }
        // The step lets the drawer open before the Status row is clicked.
        shadowOf(activity).clickMenuItem(R.id.menu_item_drawer)
        step()
        activity.click("Status")
        waitUntil { activity.find<TextView>(R.id.statusTextView)?.text == "Open" }
        // The toolbar's own status view, found by its tag, must be shown with the same text as the
        // status screen.
        assertTrue(activity.toolBar!!.findViewWithTag<TextView>("StatusToolBarView").let { it.isShown && it.text == "Open" })
        activity.onBackPressed()
        step()
        val content = activity.find<ViewGroup>(android.R.id.content)!!
        assertEquals(1, (0 until content.childCount).count { content.getChildAt(it) is SlidingMenu }) // the main screen's own menu only
    }

    @Test
    fun statusIsLoadedAgainWhenTheMainScreenShows() {
        val toolbarStatus = { a: MainActivity -> a.toolBar!!.findViewWithTag<TextView>("StatusToolBarView")?.text }
        val first = startApp()
        waitUntil { toolbarStatus(first) == "Open" }
        // A changed status for 103 on the back end must reach a second launch as Closed, so the
        // status is fetched again rather than kept from the first screen.
        backEnd.state().getAsJsonObject("statuses").getAsJsonObject("103").addProperty("current", 3)
        val again = launch()
        waitUntil { toolbarStatus(again) == "Closed" }
    }

    @Test
    fun openGadgetAndBanners() {
        val activity = startApp()
        activity.click("Radio")
        assertTrue(activity.shown() is RadioMainFragment)
        activity.onBackPressed()
        step()
        // The banners come from the first stored RealmAppContent, which startApp has already
        // loaded.
        val banners = Realm.getDefaultInstance().where(RealmAppContent::class.java).findFirst()!!.banners
        (activity.shown() as GadgetListFragment).onBannerClick(banners[0]!!)
        // The first banner leaves the app with an ACTION_VIEW intent; the third opens a links
        // gadget in the container, which sets its own toolbar title.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        (activity.shown() as GadgetListFragment).onBannerClick(banners[2]!!)
        step()
        assertTrue(activity.shown() is LinksContentFragment)
        assertEquals("Opening hours", activity.toolBar!!.title)
        activity.onBackPressed()
        step()
        assertEquals(activity.getString(R.string.app_name), activity.toolBar!!.title) // the main screen's own title again
    }

    @Test
    fun rotatingOnTheRadioPlayerKeepsIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.find<RecyclerView>(R.id.rvGadgets)?.adapter?.itemCount == 13 }
        step()
        activity.click("Radio")
        // Clicks the second laid-out row of the radio list, then waits for the player's play
        // button.
        activity.find<RecyclerView>(R.id.rvItems)!!.getChildAt(1).performClick()
        waitUntil { activity.find<View>(R.id.playBtn)?.isShown == true }
        val station = activity.find<TextView>(R.id.stationName)!!.text
        RuntimeEnvironment.setQualifiers("+land")
        // The identity check below proves the activity handles the rotation itself instead of
        // being recreated.
        controller.configurationChange()
        step()
        assertTrue(controller.get() === activity && activity.find<View>(R.id.playBtn)!!.isShown)
        // Recreated by the system, as after process death: the same station again.
        controller.recreate()
        // After recreate, the player must come back from saved state with the station it showed
        // before.
        waitUntil { controller.get().find<View>(R.id.playBtn)?.isShown == true }
        assertEquals(station, controller.get().find<TextView>(R.id.stationName)!!.text)
    }

    @Test
    fun bookingPopupOnMainScreen() {
        val activity = startApp()
        activity.click("News")
        activity.onBackPressed()
        // Back from News, the booking panel fills its title and must stay collapsed.
        waitUntil { activity.find<TextView>(R.id.tvBookingTitle)?.text?.isNotEmpty() == true }
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.find<SlidingUpPanelLayout>(R.id.sliding_layout)!!.panelState)
    }

    @Test
    fun deviceTokenIsRegistered() {
        startApp()
        // Exactly one token on the back end: registration runs once for the start.
        waitUntil { backEnd.state().getAsJsonObject("device_tokens").size() == 1 }
    }

    @Test
    fun signedInUserGoneOnTheBackEndIsSignedOut() {
        // Signs in through the API directly and installs the token, so the app starts as a
        // signed-in user.
        UserToken.setStaticToken(AMSApplication.getApp().apiComponent.api.endUserLogin(LoginModel("anna@example.com", "secret1"))!!.token)
        // Clearing the sessions leaves that token unknown to the back end.
        backEnd.state().getAsJsonObject("sessions").entrySet().clear()
        val activity = startApp()
        waitUntil { !UserToken.isAuthorized() }
        // Gives delayed work after the sign-out 1.5 s of real and looper time before checking that
        // the list still loads.
        step(1500)
        waitUntil { activity.find<RecyclerView>(R.id.rvGadgets)?.adapter?.itemCount == 13 }
    }

    @Test
    fun failedCallsArePrintedAndTheAppRuns() {
        val crashes = ArrayList<Throwable>()
        // The thread's handler is saved here and restored in finally, so later tests on this
        // thread keep it.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } // a device ends the app here
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            waitUntil { controller.get().find<RecyclerView>(R.id.rvGadgets)?.adapter?.itemCount == 13 }
            backEnd.stop() // the update service and the device token registration fail
            // Pause and resume run the resume-time calls again, now against the stopped back end.
            controller.pause().resume()
            // Five steps of 200 ms give the failing calls and any started service a second to
            // throw.
            repeat(5) { step(200) }
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(controller.get().shown() is GadgetListFragment)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun previewVideoCountsSkipsAndFullViews() {
        status.addProperty("first_video_enable", true)
        // VideoPreviewStatus is a process-wide singleton, so its flags and count are reset before
        // the app reads them.
        VideoPreviewStatus.getInstance().apply { isPreviewVideoShow = false; isFullVideoShow = false; skipVideoAmount = 0 }
        val activity = startApp()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("standin0001", intent.getStringExtra(Intent.EXTRA_TEXT))
        // Backing out of a new preview activity before the video has run its length counts as a
        // skip.
        val skip = { Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get().also { step() }.onBackPressed() }
        skip()
        assertEquals(1, VideoPreviewStatus.getInstance().skipVideoAmount)
        val watched = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        step()
        // Idling for the player's full length before leaving marks the full video as shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayerView.VIDEO_LENGTH_MS))
        watched.onBackPressed()
        assertTrue(VideoPreviewStatus.getInstance().isFullVideoShow)
        // The video's return runs the location step.
        GeofencingClient.KEPT.clear()
        // Permissions are granted before the result arrives, since the location step runs on that
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        waitUntil { GeofencingClient.KEPT.isNotEmpty() }
        // Each user counts their own: a skip when signed out keeps a user's count.
        val anna = AMSApplication.getApp().apiComponent.api.endUserLogin(LoginModel("anna@example.com", "secret1"))!!
        // Trace of the counts: signed out already has 1 skip; signed in, the skip makes the user's
        // count 1; signed out again, the next skip makes 2; signing back in shows the user's 1.
        RealmUser.update(anna)
        skip()
        RealmUser.clear()
        skip()
        assertEquals(2, VideoPreviewStatus.getInstance().skipVideoAmount)
        RealmUser.update(anna)
        assertEquals(1, VideoPreviewStatus.getInstance().skipVideoAmount)
    }

    @Test
    fun geofencesForPoiAndStampItemsWithLocationPermission() {
        GeofencingClient.KEPT.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        startApp()
        // Keys carry their kind before '_'; the wait ends only when the kinds are exactly poi and
        // stamp, nothing more or less.
        waitUntil { GeofencingClient.KEPT.keys.map { it.substringBefore('_') }.toSet() == setOf("poi", "stamp") }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun mainRssWidgetAndItemDetails() {
        // Setting main_rss_widget_id makes the main screen hold that news gadget in its
        // frameLayout.
        status.addProperty("main_rss_widget_id", 101)
        // The update ends while the screen is stopped (its state saved): its location step still runs.
        GeofencingClient.KEPT.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val stopped = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { stopped.get().shown() is GadgetListFragment }
        // Stopping once the list shows lets the update finish while the screen is stopped.
        stopped.pause().stop()
        waitUntil { GeofencingClient.KEPT.isNotEmpty() }
        val activity = launch()
        waitUntil { activity.shown()?.childFragmentManager?.findFragmentById(R.id.frameLayout) is NewsListMainFragment }
        val realm = Realm.getDefaultInstance()
        waitUntil { realm.where(RssItem::class.java).count() > 0 }
        step()
        // News rows and gadget rows both on screen.
        for (list in listOf(R.id.rvItems, R.id.rvGadgets).map { activity.find<RecyclerView>(it)!! })
            // The last laid-out child of each list must have a visible rect, so both lists fit on
            // the 760dp screen together.
            assertTrue(list.childCount > 0 && list.getChildAt(list.childCount - 1).getGlobalVisibleRect(Rect()))
        val item = realm.where(RssItem::class.java).findFirst()!!
        // The details activity reads the item id from a bundle under "bundle" and must load the
        // item's link into its WebView.
        val details = Intent().putExtra("bundle", Bundle().apply { putLong("id", item.id) })
        val page = Robolectric.buildActivity(MainRssDetailsActivity::class.java, details).setup().get()
        assertEquals(item.link, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
