package com.lannoren.appmakerstorenative.gadgets.links

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of link pages, with JavaScript on. */
@SuppressLint("SetJavaScriptEnabled")
class LinksWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        // Set on every instance, so each link page runs its scripts.
        settings.javaScriptEnabled = true
    }
}
