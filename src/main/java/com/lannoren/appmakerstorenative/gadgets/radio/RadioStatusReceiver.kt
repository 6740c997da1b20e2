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

        // A missing command reads as 0 and is treated as a status change.
        val command = intent.getIntExtra("command", 0)
        // A missing id reads as -1, the same value the fragment uses for nothing playing.
        val contentId = intent.getLongExtra("id", -1L)
        val title = intent.getStringExtra("extra_title") ?: ""

        // 7 reports a playback error, 8 a stream title update, anything else a status change
        when (command) {
            7 -> onError(contentId)
            8 -> onTitleChanged(title)
            else -> onStatusChanged(command, contentId)
        }

    }

    companion object {
        /**
         * Built from the service's package name, so sender and receiver share the action without a
         * separate constant.
         */
        val ACTION_MEDIA_STREAMING_EVENT = MediaStreamingService::class.java.`package`.name + ".action_media_streaming_event"
    }
}
