package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the YouTube player view (no registry serves the API; the real one plays through the
 * YouTube app). initialize reports, on the main thread after it returns, success when the YouTube
 * app (com.google.android.youtube) is installed and SERVICE_MISSING when it is not. The player
 * keeps the video it was given and shows its id; a released player shows nothing.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {
    private int fullscreenControlFlags;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    getContext().getPackageManager().getPackageInfo("com.google.android.youtube", 0);
                    listener.onInitializationSuccess(YouTubePlayerView.this, YouTubePlayerView.this, false);
                } catch (PackageManager.NameNotFoundException e) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.SERVICE_MISSING);
                }
            }
        });
    }

    @Override
    public void loadVideo(String videoId) {
        setText(videoId);
    }

    @Override
    public void cueVideo(String videoId) {
        setText(videoId);
    }

    @Override
    public void release() {
        setText("");
    }

    @Override
    public void addFullscreenControlFlag(int flag) {
        fullscreenControlFlags |= flag;
    }

    @Override
    public int getFullscreenControlFlags() {
        return fullscreenControlFlags;
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        fullscreenControlFlags = flags;
    }

    /** The stand-in has no fullscreen control of its own, so it never calls the listener. */
    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
    }
}
