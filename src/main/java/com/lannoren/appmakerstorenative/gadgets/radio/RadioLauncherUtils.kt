/*
 * Builds the ongoing notification for radio playback. It combines a custom RemoteViews layout with
 * standard actions, and both route taps to MediaStreamingService through pause/play and stop
 * PendingIntents. The state constants choose the small icon, the play/pause image, the status text
 * and any extra actions. The loading state shows an indeterminate progress bar and leaves out the
 * custom layout. Tapping the notification body opens the launch intent inherited from
 * LauncherUtils.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.lannoren.appmakerstorenative.BuildConfig
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.LauncherUtils

object RadioLauncherUtils : LauncherUtils() {
    const val STATE_LOADING = 1
    const val STATE_PLAY = 2
    const val STATE_PAUSE = 3
    const val STATE_STOP = 4
    const val PLAY_NOTIFICATION_ID = 10

    fun generatePlayNotification(context: Service, state: Int, radioTitle: String?): Notification {
        var stateTitle = R.string.notification_playing
        // On Android 8 and later, a notification is only shown if a channel with this id has been
        // created.
        val builder = NotificationCompat.Builder(context, BuildConfig.APPLICATION_ID + "muted_notification_channel")
        // The request codes 0 and 1 keep the two service PendingIntents apart. FLAG_CANCEL_CURRENT
        // replaces any earlier one with the same code, so each carries the intent built now.
        val pausePlayIntent = PendingIntent.getService(context, 0, MediaStreamingService.getPausePlayingIntent(context), PendingIntent.FLAG_CANCEL_CURRENT)
        val stopPlayIntent = PendingIntent.getService(context, 1, MediaStreamingService.getStopPlayingIntent(context), PendingIntent.FLAG_CANCEL_CURRENT)

        val remoteViews = RemoteViews(context.packageName, R.layout.notification_radio_gadget).apply {
            setOnClickPendingIntent(R.id.play, pausePlayIntent)
            setOnClickPendingIntent(R.id.stop, stopPlayIntent)
        }

        // The value is the small icon, which is the opposite of the button image: when paused the
        // icon is pause and the button shows play, and when playing it is the reverse.
        var icon = when (state) {
            STATE_PAUSE -> {
                builder
                        .addAction(R.drawable.ic_media_play, context.getText(R.string.notification_radio_button_play), pausePlayIntent)
                        .addAction(R.drawable.ic_media_stop, context.getText(R.string.notification_radio_button_stop), stopPlayIntent)
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_media_play)
                stateTitle = R.string.notification_paused
                R.drawable.ic_media_pause
            }
            STATE_PLAY -> {
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_media_pause)
                builder
                        .addAction(R.drawable.ic_media_pause, context.getText(R.string.notification_radio_button_pause), pausePlayIntent)
                        .addAction(R.drawable.ic_media_stop, context.getText(R.string.notification_radio_button_stop), stopPlayIntent)
                R.drawable.ic_media_play
            }
            STATE_LOADING -> {
                stateTitle = R.string.notification_loading
                // Zero max and progress with indeterminate true give a spinning bar with no
                // percentage.
                builder.setProgress(0, 0, true)
                android.R.drawable.stat_sys_download
            }
            else -> android.R.drawable.ic_media_play
        }

        remoteViews.setTextViewText(R.id.tvTitle, radioTitle)
        remoteViews.setTextViewText(R.id.tvDescription, context.getString(stateTitle))

        // The same status string fills the ticker, the content text and the custom layout's
        // description.
        context.getString(stateTitle).let {
            builder
                    .setTicker(it)
                    .setContentText(it)
                    .setContentTitle(radioTitle)
                    .setSmallIcon(icon)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, getLaunchIntent(context), PendingIntent.FLAG_UPDATE_CURRENT))
        }

        // While loading, the standard layout is used so the progress bar set above stays visible.
        if (state != STATE_LOADING)
            builder.setContent(remoteViews)

        return builder.build()
    }
}
