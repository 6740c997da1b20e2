/*
 * Runs a self-reposting timer on the main looper that advances current and loads that banner with
 * Glide. initBanners restarts the timer from the first banner, and destroy stops it. The click
 * handler and the timer share current, so a click reports the banner at that position.
 */
package com.lannoren.appmakerstorenative.managers

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.lannoren.appmakerstorenative.data.realm.Banner

/**
 * Shows the app's banners one after another in the header's banner view, switching every
 * SWITCH_DELAY_MS; a click reports the banner shown.
 */
class BannerSwitcher(private val activity: FragmentActivity?, private val bannerView: ImageView) {

    interface BannerClickListener {
        fun onBannerClick(banner: Banner)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var banners: List<Banner> = emptyList()
    private var current = 0
    private var listener: BannerClickListener? = null

    private val switchRunnable = object : Runnable {
        override fun run() {
            // Wraps around: with three banners, current runs 0, 1, 2, 0. The timer starts only
            // with two or more banners, so the size is never 0 here.
            current = (current + 1) % banners.size
            showCurrent()
            handler.postDelayed(this, SWITCH_DELAY_MS)
        }
    }

    init {
        // getOrNull keeps a click on an empty list from failing.
        bannerView.setOnClickListener { banners.getOrNull(current)?.let { listener?.onBannerClick(it) } }
    }

    fun setBannerClickListener(listener: BannerClickListener) {
        this.listener = listener
    }

    fun initBanners(banners: List<Banner>?) {
        // Cancels any pending switch, so a second call does not start a second loop.
        handler.removeCallbacks(switchRunnable)
        this.banners = banners.orEmpty()
        current = 0
        if (this.banners.isEmpty()) {
            bannerView.visibility = View.GONE
            return
        }
        bannerView.visibility = View.VISIBLE
        showCurrent()
        if (this.banners.size > 1) {
            handler.postDelayed(switchRunnable, SWITCH_DELAY_MS)
        }
    }

    private fun showCurrent() {
        Glide.with(activity!!).load(banners[current].image?.original).into(bannerView)
    }

    fun destroy() {
        handler.removeCallbacks(switchRunnable)
    }

    companion object {
        const val SWITCH_DELAY_MS = 5000L
    }
}
