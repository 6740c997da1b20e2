/*
 * Turns local media-streaming broadcasts into calls on three callbacks that the creator supplies.
 * The "command" extra picks the callback, and the "id" and "extra_title" extras are read with
 * fallbacks so that missing extras never give nulls.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RadioStatusReceiver(
    private val onStatusChanged: (status: Int, contentId: Long ) -> Unit,
    private val onError: (contentId: Long) -> Unit,
    private val onTitleChanged: (title: String) -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // A missing command reads as 0 and goes to the status callback unless 0 equals ERROR or
        // TITLE.
        val command = intent.getIntExtra("command", 0)
        // A missing id reads as nothing playing.
        val contentId = intent.getLongExtra("id", RadioDetailsFragment.NOTHING_PLAYING)
        // A missing title becomes an empty string.
        val title = intent.getStringExtra("extra_title") ?: ""

        // Anything but an error or a stream title update is a status change
        when (command) {
            MediaStreamingService.ERROR -> onError(contentId)
            MediaStreamingService.TITLE -> onTitleChanged(title)
            else -> onStatusChanged(command, contentId)
        }

    }

    companion object {
        /**
         * Built from the package of MediaStreamingService plus a fixed suffix. Broadcasts must use
         * this exact action to match the filter that RadioMainFragment registers.
         */
        val ACTION_MEDIA_STREAMING_EVENT = MediaStreamingService::class.java.`package`.name + ".action_media_streaming_event"
    }
}
