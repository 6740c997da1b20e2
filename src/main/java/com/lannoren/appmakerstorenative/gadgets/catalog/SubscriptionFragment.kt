/*
 * Opens the catalog subscription page for one gadget item in a WebView with JavaScript on. The URL
 * is built from the server.url system property or the API base URL, plus the API version, app uid,
 * gadget id and item id. The close button and back both call close, which pops the back stack or
 * else removes this fragment, then runs the onClose callback.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.network.LannorenApi

/**
 * The back end's catalog subscription page in a WebView; closing (the close control or back)
 * removes this screen and calls onClose.
 */
class SubscriptionFragment : Fragment(), OnBackPressedListener {

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment the system recreates
     * has none.
     */
    private var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_catalog_subscription, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // For example, gadget 5 and item 7 give a path ending in
            // /gadgets/5/catalog/subscribe?item_id=7 after the base and app part.
            loadUrl((System.getProperty("server.url") ?: LannorenApi.BASE_URL) +
                    "/native/api/v${LannorenApi.API_VERSION}/apps/${LannorenApi.APP_UID}/gadgets/" +
                    "${args.getLong(ARG_GADGET_ID)}/catalog/subscribe?item_id=${args.getLong(ARG_ITEM_ID)}")
        }
        view.findViewById<View>(R.id.btnClose).setOnClickListener { close() }
    }

    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    private fun close() {
        // With nothing on the back stack, commitNow removes this fragment at once, so onClose runs
        // after the fragment is gone either way.
        if (!parentFragmentManager.popBackStackImmediate()) parentFragmentManager.beginTransaction().remove(this).commitNow()
        onClose?.invoke()
    }

    companion object {
        private const val ARG_GADGET_ID = "gadget_id"
        private const val ARG_ITEM_ID = "item_id"

        fun newInstance(gadgetId: Long, itemId: Long, onClose: () -> Unit): Fragment = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_GADGET_ID, gadgetId)
                putLong(ARG_ITEM_ID, itemId)
            }
            this.onClose = onClose
        }
    }
}
