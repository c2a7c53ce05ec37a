package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player's initialization results: the stand-in player fails only when
 * the YouTube app is not installed.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
