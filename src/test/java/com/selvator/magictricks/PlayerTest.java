/*
 * Robolectric tests of VideoPlayerActivity, each built by player() from one intent that carries
 * id, title, description, channel, channel id, thumbnail and publish date. They check the shown
 * details, the dialog when YouTube is absent, the bookmark toggle against FavoritesDatabase, the
 * share, copy and open actions, and the layout across fullscreen, rotation and stop.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvator.magictricks.ResourceIds.Ids;
import com.selvator.magictricks.card.VideoItem;
import com.selvator.magictricks.data.FavoritesDatabase;
import com.selvator.magictricks.ui.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String ID = "vid00000004";

    private static ActivityController<VideoPlayerActivity> player(boolean youtubeInstalled) {
        // Without this call the player is expected to fail to start.
        if (youtubeInstalled) StubEnvironment.installYouTube();
        Intent intent = new Intent().putExtra("id", ID).putExtra("title", "Coin vanish")
                .putExtra("desc", "Make a coin disappear.").putExtra("channel", "Coin Master")
                .putExtra("channelId", "UCcoinmaster").putExtra("thumb", "http://127.0.0.1/t.png")
                .putExtra("published", "2016-11-02T12:00:00.000Z");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // Draining the main looper runs work posted during setup before any assertion reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(VideoPlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cuesTheVideoAndShowsItsDetails() {
        VideoPlayerActivity activity = player(true).get();
        // In this test setup the player view is a TextView holding the cued id.
        assertEquals(ID, text(activity, R.id.player));
        assertEquals("Coin vanish", text(activity, Ids.video_title));
        assertEquals("Make a coin disappear.", text(activity, Ids.video_desc));
        assertEquals("Coin Master", text(activity, Ids.video_uploader));
        // Only the prefix is checked, so the date format after it is free.
        assertTrue(text(activity, Ids.published_at).startsWith("Published on "));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aPlayerThatCantStartIsReported() {
        // With YouTube absent, the latest dialog must be showing.
        player(false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void bookmarkTogglesTheFavorite() {
        VideoPlayerActivity activity = player(true).get();
        FavoritesDatabase favorites = new FavoritesDatabase(activity);
        View bookmark = activity.findViewById(Ids.bookmark_video);
        bookmark.performClick();
        assertEquals(1, favorites.isFavorite(ID));
        assertEquals("Bookmarked", text(activity, Ids.bookmark_video));
        assertEquals("Video added to Favorites", ShadowToast.getTextOfLatestToast());
        // A second player for the same id already shows "Bookmarked", so the label comes from the
        // store and not from the first activity's state.
        assertEquals("Bookmarked", text(player(true).get(), Ids.bookmark_video));

        // The same button removes the favorite and flips the label and toast back.
        bookmark.performClick();
        assertEquals(0, favorites.isFavorite(ID));
        assertEquals("Bookmark", text(activity, Ids.bookmark_video));
        assertEquals("Video removed from Favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesCopiesAndOpensLinks() {
        VideoPlayerActivity activity = player(true).get();
        activity.findViewById(Ids.share_video).performClick();
        // Share goes through a chooser, so the real share intent is the one wrapped in
        // EXTRA_INTENT; its text is the title, a space and the watch URL.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Coin vanish http://www.youtube.com/watch?v=" + ID, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(Ids.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.youtube.com/watch?v=" + ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the uploader name opens the channel page built from the channelId extra.
        activity.findViewById(Ids.video_uploader).performClick();
        assertEquals(Uri.parse("http://www.youtube.com/channel/UCcoinmaster"), shadowOf(activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + ID));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes starting an intent that nothing resolves fail, so a browser
        // is registered for the exact watch URL first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(Ids.open_youtube).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void layoutFollowsFullscreenAndOrientationAndThePlayerIsReleasedOnStop() {
        ActivityController<VideoPlayerActivity> controller = player(true);
        VideoPlayerActivity activity = controller.get();
        LinearLayout layout = activity.findViewById(R.id.layout);
        View playerView = activity.findViewById(R.id.player);
        View others = activity.findViewById(R.id.other_views);
        LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();

        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        // In portrait the layout stacks vertically, the other views get height 0 and the player
        // keeps WRAP_CONTENT.
        assertEquals(0, others.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, playerParams.height);

        // Fullscreen hides the other views and stretches the player to the whole screen in both
        // directions.
        activity.onFullscreen(true);
        assertEquals(View.GONE, others.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerParams.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerParams.height);

        activity.onFullscreen(false);
        // The same activity's views are read afterwards, so the activity must apply landscape
        // itself: side by side, other views width 0, player weight 1.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.VISIBLE, others.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        assertEquals(0, others.getLayoutParams().width);
        assertEquals(1f, playerParams.weight, 0f);

        // Stopping the activity must release the player, which empties the player view's text.
        controller.pause().stop();
        assertEquals("", text(activity, R.id.player));
    }
}
