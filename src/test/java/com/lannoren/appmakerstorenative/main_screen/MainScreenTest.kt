package com.lannoren.appmakerstorenative.main_screen

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackEnd
import com.google.android.gms.location.GeofencingClient
import com.google.android.youtube.player.YouTubePlayerView
import com.lannoren.appmakerstorenative.MainActivity
import com.lannoren.appmakerstorenative.MainRssDetailsActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.data.entity.VideoPreviewStatus
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListMainFragment
import com.lannoren.appmakerstorenative.gadgets.radio.RadioMainFragment
import com.lannoren.appmakerstorenative.gadgets.you_tube.VideoPreviewActivity
import com.lannoren.appmakerstorenative.main_screen.AppRunner.step
import com.lannoren.appmakerstorenative.main_screen.AppRunner.texts
import com.lannoren.appmakerstorenative.main_screen.AppRunner.waitUntil
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var backEnd: BackEnd

    @Before
    fun setUp() {
        backEnd = TestBackend.start()
        UserToken.setStaticToken(null)
        AppRunner.setUpDevice()
    }

    @After
    fun tearDown() = backEnd.stop()

    private fun status() = backEnd.state().getAsJsonObject("status")

    private fun startApp(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvGadgets)?.adapter?.itemCount == 13 } // header, 11 gadgets, footer
        return activity
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private fun MainActivity.click(text: String) =
            findViewById<View>(android.R.id.content).findViewsWithText(text).first().performClick()

    private fun View.findViewsWithText(text: String) =
            ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun startShowsGadgetsOrSignInForProtectedApp() {
        val activity = startApp()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("News", "Radio", "Status")))
        status().addProperty("protection", true)
        val protected = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { protected.shown() is LoginFragment }
    }

    @Test
    fun monteCarloGridAndBurgerMenu() {
        backEnd.state().getAsJsonObject("content").addProperty("mobile_theme", "theme2")
        val grid = startApp().findViewById<RecyclerView>(R.id.rvGadgets)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })
        backEnd.state().getAsJsonObject("content").addProperty("mobile_theme", "theme_burger")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvMenuItems)?.adapter?.itemCount == 11 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvGadgets).visibility)
    }

    @Test
    fun openGadgetAndBanners() {
        val activity = startApp()
        activity.click("Radio")
        step()
        assertTrue(activity.shown() is RadioMainFragment)
        activity.onBackPressed()
        step()
        val glf = activity.shown() as GadgetListFragment
        val banners = Realm.getDefaultInstance().where(RealmAppContent::class.java).findFirst()!!.banners
        glf.onBannerClick(banners[0]!!)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        glf.onBannerClick(banners[2]!!)
        step()
        assertTrue(activity.shown() is LinksContentFragment)
    }

    @Test
    fun bookingPopupShowsTakeAwayBanner() {
        val activity = startApp()
        activity.click("News")
        step()
        activity.onBackPressed()
        waitUntil { activity.findViewById<TextView>(R.id.tvBookingTitle)?.text?.isNotEmpty() == true }
        val panel = activity.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.panelState)
    }

    @Test
    fun deviceTokenIsRegistered() {
        startApp()
        waitUntil { backEnd.state().getAsJsonObject("device_tokens").size() > 0 }
    }

    @Test
    fun previewVideoCountsSkipsAndFullViews() {
        status().addProperty("first_video_enable", true)
        VideoPreviewStatus.getInstance().apply { setPreviewVideoShow(false); isFullVideoShow = false; skipVideoAmount = 0 }
        val activity = startApp()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("standin0001", intent.getStringExtra(Intent.EXTRA_TEXT))
        val skipped = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        step()
        skipped.onBackPressed()
        assertEquals(1, VideoPreviewStatus.getInstance().skipVideoAmount)
        val watched = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        step()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayerView.VIDEO_LENGTH_MS))
        watched.onBackPressed()
        assertTrue(VideoPreviewStatus.getInstance().isFullVideoShow)
    }

    @Test
    fun geofencesForPoiAndStampItemsWithLocationPermission() {
        GeofencingClient.KEPT.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        startApp()
        waitUntil { GeofencingClient.KEPT.keys.any { it.startsWith("poi_") } && GeofencingClient.KEPT.keys.any { it.startsWith("stamp_") } }
    }

    @Test
    fun mainRssWidgetAndItemDetails() {
        status().addProperty("main_rss_widget_id", 101)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.shown()?.childFragmentManager?.findFragmentById(R.id.frameLayout) is NewsListMainFragment }
        val item = Realm.getDefaultInstance().let { realm ->
            waitUntil { realm.where(RssItem::class.java).count() > 0 }
            realm.where(RssItem::class.java).findFirst()!!
        }
        val details = Intent(activity, MainRssDetailsActivity::class.java).putExtra("bundle", Bundle().apply { putLong("id", item.id) })
        val page = Robolectric.buildActivity(MainRssDetailsActivity::class.java, details).setup().get()
        assertEquals(item.link, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
