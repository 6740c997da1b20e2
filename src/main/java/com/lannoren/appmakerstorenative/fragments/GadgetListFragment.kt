/*
 * Builds the app's home screen: a list of the app's top-level finished gadgets, read live from
 * Realm and drawn by one of several themed adapters, or shown in a right-side sliding menu for the
 * burger theme. The header holds the logo, photo, rotating banners and a loading label, and the
 * footer holds an optional like button and a powered-by link. onCreateView picks a layout, starts
 * the async gadget query (whose listener is this fragment's onChange), and 200 ms later sets up
 * app content, ads and a user check. onResume starts GadgetUpdateService; its OK result leads
 * through an optional preview video to location permissions and geofence retain fragments. Logout
 * clears tokens, cart and user data, and then either shows the login screen or restarts updates.
 */
package com.lannoren.appmakerstorenative.fragments

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.GadgetTransactionImpl
import com.lannoren.appmakerstorenative.GadgetUpdateService
import com.lannoren.appmakerstorenative.MainActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.SearchActivity
import com.lannoren.appmakerstorenative.ShowUserActivity
import com.lannoren.appmakerstorenative.adapters.SlidingMenuAdapter
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney
import com.lannoren.appmakerstorenative.adapters.gadget_list.OnGadgetItemClickListener
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.MobileThemes
import com.lannoren.appmakerstorenative.data.entity.VideoPreviewStatus
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem
import com.lannoren.appmakerstorenative.data.network.RequestListener
import com.lannoren.appmakerstorenative.data.network.request.EndUserExistsRequest
import com.lannoren.appmakerstorenative.data.realm.Banner
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.Photo
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment
import com.lannoren.appmakerstorenative.fragments.login.PhoneConfirmFragment
import com.lannoren.appmakerstorenative.fragments.privacy_policy.PrivacyPolicyFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListMainFragment
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofencesRetainFragment
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeofencesRetainFragment
import com.lannoren.appmakerstorenative.gadgets.you_tube.VideoPreviewActivity
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.managers.AdmobInterstitialManager
import com.lannoren.appmakerstorenative.managers.BannerSwitcher
import com.lannoren.appmakerstorenative.managers.FacebookManager
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.AppThemeUtils
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.LocationSettingsApiResolver
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.PrivacyPolicyVerifier
import com.lannoren.appmakerstorenative.utils.dp
import com.lannoren.appmakerstorenative.utils.setInverseTextColorWithShadow
import com.lannoren.appmakerstorenative.utils.setThemedIcon
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.BookingPopupView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.share.widget.LikeView
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.util.LinkedHashMap
import java.util.Random

import org.jetbrains.anko.padding

/**
 * Home screen fragment that is also the listener for gadget clicks, gadget query changes and
 * banner clicks. realm, spiceManager, addDisposable and getSupportActivity are inherited from
 * BaseAppFragment.
 */
class GadgetListFragment : BaseAppFragment(), OnGadgetItemClickListener, RealmChangeListener<RealmResults<RealmGadget>>, BannerSwitcher.BannerClickListener {

    /**
     * Null until onCreateView reads it from AppContentSettings. It is compared with MobileThemes
     * constants to choose the layout, the adapter and whether the burger sliding menu is used.
     */
    private var mMobileTheme: String? = null
    private lateinit var rvGadgets: RecyclerView
    /**
     * Set only when the burger theme builds the sliding menu.
     */
    private var rvMenuItems: RecyclerView? = null
    /**
     * Loading label inside the header. setListData shows it while the gadget list is empty and
     * hides it otherwise.
     */
    private lateinit var llLoading: View
    /**
     * Either found inside the inflated RSS or NEW_YORK layout, or inflated detached and handed to
     * the list adapter as a header row.
     */
    private lateinit var headerView: View
    private lateinit var footerView: View
    /**
     * Hidden when the RSS news list replaces the gadget list.
     */
    private lateinit var spacer: View
    private lateinit var ivLogo: ImageView
    private lateinit var ivPhoto: ImageView
    /**
     * Kept so onDestroyView can remove the change listener added in initAppContentUpdates.
     */
    private var mAppContentResults: RealmResults<RealmAppContent>? = null

    /**
     * Remembers the last URL loaded into each header image so unchanged URLs are not loaded again.
     */
    private lateinit var mImageLoader: ImageLoader

    /**
     * Live async query of gadgets with isSub false and isFinished true, sorted by position. It is
     * assigned in loadGadgets and again in adjustSlidingMenu for the burger theme, and
     * onDestroyView removes all listeners from the last query assigned.
     */
    private lateinit var mGadgetResults: RealmResults<RealmGadget>
    private lateinit var mBannerSwitcher: BannerSwitcher

    /**
     * Its state goes into and comes back from the instance-state bundle. Gadget clicks run through
     * it so an ad can be shown first.
     */
    private val mAdmobManager = AdmobInterstitialManager()

    private lateinit var bookingPopup: BookingPopupView

    /**
     * Created only after the Facebook SDK finishes initializing while the fragment is added. While
     * it is null, onActivityResult forwards nothing.
     */
    private var mCallbackManager: CallbackManager? = null

    /**
     * Dialog returned by PrivacyPolicyVerifier, kept so onDestroyView can dismiss it.
     */
    private var mPrivacyPolicyDialog: AlertDialog? = null

    /**
     * The three menu items stay null until onCreateOptionsMenu runs, so code that toggles them
     * checks for null first.
     */
    private var mProfileMenuItem: MenuItem? = null
    private var mDrawerMenuItem: MenuItem? = null
    private var mPrivacyMenuItem: MenuItem? = null

    private lateinit var mGadgetTransactionImpl: GadgetTransactionImpl

    /**
     * Ensures the location-settings resolver runs at most once per fragment instance.
     */
    private var mLocationRequested: Boolean = false

    /**
     * Ensures the location permission prompt is shown at most once per fragment instance. Later
     * checks without a grant do nothing.
     */
    private var mPermissionRequested: Boolean = false

    /**
     * Non-null only for the burger theme. onDestroyView detaches it from its parent.
     */
    private var slidingMenu: SlidingMenu? = null

    /**
     * Toolbar label showing the current status. It is found by its tag or created in
     * initStatusToolBarView.
     */
    private var statusToolBarView: TextView? = null
    /**
     * Stays true until the first successful update result. With a main RSS widget, onResume starts
     * updates only while it is true.
     */
    private var isNeedLoadGadgets = true

    /**
     * mMobileTheme is assigned only in onCreateView, so the burger check here sees a value only
     * when this instance already built a view earlier. requireActivity throws if the fragment is
     * not attached. setHasOptionsMenu is needed for onCreateOptionsMenu to be called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (mMobileTheme == MobileThemes.THEME_BURGER) {
            updateGadgets()
        }
        mGadgetTransactionImpl = GadgetTransactionImpl(requireActivity())
        setHasOptionsMenu(true)
    }

    /**
     * Chooses the layout with the RSS widget checked first. For example, an app with a main RSS
     * widget id and the NEW_YORK theme gets the RSS layout. The RSS and NEW_YORK layouts contain
     * the header and footer themselves. The default layout inflates them detached (attachToRoot
     * false) so the adapter can add them as rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ActionBarUtils.show(activity, true)
        activity?.setTitle(R.string.app_name)
        // Set app theme
        val appContentSettings = AppContentSettings.getInstance()
        mMobileTheme = appContentSettings.mobileTheme
        val view: View
        val appStatus = RealmAppStatus.getInstance()
        if (appStatus.mainRssWidgetId != null) {
            view = inflater.inflate(R.layout.fragment_gadget_list_with_rss, container, false)
            view.findViewById<View>(R.id.horizont_layout).setBackgroundColor(appContentSettings.mainBackgroundColor.toInt())
            headerView = view.findViewById(R.id.headerContainer)
            footerView = view.findViewById(R.id.footerContainer)
        } else if (mMobileTheme == MobileThemes.NEW_YORK) {
            view = inflater.inflate(R.layout.fragment_gadget_list_new_york, container, false)
            view.findViewById<View>(R.id.horizont_layout).setBackgroundColor(appContentSettings.mainBackgroundColor.toInt())
            headerView = view.findViewById(R.id.headerContainer)
            footerView = view.findViewById(R.id.footerContainer)
        } else {
            view = inflater.inflate(R.layout.fragment_gadget_list, container, false)
            headerView = inflater.inflate(R.layout.fragment_gadget_list_header, container, false)
            footerView = inflater.inflate(R.layout.fragment_gadget_list_footer, container, false)
        }
        rvGadgets = view.findViewById(R.id.rvGadgets)

        // The image loader and the header views must exist before the banner switcher, the loading
        // label and the list adapter use them.
        mImageLoader = ImageLoader(this)
        ivLogo = headerView.findViewById(R.id.logo)
        ivPhoto = headerView.findViewById(R.id.photo)
        spacer = headerView.findViewById(R.id.spacePadding)

        mBannerSwitcher = BannerSwitcher(activity, headerView.findViewById(R.id.free_banner))
        mBannerSwitcher.setBannerClickListener(this)
        bookingPopup = view.findViewById(R.id.bookingPopup)
        val slidingUpPanelLayout = view.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)

        // initLoadingDialog has to run before loadGadgets and showRssList, because both touch the
        // lateinit llLoading and would throw otherwise.
        initLoadingDialog()
        loadGadgets()
        initBookingPopup(slidingUpPanelLayout)
        // In the burger theme the main list is hidden and the gadgets appear only in the sliding
        // menu.
        if (mMobileTheme == MobileThemes.THEME_BURGER) {
            rvGadgets.visibility = View.GONE
            adjustSlidingMenu()
        }
        showRssList()
        // Remaining setup runs shortly after the view is created, if the fragment is still usable
        Handler().postDelayed({
            // The fragment may have been removed or its Realm closed within the 200 ms delay, so
            // the deferred setup is skipped in that case.
            if (isAdded && !realm.isClosed) {
                adjustFacebookLike()
                initAppContentUpdates()
                adjustPoweredByAms()
                initAdmob(savedInstanceState)
                checkWhetherUserExists()
            }
        }, 200)
        return view
    }

    /**
     * Does nothing without a main RSS widget id. With one, it hides the loading label and spacer
     * and places a NewsListMainFragment for that widget in frameLayout, replacing any earlier one.
     * It runs at view creation and again after a successful update.
     */
    private fun showRssList() {
        val appStatus = RealmAppStatus.getInstance()
        val mainRssWidgetId = appStatus.mainRssWidgetId
        if (mainRssWidgetId != null) {
            val widgetId = mainRssWidgetId.toLong()
            llLoading.visibility = View.GONE
            spacer.visibility = View.GONE
            val newFragment = NewsListMainFragment.newInstance(widgetId)
            val trans = childFragmentManager.beginTransaction()
            trans.replace(R.id.frameLayout, newFragment).commit()
        }
    }

    /**
     * Returns without building a menu when CustomAppVerifier.isWeGou() is true. Otherwise it
     * attaches a right-side sliding menu that opens only by swiping from the edge margin.
     */
    private fun adjustSlidingMenu() {
        if (CustomAppVerifier.isWeGou()) {
            return
        }
        val appContentSettings = AppContentSettings.getInstance()
        val menu = SlidingMenu(context)
        menu.mode = SlidingMenu.RIGHT
        menu.touchModeAbove = SlidingMenu.TOUCHMODE_MARGIN
        menu.touchmodeMarginThreshold = resources.getDimensionPixelSize(R.dimen.sliding_menu_margin)
        // The behind offset is the part of the content left visible when the menu is open. On a
        // 1080 px wide screen it is 324 px, so the menu covers 756 px.
        menu.behindOffset = (resources.displayMetrics.widthPixels * 0.3).toInt()
        menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT, true)
        menu.setMenu(R.layout.sliding_menu)
        menu.setShadowWidthRes(R.dimen.sliding_menu_shadow_width)
        menu.setShadowDrawable(R.drawable.sliding_menu_shadow)
        menu.setBackgroundColor(appContentSettings.backgroundColor)
        rvMenuItems = menu.menu.findViewById(R.id.rvMenuItems)
        rvMenuItems?.layoutManager = LinearLayoutManager(context)
        rvMenuItems?.isNestedScrollingEnabled = false
        slidingMenu = menu
        // Runs the same gadget query as loadGadgets and replaces mGadgetResults with it. The menu
        // adapter refreshes through SlidingMenuChangeListener, while this fragment's onChange
        // handles status gadgets.
        mGadgetResults = realm.where(RealmGadget::class.java)
                .equalTo("isSub", false)
                .equalTo("isFinished", true)
                .sort("position").findAllAsync()
        val adapter = SlidingMenuAdapter(context)
        adapter.setData(mGadgetResults)
        adapter.setOnGadgetItemClickListener(this)
        rvMenuItems?.adapter = adapter
        mGadgetResults.addChangeListener(SlidingMenuChangeListener(adapter))
        mGadgetResults.addChangeListener(this)
    }

    /**
     * Returns true only when an open menu was closed. It returns false when there is no menu or
     * the menu is already closed.
     */
    private fun closeSlidingMenu(): Boolean {
        slidingMenu?.let {
            if (it.isMenuShowing) {
                it.toggle(true)
                return true
            }
        }
        return false
    }

    /**
     * State is restored before the ad setup so that setup works from the saved state.
     */
    private fun initAdmob(savedInstanceState: Bundle?) {
        mAdmobManager.restoreState(savedInstanceState)
        mAdmobManager.adjustAdmob(realm, requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // A finishing activity gets no privacy-policy dialog.
        if (activity != null && !activity.isFinishing) {
            mPrivacyPolicyDialog = PrivacyPolicyVerifier.verify(activity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mAdmobManager.saveState(outState)
    }

    /**
     * The listener runs when the async query first loads and on every later change to app content.
     * It reads the settings singleton rather than the results passed in.
     */
    private fun initAppContentUpdates() {
        mAppContentResults = realm.where(RealmAppContent::class.java).findAllAsync()
        mAppContentResults?.addChangeListener { _ ->
            val appContent = AppContentSettings.getInstance()
            bookingPopup.setBackgroundColor(appContent.mainBackgroundColor.toInt())
            val hasLogo = mImageLoader.glideLoad(appContent.logo, ivLogo, true)

            Log.e(TAG, "hasLogo $hasLogo")

            // In the NEW_YORK theme, when glideLoad loads no logo, the free banner gets a 140 dp
            // top margin.
            if (!hasLogo && mMobileTheme == MobileThemes.NEW_YORK) {
                val freeBanner = headerView.findViewById<ImageView>(R.id.free_banner)
                val layoutParams = (freeBanner.layoutParams as? LinearLayout.LayoutParams)
                layoutParams?.topMargin = dp(140)
                freeBanner.layoutParams = layoutParams

            }

            mImageLoader.glideLoad(appContent.photo, ivPhoto, false)
            // The banner switcher is given the current banner list on every content change.
            mBannerSwitcher.initBanners(appContent.banners)
        }
    }

    /**
     * activity!! throws if the fragment is detached. The label is black on a light main color and
     * white otherwise.
     */
    private fun initLoadingDialog() {
        val appContentSettings = AppContentSettings.getInstance()
        llLoading = headerView.findViewById(R.id.llLoading)
        AppThemeUtils.setMainRoundedDrawable(activity!!, llLoading)
        val hasLightColor = appContentSettings.isMainLight()
        val tvLoadingLabel = headerView.findViewById<TextView>(R.id.tvLoadingLabel)
        tvLoadingLabel.setTextColor(if (hasLightColor) Color.BLACK else Color.WHITE)
    }

    /**
     * Does nothing unless some gadget has the key "fblike". The app id comes from facebookAppId,
     * or from domainFbAppId when that is empty. When both are empty the like view stays hidden.
     */
    private fun adjustFacebookLike() {
        val fblikeExists = realm.where(RealmGadget::class.java).equalTo("key", "fblike").count() != 0L
        if (!fblikeExists) {
            return
        }
        val appCredentials = AppCredentials.getInstance()
        appCredentials?.let {
            val facebookAppId = if (TextUtils.isEmpty(it.facebookAppId)) it.domainFbAppId else it.facebookAppId
            if (!TextUtils.isEmpty(facebookAppId)) {
                FacebookSdk.setApplicationId(facebookAppId)
                // SDK initialization finishes asynchronously, so the callback checks isAdded
                // before touching views.
                FacebookSdk.sdkInitialize(activity!!.applicationContext, FacebookSdk.InitializeCallback {
                    if (isAdded) {
                        mCallbackManager = CallbackManager.Factory.create()
                        val facebookStubView = footerView.findViewById<View>(R.id.stubFbLike)
                        facebookStubView.visibility = View.VISIBLE
                        val facebookView = footerView.findViewById<LikeView>(R.id.likeView)
                        facebookView.setFragment(this)
                        val paddingPixel = resources.getDimension(R.dimen.facebook_like_button_padding).toInt()
                        facebookView.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel)
                        facebookView.setObjectIdAndType("https://apps.sample-builder.example/sites/app/sample-app", LikeView.ObjectType.DEFAULT)
                    }
                })
            }
        }
    }

    /**
     * Runs only when isPoweredByAms is set. It colors both labels as the inverse of the main
     * color, makes the whole container open serverUrl on click, and then shows the container.
     */
    private fun adjustPoweredByAms() {
        val appStatus = RealmAppStatus.getInstance()
        if (appStatus.isPoweredByAms) {
            val serverUrl = "https://apps.sample-builder.example"
            val tvPoweredBy = footerView.findViewById<TextView>(R.id.tvPoweredBy)
            val tvPoweredByLannoren = footerView.findViewById<TextView>(R.id.tvPoweredByLannoren)
            val ivPoweredByLogo = footerView.findViewById<ImageView>(R.id.ivPoweredByLogo)
            setInverseTextColorWithShadow(tvPoweredBy, AppContentSettings.getInstance().isMainLight())
            setInverseTextColorWithShadow(tvPoweredByLannoren, AppContentSettings.getInstance().isMainLight())
            val sampleUri = Uri.parse(serverUrl)
            // The configured server URL is shown by its host name unless it belongs to
            // lannoren.com; a non-empty logo URL then replaces that text with an image.
            val isOldApp = serverUrl.contains("lannoren.com")
            if (!isOldApp) {
                tvPoweredByLannoren.text = " " + sampleUri.host
            }

            val llContainerPoweredByAms = footerView.findViewById<LinearLayout>(R.id.llContainerPoweredByAms)
            llContainerPoweredByAms.setOnClickListener { IntentUtils.openLink(activity, serverUrl) }
            val appStatus = RealmAppStatus.getInstance()
            val url = appStatus.poweredByUrl

            // A non-empty poweredByUrl is loaded with Glide as a logo image, which replaces the
            // host-name text.
            if (!isOldApp && !TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(ivPoweredByLogo)
                tvPoweredByLannoren.visibility = View.GONE
                ivPoweredByLogo.visibility = View.VISIBLE
            }

            llContainerPoweredByAms.visibility = View.VISIBLE
        }
    }

    /**
     * Adds a search view that sends queries to SearchActivity. It returns when in-app search is
     * unavailable. The child-count check stops further search views from being added once the
     * toolbar holds three or more children, since this runs on every options-menu creation. The
     * cast throws unless the host is MainActivity.
     */
    private fun initSearchView() {
        if ((activity as MainActivity).toolBar!!.childCount < 3) {

            val appStatus = RealmAppStatus.getInstance()

            if (!appStatus.isSearchInAppAvailable) {
                return
            }
            val searchView = SearchView(activity as MainActivity)
            searchView.gravity = Gravity.LEFT
            val searchManager = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(searchManager.getSearchableInfo(ComponentName(activity as MainActivity, SearchActivity::class.java)))
            searchView.visibility = View.VISIBLE
            val searchAutoCompleteTextView: EditText = searchView.findViewById(R.id.search_src_text)
            searchAutoCompleteTextView.setTextColor(Color.BLACK)
            searchAutoCompleteTextView.setHintTextColor(Color.GRAY)
            searchAutoCompleteTextView.setBackground(ContextCompat.getDrawable(activity!!, R.drawable.background_searchview))
            searchView.setBackgroundColor(Color.TRANSPARENT)
            setThemedIcon(searchView, true)
            (activity as MainActivity).toolBar!!.addView(searchView)
        }
    }

    /**
     * Without a main RSS widget, every resume starts the update service. With one, only resumes
     * before the first successful update start it, because processUpdateResults clears
     * isNeedLoadGadgets.
     */
    override fun onResume() {
        super.onResume()
        checkUserMenuStatus()
        val appStatus = RealmAppStatus.getInstance()
        if (appStatus.mainRssWidgetId == null) {
            updateGadgets()
        } else {
            if (isNeedLoadGadgets) {
                updateGadgets()
            }
        }
    }

    /**
     * Sends a body shaped as android_device with udid (the generated Android id) and token (the
     * Firebase token), through UpdateFirebaseTokenCallable on the IO scheduler.
     */
    private fun updateFirebaseToken(firebaseToken: String) {
        val root = JsonObject()
        val androidDevice = JsonObject()
        androidDevice.addProperty("udid", AndroidIdDeviceParameter.generateAndroidId(AMSApplication.getApp().applicationContext))
        androidDevice.addProperty("token", firebaseToken)
        root.add("android_device", androidDevice)

        // The fire-and-forget subscription is held in a throwaway CompositeDisposable, so it is
        // not cancelled when the fragment goes away; the result is ignored, a failure printed.
        CompositeDisposable().add(Single.fromCallable(UpdateFirebaseTokenCallable(root))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() }))
    }

    /**
     * Result receiver for GadgetUpdateService that runs the callback only for RESULT_OK. Every
     * other result code is ignored. Delivery happens on the given handler's thread.
     */
    private class UpdateServiceResultReceiver(handler: Handler, val resultUnit: () -> Unit) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            if (resultCode == Activity.RESULT_OK) {
                resultUnit()
            }
        }
    }

    /**
     * Handler() binds to the calling thread's looper, so processUpdateResults runs on that thread,
     * the main thread here. Firebase is initialized and the token is sent only when the app status
     * exists and protection is off.
     */
    private fun updateGadgets() {
        val updateReceiver = UpdateServiceResultReceiver(Handler()) {
            processUpdateResults()
        }
        GadgetUpdateService.start(activity!!, updateReceiver)

        val appStatus = RealmAppStatus.getInstance()
        if (appStatus != null && !appStatus.isProtection) {
            FirebaseApp.initializeApp(context!!)
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { res -> updateFirebaseToken(res.token) }
        }
    }

    /**
     * findAllAsync returns empty results at first. For non-burger themes setListData therefore
     * runs with an empty list, showing the loading label, and onChange refills the list once the
     * query loads. In the burger theme the list is not bound here, and adjustSlidingMenu registers
     * the listeners instead.
     */
    private fun loadGadgets() {
        mGadgetResults = realm.where(RealmGadget::class.java)
                .equalTo("isSub", false)
                .equalTo("isFinished", true)
                .sort("position")
                .findAllAsync()
        if (mMobileTheme != MobileThemes.THEME_BURGER) {
            setListData(mGadgetResults)
            mGadgetResults.addChangeListener(this)
        }
    }

    /**
     * For each gadget whose key equals "status" ignoring case, it initializes the application's
     * status component with that gadget's id and subscribes the toolbar label to it. This runs on
     * every onChange.
     */
    private fun initStatusIfHePresentInList(gadgetList: RealmResults<RealmGadget>) {
        val statusResults = gadgetList.filter {
            it.key.equals("status", true)
        }.toList()
        for (gadget in statusResults) {
            AMSApplication.getApp().initStatusComponent(gadget.id)
            subscribeToStatusComponent()
        }
    }

    /**
     * Uses a synchronous query of settings with bannerIsOnMain set and picks one at random. With 3
     * matches, nextInt(3) gives index 0, 1 or 2. With none, the popup is left uninitialized.
     */
    private fun initBookingPopup(slidingLayout: SlidingUpPanelLayout) {
        val settings = realm.where(GadgetSettings::class.java)
                .equalTo("bannerIsOnMain", true)
                .findAll()
        if (!settings.isEmpty()) {
            val random = Random()
            val position = random.nextInt(settings.size)
            val bookingPopupSettings = settings[position]!!
            bookingPopup.init(slidingLayout, true)
            bookingPopup.setFromSettings(bookingPopupSettings)
        }
    }

    /**
     * Realm calls this on the main thread when the async query loads and after each later change.
     */
    override fun onChange(gadgets: RealmResults<RealmGadget>) {
        if (mMobileTheme != MobileThemes.THEME_BURGER) {
            setListData(gadgets)
        }
        initStatusIfHePresentInList(gadgets)
    }

    /**
     * The first call builds the adapter for the theme. Later calls only notify it, because the
     * adapter already holds the live RealmResults, which update in place. NEW_YORK gets no header
     * or footer rows because its layout already contains them. Any other or null theme falls back
     * to the London adapter.
     */
    private fun setListData(gadgets: List<RealmGadget>) {
        llLoading.visibility = if (gadgets.isEmpty()) View.VISIBLE else View.GONE
        if (rvGadgets.adapter != null) {
            rvGadgets.adapter?.notifyDataSetChanged()
        } else {
            rvGadgets.itemAnimator = DefaultItemAnimator()
            rvGadgets.isNestedScrollingEnabled = false
            val adapter = when (mMobileTheme) {
                MobileThemes.SYDNEY -> {
                    rvGadgets.layoutManager = LinearLayoutManager(activity)
                    GadgetListAdapterSydney(activity)
                }
                MobileThemes.MONTE_CARLO -> {
                    val monteCarloAdapter = GadgetListAdapterMonteCarlo(activity)
                    // Two-column grid in which CarloSpanSizeLookup decides how many columns each
                    // row spans.
                    val gridLayoutManager = GridLayoutManager(activity, 2)
                    gridLayoutManager.spanSizeLookup = CarloSpanSizeLookup(monteCarloAdapter)
                    rvGadgets.layoutManager = gridLayoutManager
                    monteCarloAdapter
                }
                MobileThemes.NEW_YORK -> {
                    rvGadgets.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    GadgetListAdapterNewYork(activity)
                }
                MobileThemes.HONG_KONG -> {
                    rvGadgets.layoutManager = LinearLayoutManager(activity)
                    GadgetListAdapterHongKong(activity)
                }
                else -> {
                    rvGadgets.layoutManager = LinearLayoutManager(activity)
                    GadgetListAdapterLondon(activity)
                }
            }
            adapter.setOnGadgetItemClickListener(this)
            if (mMobileTheme != MobileThemes.NEW_YORK) {
                adapter.setHeaderView(headerView)
                adapter.setFooterView(footerView)
            }
            adapter.setData(gadgets)
            rvGadgets.adapter = adapter
        }
    }

    /**
     * The drawer item is shown only in the burger theme. The four items are tinted with the main
     * background color only when CustomAppVerifier.isFoN() is true. The user menu, search view and
     * status label are then set up in that order.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gadget_list, menu)
        mProfileMenuItem = menu.findItem(R.id.menu_item_profile)
        mDrawerMenuItem = menu.findItem(R.id.menu_item_drawer)
        mPrivacyMenuItem = menu.findItem(R.id.menu_item_info)
        if (mMobileTheme == MobileThemes.THEME_BURGER) {
            mDrawerMenuItem?.isVisible = true
        }
        val mainBackgroundColor = AppContentSettings.getInstance().mainBackgroundColor
        if (CustomAppVerifier.isFoN()) {
            AppThemeUtils.setTintToMenuItem(menu, R.id.menu_item_profile, mainBackgroundColor)
            AppThemeUtils.setTintToMenuItem(menu, R.id.menu_item_info, mainBackgroundColor)
            AppThemeUtils.setTintToMenuItem(menu, R.id.menu_item_share, mainBackgroundColor)
            AppThemeUtils.setTintToMenuItem(menu, R.id.menu_item_drawer, mainBackgroundColor)
        }
        checkUserMenuStatus()
        initSearchView()
        initStatusToolBarView()
    }

    /**
     * Does nothing until the status label exists or while the status component is null.
     */
    private fun openDialogChangeStatus() {
        statusToolBarView?.let { view ->
            AMSApplication.getApp().statusComponent?.showDialog(view.context)
        }
    }

    /**
     * Reuses the toolbar child tagged "StatusToolBarView" so that recreating the menu does not add
     * a second label. A new label starts invisible and is shown only when the status component
     * emits. Its padding of 10 is in raw pixels.
     */
    private fun initStatusToolBarView() {
        if (isStatusToolBarViewPresent()) {
            statusToolBarView = (activity as MainActivity).toolBar?.getChildAt(getStatusToolBarViewIndex()) as TextView
        } else {
            statusToolBarView = TextView(activity)
            statusToolBarView!!.tag = "StatusToolBarView"
            statusToolBarView!!.visibility = View.INVISIBLE
            statusToolBarView!!.setOnClickListener {
                openDialogChangeStatus()
            }
            statusToolBarView!!.text = "Status"
            statusToolBarView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            statusToolBarView!!.setBackgroundResource(R.drawable.background_status)
            statusToolBarView!!.background?.setColorFilter(Color.parseColor("#ffa64a"), PorterDuff.Mode.SRC)
            statusToolBarView!!.gravity = Gravity.CENTER
            statusToolBarView!!.padding = 10
            (activity as MainActivity).toolBar?.addView(statusToolBarView)
        }
    }

    /**
     * Returns the index of the first toolbar child whose String tag matches "StatusToolBarView"
     * ignoring case, or -1 if there is none. The cast throws unless the host is MainActivity.
     */
    private fun getStatusToolBarViewIndex(): Int {
        val toolBar = (activity as MainActivity).toolBar!!

        for (i in 0 until toolBar.childCount) {
            val childTag = toolBar.getChildAt(i).tag
            if (childTag is String && childTag.equals("StatusToolBarView", ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    private fun isStatusToolBarViewPresent() = (getStatusToolBarViewIndex() != -1)

    /**
     * statusComponent!! throws unless initStatusComponent ran first, as it does in
     * initStatusIfHePresentInList. Each emission sets the label's text and color and makes it
     * visible, and the disposable goes to the base fragment through addDisposable.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToStatusComponent() {
        val statusComponent = AMSApplication.getApp().statusComponent
        val disposable = statusComponent!!.behaviorSubject
                .subscribe({ status ->
                    statusToolBarView?.text = status.title
                    statusToolBarView?.background?.setColorFilter(Color.parseColor(status.color), PorterDuff.Mode.SRC)
                    statusToolBarView?.setVisibility(View.VISIBLE)
                })
        addDisposable(disposable)
    }

    /**
     * Only ever shows the profile item. Hiding it happens in logout.
     */
    private fun checkUserMenuStatus() {
        if (UserToken.isAuthorized()) {
            setUserMenuVisible(true)
        }
    }

    /**
     * Returns true for every item, including items not handled here. The drawer item does nothing
     * without a sliding menu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_share -> share()
            R.id.menu_item_info -> PrivacyPolicyFragment.showStartDialog(activity!!)
            R.id.menu_item_profile -> viewProfile()
            R.id.menu_item_drawer -> if (slidingMenu != null) slidingMenu!!.toggle(true)
        }
        return true
    }

    /**
     * Unauthorized users get the login flow and authorized users see their profile, both started
     * from this fragment.
     */
    private fun viewProfile() {
        if (!UserToken.isAuthorized()) {
            ShowUserActivity.startWithLogin(this)
        } else {
            ShowUserActivity.startShowProfile(this)
        }
    }

    /**
     * With sharingText "Try it", the shared text is "Try it " followed by SHARE_ADDRESS and the
     * package name. An empty or null sharingText uses SHARE_TEXT instead.
     */
    private fun share() {
        val appStatus = RealmAppStatus.getInstance()
        val sharingText = appStatus?.sharingText
        val text = if (!TextUtils.isEmpty(sharingText)) "$sharingText " else SHARE_TEXT

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text + SHARE_ADDRESS + activity!!.packageName)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)))
    }

    /**
     * Runs only for authorized users. A null answer starts phone confirmation, false logs out,
     * true does nothing, and a request failure is ignored.
     */
    private fun checkWhetherUserExists() {
        if (UserToken.isAuthorized()) {
            spiceManager.execute(EndUserExistsRequest(), object : RequestListener<Boolean> {
                override fun onRequestSuccess(exists: Boolean?) {
                    if (exists == null) {
                        PhoneConfirmFragment.startInActivityForResult(this@GadgetListFragment)
                    } else if (!exists) {
                        logout()
                    }
                }

                override fun onRequestFailure(throwable: Throwable) {

                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // VideoPreviewActivity is started with TRY_CHECK_PERMISSION as request code; the permission
        // check runs when it returns.
        if (requestCode == TRY_CHECK_PERMISSION) {
            Log.e(TAG, "TRY_CHECK_PERMISSION")
            tryCheckPermission()
        }

        // Sign out when the phone confirmation is cancelled or the profile screen signs out
        if ((requestCode == PhoneConfirmFragment.REQUEST_CODE && resultCode == Activity.RESULT_CANCELED)
                || (requestCode == ShowUserActivity.REQUEST_PROFILE && resultCode == ShowUserActivity.RESULT_SIGN_OUT)) {
            logout()
        }
        // Forwarding lets the Facebook like view receive its own activity results.
        if (mCallbackManager != null) {
            mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs checkPermissions again whatever the request code. Since mPermissionRequested is already
     * true, a denial does not prompt again, and a grant sets up geofences.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        checkPermissions()
    }

    /**
     * Clears the tokens, cart, Facebook login, and app and user Realm data. use closes the user
     * Realm after its transaction. With protection on, updates stop and LoginFragment replaces the
     * container. Otherwise updates restart and the profile item is hidden.
     */
    private fun logout() {
        getSupportActivity().supportActionBar?.setDisplayShowCustomEnabled(false)
        UserToken.setStaticToken(null)
        SessionToken.clearStaticToken()
        RealmCart.clear()
        FacebookManager.logout(activity!!.applicationContext)
        realm.executeTransaction(LogoutRealmTransaction())
        // The live results shrank at once; the list is told now, before a layout pass can run
        // ahead of the change listener.
        rvGadgets.adapter?.notifyDataSetChanged()
        RealmUtils.getUserRealm().use { it.executeTransaction(LogoutUserRealmTransaction()) }
        RealmUser.clear()
        val appStatus = RealmAppStatus.getInstance()
        if (appStatus != null && appStatus.isProtection) {
            GadgetUpdateService.stop(activity!!)
            val loginFragment = LoginFragment.newInstance(GadgetListFragment::class.java.canonicalName, null)
            fragmentManager!!.beginTransaction().replace(R.id.container, loginFragment).commit()
        } else {
            updateGadgets()
            setUserMenuVisible(false)
        }
    }

    /**
     * Keeps the profile and privacy items mutually exclusive: showing profile hides privacy. Items
     * that do not exist yet are skipped.
     */
    private fun setUserMenuVisible(visible: Boolean) {
        if (mProfileMenuItem != null) {
            mProfileMenuItem!!.isVisible = visible
        }
        if (mPrivacyMenuItem != null) {
            mPrivacyMenuItem!!.isVisible = !visible
        }
    }

    /**
     * The ad may show before the callback runs, and the gadget can be deleted from Realm in the
     * meantime, so validity is checked inside the callback.
     */
    override fun onGadgetClicked(gadget: RealmGadget?) {
        closeSlidingMenu()
        mAdmobManager.showAdAndExecuteUnit {
            if (gadget != null && gadget.isValid) {
                mGadgetTransactionImpl.onNewGadgetSelected(gadget.key, gadget.id)
            }
        }
    }

    /**
     * A null or "url" type opens the banner URL when it is not empty. Any other type needs a
     * positive gadgetId and a non-empty gadgetKey. For example, type "item" with gadgetId 5 and
     * itemId 12 calls openGadget(key, 5, 12, true), while itemId 0 opens the gadget itself.
     */
    override fun onBannerClick(banner: Banner) {
        if (banner.type == null || "url" == banner.type) {
            val url = banner.url
            if (!TextUtils.isEmpty(url)) {
                IntentUtils.openLink(activity, url!!)
            }
        } else if (banner.gadgetId > 0 && !TextUtils.isEmpty(banner.gadgetKey)) {
            if (banner.itemId > 0) {
                mGadgetTransactionImpl.openGadget(banner.gadgetKey!!, banner.gadgetId, banner.itemId,
                        "item" == banner.type)
            } else {
                mGadgetTransactionImpl.onNewGadgetSelected(banner.gadgetKey, banner.gadgetId)
            }
        }
    }

    /**
     * Runs on each RESULT_OK from the update service and clears isNeedLoadGadgets.
     */
    private fun processUpdateResults() {
        isNeedLoadGadgets = false
        // A stopped screen keeps the news list it shows, and a destroyed view gets one when created again.
        if (view != null && !isStateSaved) showRssList()
        // The result can arrive after the fragment is detached, so the video and permission steps
        // run only while it is added.
        if (isAdded) {
            val videoPreviewStatus = VideoPreviewStatus.getInstance()
            // When a preview video is due, it is marked as shown and opened, and the permission
            // check waits for TRY_CHECK_PERMISSION in onActivityResult. Otherwise the check runs
            // now.
            if (videoPreviewStatus.isShowPreViewVideo) {
                videoPreviewStatus.setPreviewVideoShow(true)
                openVideoActivity()
            } else {
                Log.e(TAG, "isShowPreViewVideo false")
                tryCheckPermission()
            }
        }
    }

    /**
     * Location permissions are needed only when stamp or POI items exist in Realm.
     */
    private fun tryCheckPermission() {
        val stampItemsAvailable = realm.where(RealmStampItem::class.java).count() > 0L
        val poiItemsAvailable = realm.where(RealmPoiItem::class.java).count() > 0L
        if (stampItemsAvailable || poiItemsAvailable) {
            checkPermissions()
        }
    }

    /**
     * Both fine and coarse location must be granted before geofences are set up. Request code 0 is
     * not checked by onRequestPermissionsResult.
     */
    private fun checkPermissions() {
        if (PermissionUtils.hasPermission(activity, ACCESS_FINE_LOCATION) && PermissionUtils.hasPermission(activity, ACCESS_COARSE_LOCATION)) {
            initGeofenceComponents()
        } else {
            if (!mPermissionRequested) {
                mPermissionRequested = true
                requestPermissions(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), 0)
            }
        }
    }

    /**
     * Passes the video id from firstVideoUrl. Any exception while starting the activity is
     * ignored, and in that case the permission check is not reached.
     */
    private fun openVideoActivity() {
        Log.e(TAG, "openVideoActivity")
        val appStatus = RealmAppStatus.getInstance()
        val videoId = VideoPreviewActivity.getYoutubeVideoId(appStatus.firstVideoUrl)

        try {
            val intent = Intent(activity, VideoPreviewActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, videoId)
            startActivityForResult(intent, TRY_CHECK_PERMISSION)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Adds the POI and stamp retain fragments only when no fragment with their tag exists.
     * commitAllowingStateLoss lets this run from callbacks that arrive after state was saved. The
     * location-settings resolver runs once per instance.
     */
    private fun initGeofenceComponents() {
        val fragmentManager = fragmentManager

        if (fragmentManager != null) {
            if (fragmentManager.findFragmentByTag("PoiGeofencesFragment") == null) {
                fragmentManager.beginTransaction().add(PoiGeofencesRetainFragment(), "PoiGeofencesFragment")
                        .commitAllowingStateLoss()
            }
            if (fragmentManager.findFragmentByTag("StampGeofencesFragment") == null) {
                fragmentManager.beginTransaction().add(StampGeofencesRetainFragment(), "StampGeofencesFragment")
                        .commitAllowingStateLoss()
            }
        }
        if (!mLocationRequested) {
            mLocationRequested = true
            LocationSettingsApiResolver(activity).connectAndResolve(null)
        }
    }

    /**
     * Removes the Realm listeners before the views they update go away, and releases the popup,
     * the banner switcher and the dialog.
     */
    override fun onDestroyView() {
        mAppContentResults?.removeAllChangeListeners()
        mGadgetResults.removeAllChangeListeners()
        bookingPopup.destroy()
        mBannerSwitcher.destroy()
        dismissPrivacyDialog()
        // The next view attaches a new sliding menu.
        (slidingMenu?.parent as? ViewGroup)?.removeView(slidingMenu)
        super.onDestroyView()
    }

    /**
     * Dismisses the dialog only if it exists and is showing.
     */
    private fun dismissPrivacyDialog() {
        if (mPrivacyPolicyDialog != null) {
            if (mPrivacyPolicyDialog!!.isShowing) {
                mPrivacyPolicyDialog!!.dismiss()
            }
        }
    }

    /**
     * Loads header images with Glide, keyed by view id so that the same URL is not loaded twice
     * into one view.
     */
    private class ImageLoader constructor(private val fragment: Fragment) {

        /**
         * Maps a view id to the last URL loaded into that view.
         */
        val linksMap: MutableMap<Int, String> = LinkedHashMap()

        /**
         * Returns true only when it starts a load. For example, a first call with URL A loads A
         * and returns true, a repeat with A returns false, and URL B loads again. A null photo,
         * view or original also returns false. Logos are loaded as bitmaps through
         * LogoTransformation.
         */
        fun glideLoad(image: Photo?, view: ImageView?, logo: Boolean): Boolean {
            if (image != null && view != null) {
                val original = image.original
                if (original != null && linksMap[view.id] != original) {
                    linksMap[view.id] = original
                    view.visibility = View.VISIBLE
                    if (logo) {
                        Glide.with(fragment).asBitmap().load(original).apply(RequestOptions().transform(LogoTransformation(view.context))).into(view)
                    } else {
                        Glide.with(fragment).load(original).into(view)
                    }
                    return true
                }
            }
            return false
        }

    }

    companion object {
        /**
         * Request code for the preview video; its return runs the permission check.
         */
        const val TRY_CHECK_PERMISSION = 321


        /**
         * TAG is used for log lines, and SHARE_ADDRESS and SHARE_TEXT build the shared text in
         * share.
         */
        const val TAG = "GadgetListFragment"
        const val SHARE_ADDRESS = "https://play.google.com/store/apps/details?id="
        const val SHARE_TEXT = "Check out this cool app! "
        /**
         * Logs and returns a new fragment with no arguments.
         */
        fun newInstance(): GadgetListFragment {
            Log.e(TAG, "newInstance")
            return GadgetListFragment()
        }
    }

}
