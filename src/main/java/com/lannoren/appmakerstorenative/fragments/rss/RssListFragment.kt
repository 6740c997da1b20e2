/*
 * Abstract list of RSS feed items. onViewCreated sets up the list, then downloads the feed named
 * by getRssUrl on the io scheduler and parses it into RssItems. Back on the main thread it writes
 * them to Realm with copyToRealmOrUpdate and hands them to the adapter; a failure shows a
 * no-connection error. Subclasses supply the title and URL and may set a click listener.
 */
package com.lannoren.appmakerstorenative.fragments.rss

import android.os.Bundle
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.utils.Toaster
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.net.URL

/**
 * Lists the items of the RSS 2.0 feed at [getRssUrl]: downloaded off the main thread, stored as
 * [RssItem]s (for the details page), a click goes to the listener.
 */
abstract class RssListFragment : BaseAppFragment() {

    /**
     * Null until set, so clicks before then do nothing.
     */
    private var onItemClickListener: ((RssItem) -> Unit)? = null

    abstract fun getRssTitle(): String?

    abstract fun getRssUrl(): String?

    fun setOnItemClickListener(listener: (RssItem) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_gadget_realm_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside another screen (the main RSS widget) the host keeps its own title.
        if (parentFragment == null) activity?.title = getRssTitle()
        val adapter = BaseRealmAdapter<RssItem>(requireContext()) { it.title }
        adapter.onItemClick = { _, item -> onItemClickListener?.invoke(item) }
        val list = view.findViewById<RecyclerView>(R.id.rvItems)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A null URL leaves the list empty and starts no download.
        val url = getRssUrl() ?: return
        // use closes the stream whether parsing succeeds or throws.
        addDisposable(Single.fromCallable { URL(url).openStream().use { parse(it, url) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    realm.executeTransaction { r -> items.forEach { r.copyToRealmOrUpdate(it) } }
                    adapter.items = items
                }, { Toaster.showError(activity, R.string.error_no_connection) }))
    }

    /**
     * Collects only the four ITEM_FIELDS children of each item element. Tags outside an item, such
     * as the channel's own title, are skipped because fields is null there.
     */
    private fun parse(input: InputStream, feedUrl: String): List<RssItem> {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        val items = mutableListOf<RssItem>()
        var fields: MutableMap<String, String>? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val name = parser.name
            if (parser.eventType == XmlPullParser.START_TAG) {
                // Opening a new item starts a fresh map and drops the fields of any earlier item
                // that was never closed.
                if (name == "item") fields = mutableMapOf()
                else if (fields != null && name in ITEM_FIELDS) fields[name] = parser.nextText().trim()
            } else if (parser.eventType == XmlPullParser.END_TAG && name == "item" && fields != null) {
                val link = fields["link"]
                val title = fields["title"]
                // Stable id per item, so a reload replaces the stored copy.
                items.add(RssItem("$feedUrl|$link|$title".hashCode().toLong(), feedUrl, title, link, fields["description"], fields["pubDate"]))
                fields = null
            }
        }
        return items
    }

    companion object {
        private val ITEM_FIELDS = setOf("title", "link", "description", "pubDate")
    }
}
