/*
 * Each test starts VideoListActivity with a search key and title in its intent, waits until the
 * list has an adapter, and lays the RecyclerView out at 480×4000 so its rows exist as children
 * before it reads or clicks them. Expected rows come from the stub catalogue file, which the stub
 * server searches for the key in title or description, ignoring case. The thumbnail URL is built
 * from the running server because its port is chosen on each run.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvator.magictricks.ui.activities.VideoListActivity;
import com.selvator.magictricks.ui.activities.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category's videos from the YouTube search, and what a row does. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Rule
    public final StubEnvironment stubs = new StubEnvironment();

    private static RecyclerView open(VideoListActivity activity) throws InterruptedException {
        final RecyclerView list = activity.findViewById(R.id.video_list);
        // A set adapter shows that the search answer has arrived. After ten seconds waitFor
        // returns anyway, and the caller then gets a list with no adapter.
        StubEnvironment.waitFor(() -> list.getAdapter() != null);
        // Without a layout pass the RecyclerView has no child rows, so getChildAt would return
        // null.
        StubEnvironment.layOut(list);
        return list;
    }

    private static VideoListActivity list(String key) {
        Intent intent = new Intent().putExtra("key", key).putExtra("title", "Card Tricks");
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    /**
     * Lays out again so the last click's expand state is applied, then returns the index of the
     * last row whose description is visible, or -1 when none is.
     */
    private static int visibleDescription(RecyclerView list) {
        StubEnvironment.layOut(list);
        int shown = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.video_description).getVisibility() == View.VISIBLE) shown = i;
        }
        return shown;
    }

    @Test
    public void listsTheVideosThatTheSearchFindsForTheKey() throws Exception {
        VideoListActivity activity = list("card trick");
        RecyclerView list = open(activity);
        assertEquals("Card Tricks", activity.getTitle().toString());
        // Three catalogue entries contain "card trick". The third row, index 2, is the one checked
        // below.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(2);
        assertEquals("Mind reading card trick", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        assertEquals("Card Craft", ((TextView) row.findViewById(R.id.channel)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingLeavesAnEmptyList() throws Exception {
        // No entry contains the key, so the stub answers with an empty items array and the adapter
        // has zero rows.
        assertEquals(0, open(list("no such trick")).getAdapter().getItemCount());
    }

    @Test
    public void oneRowIsExpandedAtATime() throws Exception {
        RecyclerView list = open(list("card trick"));
        // No row starts expanded. Clicking row 1 while row 0 is open moves the expansion rather
        // than adding a second one, and clicking the open row again closes it.
        assertEquals(-1, visibleDescription(list));
        list.getChildAt(0).findViewById(R.id.expand_button).performClick();
        assertEquals(0, visibleDescription(list));
        list.getChildAt(1).findViewById(R.id.expand_button).performClick();
        assertEquals(1, visibleDescription(list));
        list.getChildAt(1).findViewById(R.id.expand_button).performClick();
        assertEquals(-1, visibleDescription(list));
    }

    @Test
    public void aRowSharesAndOpensThePlayer() throws Exception {
        VideoListActivity activity = list("coin");
        RecyclerView list = open(activity);
        list.getChildAt(0).findViewById(R.id.share_button).performClick();
        // Sharing starts a chooser, and the share intent itself travels inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the title, a space, then the watch URL built from the video id.
        assertEquals("Coin vanish for beginners http://www.youtube.com/watch?v=vid00000004",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // getNextStartedActivity hands out started intents in order. The chooser was already taken
        // above, so this call returns the player intent.
        list.getChildAt(0).findViewById(R.id.video_item).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("vid00000004", player.getStringExtra("id"));
        assertEquals("Coin vanish for beginners", player.getStringExtra("title"));
        assertEquals("Make a coin disappear from your hand. Magic tricks with everyday things.", player.getStringExtra("desc"));
        assertEquals("Coin Master", player.getStringExtra("channel"));
        assertEquals("UCcoinmaster", player.getStringExtra("channelId"));
        assertEquals("2016-11-02T12:00:00.000Z", player.getStringExtra("published"));
        // The thumbnail URL follows the stub's thumbnail format, using the base URL with this
        // run's port.
        assertEquals(stubs.server.baseUrl() + "/vi/vid00000004/hqdefault.png", player.getStringExtra("thumb"));
    }
}
