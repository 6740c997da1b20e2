/*
 * Turns a gadget key and id into navigation. onNewGadgetSelected maps the key to a fragment,
 * stamps the gadget id into its arguments and shows it through show(). take_away is the exception
 * and starts TakeAwayActivity with the id as an extra instead. openGadget first tries a stored
 * links item, so a hit on a link opens its page directly, and otherwise falls back to the gadget
 * screen.
 */
package com.lannoren.appmakerstorenative

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor_catalog.FormEditorCatalogMainFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment
import com.lannoren.appmakerstorenative.gadgets.links.LinksMainFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListMainFragment
import com.lannoren.appmakerstorenative.gadgets.radio.RadioMainFragment
import com.lannoren.appmakerstorenative.gadgets.status.StatusMainFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import io.realm.Realm

/**
 * Opens a gadget's screen (by the gadget's key) in the activity's R.id.container, on the back
 * stack. Keys without a screen in this app open nothing.
 */
class GadgetTransactionImpl(private val activity: FragmentActivity) {

    fun onNewGadgetSelected(key: String?, gadgetId: Long) {
        val fragment = when (key) {
            "news" -> NewsListMainFragment.newInstance(gadgetId)
            "radio" -> RadioMainFragment()
            "status" -> StatusMainFragment()
            "links" -> LinksMainFragment()
            "form_editor" -> FormEditorMainFragment()
            "form_editor_catalog" -> FormEditorCatalogMainFragment()
            "take_away" -> {
                activity.startActivity(Intent(activity, TakeAwayActivity::class.java).putExtra(ARG_GADGET_ID, gadgetId))
                return
            }
            else -> return
        }
        // Merges into any arguments the factory already set, such as those from
        // NewsListMainFragment.newInstance, keeping them while adding or overwriting
        // ARG_GADGET_ID.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putLong(ARG_GADGET_ID, gadgetId) }
        show(fragment)
    }

    /** Opens the item's own screen when it has one (a link's page), else the gadget's. */
    fun openGadget(key: String, gadgetId: Long, itemId: Long, isItem: Boolean) {
        // Realm is queried only for a links item; any other key, or isItem false, skips it. The
        // item is copied out of Realm so its title and url stay readable after use closes the
        // instance.
        val link = if (isItem && key == "links") {
            Realm.getDefaultInstance().use { realm ->
                realm.where(RealmLinksItem::class.java).equalTo("id", itemId).findFirst()?.let { realm.copyFromRealm(it) }
            }
        } else null
        // An item id that is not stored falls back to the gadget's own screen.
        if (link != null) {
            show(LinksContentFragment.newInstance(gadgetId, itemId, link.title ?: "", link.url ?: "", false))
        } else {
            onNewGadgetSelected(key, gadgetId)
        }
    }

    private fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
    }

    companion object {
        const val ARG_GADGET_ID = "gadget_id"
    }
}
