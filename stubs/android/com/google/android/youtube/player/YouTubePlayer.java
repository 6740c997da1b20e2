// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayer).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void play();

    enum PlayerStyle { CHROMELESS }

    /**
     * This stub's ErrorReason has no constants, while the YouTube player API defines error
     * reasons.
     */
    enum ErrorReason { }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
