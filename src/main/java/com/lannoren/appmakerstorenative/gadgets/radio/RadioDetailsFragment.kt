/*
 * Shows one radio station from a list, with play and pause buttons that send intents to
 * MediaStreamingService and previous and next buttons that step through the list. The shown
 * station lives in position and radioItem, and initViews redraws the screen from them each time
 * they change. Playback news comes back through a RadioStatusReceiver that is registered on
 * LocalBroadcastManager from onResume to onPause. onStatusChanged, onTitleChanged and onError
 * handle that news by switching buttons, filling in artist and song, or showing an error. onResume
 * asks the service for its status right after registering, so the buttons match playback already
 * in progress.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lannoren.appmakerstorenative.BuildConfig
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_gadget_radio_details.*

class RadioDetailsFragment(private var dataResult: List<RealmRadioItem>, private var position: Int, private var hideNextPreviewBtn: Boolean) : BaseRealmGadgetFragment() {
    // The system recreates the fragment through this one; onCreate restores it from the saved state.
    constructor() : this(emptyList(), 0, true)

    // Id of the station the service last reported as playing. It is 0 until the first status
    // arrives and NOTHING_PLAYING after any non-playing status, and initViews compares it with the
    // shown station to pick play or pause.
    private var mCurrentPlayingId: Long = 0
    private lateinit var radioItem : RealmRadioItem
    private var mRadioReceiver: RadioStatusReceiver? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, then registered and unregistered repeatedly as the
        // fragment resumes and pauses.
        mRadioReceiver = RadioStatusReceiver(::onStatusChanged, ::onError, ::onTitleChanged)
        if (savedInstanceState != null) {
            // The list is the gadget's stations again, as the radio list reads them.
            dataResult = realm.copyFromRealm(realm.where(RealmRadioItem::class.java).equalTo("gadgetId", gadgetId).sort("position").findAll())
            position = savedInstanceState.getInt("position")
            hideNextPreviewBtn = savedInstanceState.getBoolean("hide_next_preview")
        }
        // position must index the list in use, which after recreation is the list read again from
        // Realm.
        radioItem = dataResult[position]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the position and the flag are saved, because the station list is not kept in the
        // bundle.
        outState.putInt("position", position)
        outState.putBoolean("hide_next_preview", hideNextPreviewBtn)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gadget_radio_details,
                container, false)
    }

    private fun showPauseButton(){
        playBtn.visibility = View.GONE
        pauseBtn.visibility = View.VISIBLE
    }

    private fun showPlayButton(){
        pauseBtn.visibility = View.GONE
        playBtn.visibility = View.VISIBLE
    }

    private fun initViews() {
        stationName.text = radioItem.title
        if (hideNextPreviewBtn) {
            previewRadioBtn.visibility = View.GONE
            nextRadioBtn.visibility = View.GONE
        } else {
            // The first and last checks make the button at either end of the list disappear; a
            // single-item list shows neither.
            when (position) {
                0 -> {
                    // For a list of 3 at position 0, previous is hidden and next is shown because
                    // lastIndex 2 > 0. For a list of 1, lastIndex is 0, so this branch hides both
                    // buttons.
                    previewRadioBtn.visibility = View.GONE; nextRadioBtn.visibility = if (dataResult.lastIndex > 0) View.VISIBLE else View.GONE
                }
                dataResult.lastIndex -> {
                    nextRadioBtn.visibility = View.GONE; previewRadioBtn.visibility = View.VISIBLE
                }
                else -> {
                    nextRadioBtn.visibility = View.VISIBLE; previewRadioBtn.visibility = View.VISIBLE
                }
            }
        }
        // This check runs again each time the station changes, so a paged-to station that is
        // already playing shows pause.
        if (mCurrentPlayingId == radioItem.id) {
            showPauseButton()
        } else {
            showPlayButton()
        }
    }

    private fun getUrl(): String?{
        // Prefers urlOgg when it is non-empty and falls back to url, trimming whichever is chosen;
        // the result is null when the chosen field is null.
        return (if (TextUtils.isEmpty(radioItem.urlOgg)) radioItem.url else radioItem.urlOgg)?.trim()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The station image stays hidden only in the appKittenDAmourRadio build
        if (!BuildConfig.APPLICATION_ID.contains("appKittenDAmourRadio"))
            image.visibility = View.VISIBLE
        initViews()
        previewRadioBtn.setOnClickListener{
            // The button states set by initViews keep position in range, since previous is hidden
            // at 0 and next is hidden at lastIndex.
            position--
            radioItem = dataResult[position]
            initViews()
        }
        nextRadioBtn.setOnClickListener{
            position++
            radioItem = dataResult[position]
            initViews()
        }
        playBtn.setOnClickListener{
            // Pause is shown before the service answers. A later status broadcast confirms it or
            // switches back through onStatusChanged.
            showPauseButton()
            activity?.let {
                getUrl()?.let { url ->
                    it.startService(MediaStreamingService.getStartServiceAndPlayIntent(
                            activity = it,
                            url = url,
                            contentId = radioItem.id,
                            radioTitle = radioItem.title))
                }
            }
        }
        pauseBtn.setOnClickListener{
            showPlayButton()
            activity?.let {
                it.startService(MediaStreamingService.getPausePlayingIntent(it))
            }
        }
    }

    private fun setArtist(text: String){
        artist.text = text
    }

    private fun setSong(text: String){
        song.text = text
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        // Unregistering here matches the registration in onResume, so no broadcasts reach a paused
        // fragment.
        registerBroadcastReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver(true)
        // Runs after registration so that the status broadcast this requests is received.
        MediaStreamingService.getStatusAsync(activity!!)
    }

    private fun registerBroadcastReceiver(register: Boolean) {
        mRadioReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(activity!!).apply {
                if (register) {
                    registerReceiver(receiver, IntentFilter(RadioStatusReceiver.ACTION_MEDIA_STREAMING_EVENT))
                } else {
                    unregisterReceiver(receiver)
                }
            }
        }
    }

    // Stream metadata is expected as "artist-song"
    private fun setMeta(data: String) {
        if (data.isNotEmpty()) {
            // Splits at every hyphen with no trimming. "A-B" gives artist "A" and song "B", while
            // "A-B-C" has three parts, matches neither branch and leaves both fields unchanged.
            val list = data.split("-")
            when {
                list.size == 1 -> setArtist(list[0])
                list.size == 2 -> {
                    setArtist(list[0])
                    setSong(list[1])
                }
            }
        }
    }

    private fun onStatusChanged(statusType: Int, contentId: Long) {
        // This is recorded even for other stations, so that navigating to the playing station
        // later shows pause; a paused or stopped station is not playing.
        mCurrentPlayingId = if (statusType == MediaStreamingService.PLAYING) contentId else NOTHING_PLAYING
        // Buttons change only when the report is about the shown station.
        if (contentId == radioItem.id) {
            when (statusType) {
                // Playing is the only status that shows the pause button.
                MediaStreamingService.PLAYING -> {
                    showPauseButton()
                }
                else -> {
                    showPlayButton()
                }
            }
        }
    }

    private fun onTitleChanged(title: String) {
        Log.e("IcyStreamMeta", "onTitleChanged $title")
        setMeta(title)
    }

    private fun onError(contentId: Long) {
        val message = "Sorry, your phone cannot play radio stream"
        showError(message)
        Log.e("RadioDetailsFragment", "$message $contentId")
    }

    companion object {
        fun newInstance(gadgetId: Long, dataResult: List<RealmRadioItem>, position: Int, hideNextPreviewBtn: Boolean): RadioDetailsFragment {
            // The list and flags are passed through the constructor; a recreated fragment reads the
            // list again and the position and flag from its saved state.
            val fragment = RadioDetailsFragment(dataResult, position, hideNextPreviewBtn)
            // The arguments carry only the gadget id, under "gadget_id".
            val bundle = Bundle()
            bundle.putLong("gadget_id", gadgetId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Marks that no station is playing; a real station id is not expected to equal -1.
         */
        const val NOTHING_PLAYING: Long = -1
    }
}
