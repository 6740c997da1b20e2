/*
 * Shows one RSS item, looked up in Realm by the id in the intent's "bundle" extra, by loading its
 * link in a WebView with a progress bar and an open-in-browser button. If the item has no link,
 * both views are hidden. If no item is found, nothing is configured.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.gadgets.links.LinksWebView
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedProgressBar
import io.realm.Realm

class MainRssDetailsActivity : Activity() {

    //Load http links in the WebView, hand other schemes to the system
    private val mWebViewClient = object : WebViewClient() {
        // Returning false lets the WebView load http and https links itself. Other schemes, such
        // as mailto, are sent to the system, and returning true stops the WebView from loading
        // them.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url != null && url.startsWith("http")) {
                false
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: Exception) { //do nothing is some error
                }
                true
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {

            findViewById<ThemedProgressBar>(R.id.progressBar)?.progress = newProgress

            // The bar is hidden only at exactly 100 and shown again for any lower value, so it
            // reappears when a new page starts loading.
            if (newProgress == 100) {
                findViewById<ThemedProgressBar>(R.id.progressBar)?.visibility = View.GONE
            } else {
                findViewById<ThemedProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_main_news_details)

        val bundle = intent.getBundleExtra("bundle")

        // If the bundle exists but has no "id" key, getLong returns 0, so the lookup searches for
        // id 0 instead of skipping.
        val id = bundle?.getLong("id")

        val rssItem = if(id != null) getRssItem(id) else null

        if (rssItem != null) {
            if (!TextUtils.isEmpty(rssItem.link)) {
                findViewById<LinksWebView>(R.id.webView).webViewClient = mWebViewClient
                findViewById<LinksWebView>(R.id.webView).webChromeClient = mWebChromeClient
                findViewById<LinksWebView>(R.id.webView).loadUrl(rssItem.link)
                findViewById<ThemedButton>(R.id.btnGoToBrowser)?.setOnClickListener {
                    IntentUtils.openLink(this@MainRssDetailsActivity, rssItem.link)
                }
            } else {
                //Disable webview
                findViewById<ThemedButton>(R.id.btnGoToBrowser).visibility = View.GONE
                findViewById<LinksWebView>(R.id.webView).visibility = View.GONE
            }
        }
    }

    private fun getRssItem(id: Long): RssItem? {
        val realm = Realm.getDefaultInstance()
        val rssItem =  realm.where(RssItem::class.java)
                .equalTo("id", id).findFirst()

        if(rssItem != null) {
            // The item is copied out of Realm so it can still be used after the instance is
            // closed. Each path closes the Realm before returning.
            val result = realm.copyFromRealm(rssItem)
            //Getting rssItem close realm
            realm.close()
            return result
        }
        realm.close()
        return null
    }

}
