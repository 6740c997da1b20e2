/*
 * Shows the web page whose URL arrives in the fragment arguments, together with a load progress
 * bar, an optional button that opens the same link outside the app, fullscreen playback of web
 * content and a download handler. onCreateView binds the views, attaches the chrome client and
 * this fragment as download listener, and then loads the link. The WebView lifecycle follows the
 * fragment through onResume, onPause and onDestroy. customView, mCustomViewCallback and
 * flFullscreenContainer together hold the fullscreen state that onShowCustomView sets and
 * onHideCustomView clears.
 */
package com.lannoren.appmakerstorenative.gadgets.links

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils

class LinksContentFragment : BaseRealmGadgetFragment(), DownloadListener, OnBackPressedListener {

    /**
     * Set to null in onDestroy, so any later call through ?. does nothing.
     */
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var btnGoToBrowser: Button? = null
    /**
     * Non-null only while a fullscreen view is in the container; both show and hide check it as a
     * guard.
     */
    private var customView: View? = null
    private var flFullscreenContainer: FrameLayout? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gadget_links_content, container, false)

        webView = view.findViewById(com.fridker.apps.appLevic.R.id.webView)
        btnGoToBrowser = view.findViewById(com.fridker.apps.appLevic.R.id.btnGoToBrowser)
        progressBar = view.findViewById(com.fridker.apps.appLevic.R.id.progressBar)
        flFullscreenContainer = view.findViewById(R.id.flFullscreenContainer)

        // Set before loadLink so the first page load already reports progress and can ask for
        // fullscreen.
        webView?.setWebChromeClient(mWebChromeClient)
        webView?.setDownloadListener(this)

        // loadLink also gives the button its click listener, so with no URL or no connection the
        // button stays visible but does nothing.
        loadLink()

        // A missing key reads as false, which leaves the button visible.
        arguments?.let {
            if (it.getBoolean(ARG_HIDE_BTN)) {
                btnGoToBrowser?.visibility = View.GONE
            }
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActionBarUtils.setTitle(activity, arguments?.getString(ARG_TITLE))
    }

    /**
     * Opening the file with an app that handles its type comes first; saving it through
     * DownloadManager is only the fallback when no activity matches.
     */
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
        Log.d("LinksContent", "download url: $url")
        // mp4 links are skipped only when both ids match
        if ("yg9qqz4t50sxqn" == "zcp5h65z0t8b8s" && url.endsWith("mp4")) {
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), mimeType)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without storage permission this only asks for it and returns, so the download is not
            // started by this call.
            if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                return
            }
            // For a URL ending in "/report.pdf" with type application/pdf and no
            // Content-Disposition, the guessed name is "report.pdf".
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
            val request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // Throws if the fragment is no longer attached to an activity.
            val downloadManager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            Toaster.showShort(activity, R.string.downloading_file)
        }
    }

    private fun loadLink() {
        arguments?.let {

            val url: String? = it.getString(ARG_URL)

            // Both a non-null URL and a live connection are required; otherwise the WebView stays
            // blank.
            if (url != null && CheckInternetConnection.isConnected(activity)) {
                webView?.loadUrl(url)

                btnGoToBrowser?.setOnClickListener { IntentUtils.openLink(activity, url) }
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        // progress runs from 0 to 100: the bar hides at 100 and reappears for any lower value, so
        // each new navigation shows it again.
        override fun onProgressChanged(view: WebView, progress: Int) {
            progressBar?.setProgress(progress)

            if (progress == 100) {
                progressBar?.visibility = View.GONE
            } else {
                progressBar?.visibility = View.VISIBLE
            }
        }

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)

            // Only one custom view is kept at a time; a second request is told at once that it was
            // hidden.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            mCustomViewCallback = callback
            flFullscreenContainer?.addView(view)
            flFullscreenContainer?.visibility = View.VISIBLE

            // The action bar is hidden while the fullscreen view is up and shown again in
            // onHideCustomView.
            ActionBarUtils.show(activity, false)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Returns early when no view is showing, so the action bar and callback are not
            // touched twice.
            if (customView == null)
                return

            flFullscreenContainer?.visibility = View.GONE
            flFullscreenContainer?.removeAllViews()
            mCustomViewCallback?.onCustomViewHidden()
            customView = null

            ActionBarUtils.show(activity, true)
        }

    }

    override fun onBackPressed(): Boolean {
        // True tells the caller the back press was used for WebView history; false leaves it to
        // the host.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        webView = null
    }

    companion object {

        const val ARG_TITLE = "arg_title"
        const val ARG_URL = "arg_url"
        const val ARG_HIDE_BTN = "arg_hide_btn"

        /**
         * gadgetId and itemId go under keys that this class never reads.
         */
        fun newInstance(gadgetId: Long, itemId: Long, title: String, url: String, hideGoButton: Boolean): LinksContentFragment {
            val args = Bundle()
            args.putLong("gadget_id", gadgetId)
            args.putLong("param_id", itemId)

            args.putString(ARG_URL, url)
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_HIDE_BTN, hideGoButton)

            val fragment = LinksContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
