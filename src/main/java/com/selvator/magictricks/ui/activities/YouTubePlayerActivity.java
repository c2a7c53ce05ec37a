package com.selvator.magictricks.ui.activities;

import android.app.AlertDialog;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.selvator.magictricks.R;

/**
 * Base of the player screens: it is the player's OnInitializedListener and tells the user when the
 * player can't start.
 */
public abstract class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    protected abstract YouTubePlayer.Provider getPlayer();

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("The video player can't start (" + result + "). It needs the latest YouTube app.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
