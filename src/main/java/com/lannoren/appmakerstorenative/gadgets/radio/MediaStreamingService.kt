/*
 * Runs at most one MediaPlayer, driven by the intents that the companion builds. Play releases any
 * earlier player, shows a loading notification and prepares asynchronously. Once prepared, the
 * player starts, PLAYING is broadcast, and a background thread opens a second connection to follow
 * the stream title. Stop and any error release everything, leave the foreground and end the
 * service. The metadata thread shares streamTitle and metaConnection with the main thread;
 * replacing or clearing metaConnection ends its loop.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.DataInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Plays one radio stream in the foreground and reports on LocalBroadcastManager (RadioStatusReceiver):
 * command 1 playing, 2 paused, 0 stopped, 7 error, 8 the stream title read from its ICY metadata.
 */
class MediaStreamingService : Service() {

    private var player: MediaPlayer? = null
    private var status = STOPPED
    /**
     * Sent with every broadcast, so receivers know which station it is about.
     */
    private var contentId = RadioDetailsFragment.NOTHING_PLAYING
    private var radioTitle: String? = null
    private var streamTitle: String? = null
    /**
     * Volatile because the metadata thread compares it with its own connection while the main
     * thread clears it.
     */
    @Volatile private var metaConnection: HttpURLConnection? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> play(intent.getStringExtra(EXTRA_URL)!!, intent.getLongExtra(EXTRA_ID, -1), intent.getStringExtra(EXTRA_TITLE))
            ACTION_PAUSE -> togglePause()
            ACTION_STOP -> stopPlaying()
            ACTION_STATUS -> {
                // Replays the current state and the last title, so a newly shown screen can catch
                // up.
                broadcast(status)
                streamTitle?.let { broadcast(TITLE, it) }
            }
        }
        // Ends the service after any command that leaves no player, such as a status query while
        // nothing is playing.
        if (player == null) stopSelf()
        return START_NOT_STICKY
    }

    private fun play(url: String, id: Long, title: String?) {
        // Released first, so the old stream and its metadata thread end before the new one starts.
        release()
        contentId = id
        radioTitle = title
        showNotification(RadioLauncherUtils.STATE_LOADING)
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            it.start()
            setStatus(PLAYING, RadioLauncherUtils.STATE_PLAY)
            readStreamTitle(url)
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to its
        // completion listener.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            onPlayError()
            true
        }
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            onPlayError()
        }
    }

    private fun togglePause() {
        val mediaPlayer = player ?: return
        // While the stream is preparing, the status is still STOPPED, so a pause then does
        // nothing.
        if (status == PLAYING) {
            mediaPlayer.pause()
            setStatus(PAUSED, RadioLauncherUtils.STATE_PAUSE)
        } else if (status == PAUSED) {
            mediaPlayer.start()
            setStatus(PLAYING, RadioLauncherUtils.STATE_PLAY)
        }
    }

    private fun setStatus(newStatus: Int, notificationState: Int) {
        status = newStatus
        showNotification(notificationState)
        broadcast(status)
    }

    private fun showNotification(state: Int) {
        startForeground(RadioLauncherUtils.PLAY_NOTIFICATION_ID, RadioLauncherUtils.generatePlayNotification(this, state, radioTitle))
    }

    private fun onPlayError() {
        // Receivers get ERROR (7) followed by STOPPED (0).
        broadcast(ERROR)
        stopPlaying()
    }

    private fun stopPlaying() {
        release()
        stopForeground(true)
        broadcast(STOPPED)
        // Reset after the broadcast, so STOPPED still carries the stopped station's id.
        contentId = RadioDetailsFragment.NOTHING_PLAYING
        stopSelf()
    }

    private fun release() {
        player?.release()
        player = null
        status = STOPPED
        streamTitle = null
        // Dropping the connection ends the metadata loop, because its next read fails or the
        // identity check does.
        metaConnection?.disconnect()
        metaConnection = null
    }

    /** Reads "StreamTitle" from the stream's ICY metadata on a second connection while it plays. */
    private fun readStreamTitle(url: String) {
        thread {
            val connection = URL(url).openConnection() as HttpURLConnection
            metaConnection = connection
            try {
                // Must be set before getHeaderFieldInt opens the connection. icy-metaint is the
                // count of audio bytes between metadata blocks; without it, metaInt is 0 and the
                // loop never runs.
                connection.setRequestProperty("Icy-MetaData", "1")
                val metaInt = connection.getHeaderFieldInt("icy-metaint", 0)
                val input = DataInputStream(connection.inputStream)
                val audio = ByteArray(metaInt)
                while (metaInt > 0 && metaConnection === connection) {
                    input.readFully(audio)
                    // The length byte counts 16-byte units: a byte of 2 means 32 metadata bytes,
                    // and 0 means an empty block with no title.
                    val meta = ByteArray(input.readUnsignedByte() * 16)
                    input.readFully(meta)
                    // For StreamTitle='Artist - Song'; the lazy group yields Artist - Song.
                    val title = Regex("StreamTitle='(.*?)';").find(String(meta))?.groupValues?.get(1)
                    if (title != null && title != streamTitle) {
                        streamTitle = title
                        broadcast(TITLE, title)
                    }
                }
            } catch (e: Exception) {
                // the stream ended or was stopped
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun broadcast(command: Int, title: String? = null) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(RadioStatusReceiver.ACTION_MEDIA_STREAMING_EVENT)
                .putExtra("command", command)
                .putExtra("id", contentId)
                .putExtra("extra_title", title))
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    companion object {
        private const val STOPPED = 0
        const val PLAYING = 1
        private const val PAUSED = 2
        const val ERROR = 7
        const val TITLE = 8

        private const val ACTION_PLAY = "play"
        private const val ACTION_PAUSE = "pause"
        private const val ACTION_STOP = "stop"
        private const val ACTION_STATUS = "status"
        private const val EXTRA_URL = "url"
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"

        private fun intent(context: Context, action: String) = Intent(context, MediaStreamingService::class.java).setAction(action)

        fun getStartServiceAndPlayIntent(activity: Context, url: String, contentId: Long, radioTitle: String?): Intent =
                intent(activity, ACTION_PLAY).putExtra(EXTRA_URL, url).putExtra(EXTRA_ID, contentId).putExtra(EXTRA_TITLE, radioTitle)

        fun getPausePlayingIntent(context: Context): Intent = intent(context, ACTION_PAUSE)

        fun getStopPlayingIntent(context: Context): Intent = intent(context, ACTION_STOP)

        fun getStatusAsync(context: Context) {
            context.startService(intent(context, ACTION_STATUS))
        }
    }
}
