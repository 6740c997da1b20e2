/*
 * Shows a searchable list of radio items loaded from Realm and marks the one currently streaming.
 * A RadioStatusReceiver built in onCreate forwards local broadcasts to the status, error and title
 * callbacks. It is registered in onResume and unregistered in onPause. Each resume or data change
 * asks MediaStreamingService for its status, so the adapter's playing marker is refreshed through
 * onStatusChanged. Clicking an item opens a details fragment with a detached copy of the whole
 * list and the clicked position.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import io.realm.RealmResults

class RadioMainFragment : BaseRealmGadgetListFragment<RealmRadioItem>() {

    private var mRadioReceiver: RadioStatusReceiver? = null
    private var mCurrentPlayingId = 0L

    /**
     * Needs an attached activity, because activity!! throws if the fragment is detached.
     */
    override fun getNewAdapter(): BaseRealmAdapter<RealmRadioItem> = RadioListAdapter(activity!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRadioReceiver = RadioStatusReceiver(::onStatusChanged, ::onError, ::onTitleChanged)
    }

    private fun onStatusChanged(status: Int, contentId: Long) {
        // A status can arrive before a list adapter exists, and a null adapter ends the call with
        // no change.
        val adapter = listAdapter as RadioListAdapter? ?: return
        var currentId = contentId
        // Only the playing status marks an item; any other status clears it
        if (status != MediaStreamingService.PLAYING) currentId = RadioDetailsFragment.NOTHING_PLAYING

        if (mCurrentPlayingId == 0L) {
            mCurrentPlayingId = currentId
        }

        adapter.setPlayingStatus(currentId)
    }

    private fun onError(contentId: Long) {
        showError("Sorry, your phone cannot play radio stream")
    }

    private fun onTitleChanged(title: String) {
        Log.e("IcyStreamMeta", "onTitleChanged $title")
    }

    override fun onPause() {
        super.onPause()
        registerBroadcastReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver(true)
        // The receiver is registered first so that it can catch the broadcast this status request
        // leads to.
        MediaStreamingService.getStatusAsync(activity!!)
    }

    private fun registerBroadcastReceiver(register: Boolean) {
        // The receiver is created in onCreate, so this check only matters for calls made before
        // that.
        if (mRadioReceiver == null) return

        with(LocalBroadcastManager.getInstance(activity!!)) {
            if (register) {
                val intentFilter = IntentFilter(RadioStatusReceiver.ACTION_MEDIA_STREAMING_EVENT)
                this.registerReceiver(mRadioReceiver!!, intentFilter)
            } else this.unregisterReceiver(mRadioReceiver!!)
        }
    }

    override fun getChildFragment(item: RealmRadioItem): Fragment =
        RadioDetailsFragment.newInstance(gadgetId, getList(), 0, true)

    override fun getRealmClass(): Class<RealmRadioItem> = RealmRadioItem::class.java

    override fun onChange(results: RealmResults<RealmRadioItem>) {
        super.onChange(results)
        // The list was rebuilt, so status is asked for again to reapply the playing marker to the
        // new rows.
        MediaStreamingService.getStatusAsync(activity!!)
    }

    private fun getList(): List<RealmRadioItem> {
        val result = dataResult
        val newList = mutableListOf<RealmRadioItem>()
        if (result != null && !result.isEmpty())
            // copyFromRealm gives unmanaged copies that the details fragment can hold apart from
            // this fragment's Realm. Null or empty results give an empty list.
            newList.addAll(realm.copyFromRealm(result))
        return newList
    }

    override fun onItemClick(position: Int, item: RealmRadioItem) {
        openChildFragment(RadioDetailsFragment.newInstance(gadgetId, getList(), position, false), true, null)
    }

    override fun getSearchableField(): String = "title"

    override fun isReplaceOneItem(): Boolean = true
}
