// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayerView):
// hands over a player that reports a cued video loading then loaded, a played video started, and
// ended once it has played for VIDEO_LENGTH_MS.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public static final long VIDEO_LENGTH_MS = 10_000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and initialization always succeeds.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerStateChangeListener listener;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            handler.post(() -> {
                listener.onLoading();
                listener.onLoaded(videoId);
            });
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void play() {
            handler.post(() -> listener.onVideoStarted());
            handler.postDelayed(() -> listener.onVideoEnded(), VIDEO_LENGTH_MS);
        }
    }
}
