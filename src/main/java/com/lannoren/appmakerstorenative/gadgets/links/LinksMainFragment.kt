/*
 * Lists a links gadget's stored RealmLinksItem rows through the shared Realm list fragment. These
 * overrides supply the row label, the class to query and the fragment that opens a chosen link.
 */
package com.lannoren.appmakerstorenative.gadgets.links

import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment

/** The links of a links gadget; a click (or the only link) opens its page. */
class LinksMainFragment : BaseRealmGadgetListFragment<RealmLinksItem>() {

    override fun getNewAdapter() = BaseRealmAdapter<RealmLinksItem>(requireContext()) { it.title }

    /**
     * A missing title or url is passed on as an empty string.
     */
    override fun getChildFragment(item: RealmLinksItem): Fragment =
            LinksContentFragment.newInstance(gadgetId, item.id, item.title ?: "", item.url ?: "", false)

    override fun getRealmClass(): Class<RealmLinksItem> = RealmLinksItem::class.java

    override fun isReplaceOneItem(): Boolean = true
}
