/*
 * Lists an RSS feed whose title and URL come from a RealmNewsItem found by the gadget id in the
 * fragment arguments. onCreate reads that id, loads and detaches the matching record, and
 * registers a click handler. A tapped item opens MainRssDetailsActivity with its id. getRssTitle
 * and getRssUrl return null when no record was found.
 */
package com.lannoren.appmakerstorenative.gadgets.news

import android.content.Intent
import android.os.Bundle

import com.lannoren.appmakerstorenative.MainRssDetailsActivity
import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.fragments.rss.RssListFragment

class NewsListMainFragment : RssListFragment(){

    var newsItem: RealmNewsItem? = null
    var mGadgetId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getLong yields 0 when the key is missing, so mGadgetId is never null here and the
            // lookup always runs.
            mGadgetId = it.getLong("gadgetId")
            newsItem = mGadgetId?.let { getContent(it) }

            setOnItemClickListener { openDetailsActivity(it) }
        }
    }

    private fun openDetailsActivity(item: RssItem) {
        val intent = Intent(context, MainRssDetailsActivity::class.java)

        val bundle = Bundle()
        // The id is nested inside a Bundle under "bundle" rather than put as a direct extra.
        bundle.putLong("id", item.id)

        intent.putExtra("bundle", bundle)

        activity?.startActivity(intent)
    }

    private fun getContent(id: Long): RealmNewsItem? {
        val result = getContentGadget(id)
        // copyFromRealm returns an unmanaged copy that is not tied to this Realm instance; a
        // deleted or invalid record gives null.
        return if (result != null && result.isValid) realm.copyFromRealm(result) else null
    }

    private fun getContentGadget(id: Long): RealmNewsItem? {
        // When several records share the gadget id, only the first match is used.
        return realm.where(RealmNewsItem::class.java).equalTo("gadgetId", id).findFirst()
    }

    override fun getRssTitle(): String? {
        return newsItem?.title
    }

    override fun getRssUrl(): String? {
        return newsItem?.url
    }

    companion object {

        fun newInstance(gadgetId: Long): NewsListMainFragment {
            val args = Bundle()
            args.putLong("gadgetId", gadgetId)

            val fragment = NewsListMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
