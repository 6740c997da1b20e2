package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.VideoPreviewStatus;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays a cued YouTube video full-screen and records on back press whether it was watched to the
 * end or skipped.
 */
public class VideoPreviewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

    private String videoId = "";
    private YouTubePlayer youTubePlayer;

    private boolean isVideoEnded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        // Null when the intent has no EXTRA_TEXT, and the isEmpty check in onInitializationSuccess
        // would then throw.
        videoId = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(getString(R.string.youtube_key), this);
    }

    // Extracts the video id from a YouTube URL; returns the input unchanged if none is found
    public static String getYoutubeVideoId(String url) {
        // The lookbehind keeps the prefix out of the match, so group() is only the id, stopping at
        // the first '#', '&' or '?'; "youtube.com/watch?v=abc&t=5" gives "abc".
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        // Stays null until initialization succeeds, so leaving before then records neither a full
        // view nor a skip.
        if (youTubePlayer != null) {
            // Each back press with a ready player updates exactly one of the two stored values.
            if (isVideoEnded) {
                saveShowVideoStatus();
            } else {
                incrementPreviewVideoSkipAmount();
            }
        }
        super.onBackPressed();
    }

    private void incrementPreviewVideoSkipAmount() {
        VideoPreviewStatus videoPreviewStatus = getVideoPreviewStatus();
        // Read, increment and write back, so the count grows by one on each early exit.
        videoPreviewStatus.setSkipVideoAmount(videoPreviewStatus.getSkipVideoAmount() +1);
        VideoPreviewStatus.update(videoPreviewStatus);
    }

    private void saveShowVideoStatus() {
        VideoPreviewStatus videoPreviewStatus = getVideoPreviewStatus();
        videoPreviewStatus.setFullVideoShow(true);
        VideoPreviewStatus.update(videoPreviewStatus);
    }

    private VideoPreviewStatus getVideoPreviewStatus() {
        return VideoPreviewStatus.getInstance();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (player == null) return;
        this.youTubePlayer = player;
        player.setPlayerStateChangeListener(this);
        // When restored, the player keeps its earlier state, so the video is cued only on a fresh
        // start.
        if (!wasRestored && !videoId.isEmpty()) {
            player.cueVideo(videoId);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Log.e("VideoActivity", "onInitializationFailure");
    }

    @Override
    public void onLoading() {
        Log.e("VideoPreviewActivity", "onLoading");
    }

    @Override
    public void onLoaded(String s) {
        Log.e("VideoPreviewActivity", "onLoaded");
        Log.e("VideoPreviewActivity", s);
        // cueVideo only loads the video, so playback starts here once it is loaded.
        youTubePlayer.play();
    }

    @Override
    public void onAdStarted() {
        Log.e("VideoPreviewActivity", "onAdStarted");
    }

    @Override
    public void onVideoStarted() {
        Log.e("VideoPreviewActivity", "onVideoStarted");
    }

    @Override
    public void onVideoEnded() {
        Log.e("VideoPreviewActivity", "onVideoEnded");
        // Only a natural end sets this; the flag is never reset, so it holds until the activity is
        // gone.
        isVideoEnded = true;
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        Log.e("VideoPreviewActivity", "onError");
        Log.e("VideoPreviewActivity", errorReason.toString());
    }
}
