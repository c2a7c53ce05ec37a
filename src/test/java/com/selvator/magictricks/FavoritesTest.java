/*
 * Robolectric tests of the Favorites tab and FavoritesDatabase. A favorite is made with the
 * player's bookmark button or written to the store directly, then the tab is opened from
 * MainActivity and its list, empty text and retry panel are checked. Two tests open
 * FavoritesDatabase over a store that DataBaseHelper or a hand-made SQLite file left and check
 * which columns survive.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvator.magictricks.ResourceIds.Ids;
import com.selvator.magictricks.card.VideoItem;
import com.selvator.magictricks.data.FavoritesDatabase;
import com.selvator.magictricks.ui.activities.MainActivity;
import com.selvator.magictricks.ui.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Favorites tab and the favorites store. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MainActivity favoritesTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab click only commits the fragment swap; idling the main looper runs it, and layOut
        // lets the RecyclerView create its rows so getChildAt works.
        activity.findViewById(R.id.tab_favorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StubEnvironment.layOut(activity.findViewById(R.id.gridview2));
        return activity;
    }

    private static VideoItem video(String id) {
        // Fills every field, so a stored video carries channel, channel id and publish date too.
        return new VideoItem(id, "Rope through neck", "A rope passes.", "http://127.0.0.1/t.png", "Stage Magic", "UCstage", "2020-09-30T20:20:00.000Z");
    }

    @Test
    public void aVideoBookmarkedInThePlayerShowsAndOpensThePlayer() {
        Intent intent = new Intent().putExtra("id", "vid00000007").putExtra("title", "Rope through neck");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The bookmark button writes the video to the favorites store that the tab then reads.
        player.findViewById(Ids.bookmark_video).performClick();

        MainActivity activity = favoritesTab();
        RecyclerView list = activity.findViewById(R.id.gridview2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nofav).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Rope through neck", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        // A tap on the row must start VideoPlayerActivity with the stored id.
        row.findViewById(R.id.video_item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid00000007", started.getStringExtra("id"));
    }

    @Test
    public void noFavoritesShowsTheNofavText() {
        // With nothing stored, nofav shows and the list is hidden.
        MainActivity activity = favoritesTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nofav).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridview2).getVisibility());
    }

    @Test
    public void offlineTheRetryPanelLoadsOnceTheNetworkIsBackAndRefreshReloads() {
        StubEnvironment.setOnline(false);
        MainActivity activity = favoritesTab();
        View panel = activity.findViewById(R.id.refrel);
        View retry = panel.findViewById(R.id.imageButton1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // While offline a retry leaves the panel up; only a retry after the network is back hides
        // it and loads the still empty favorites.
        retry.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        StubEnvironment.setOnline(true);
        retry.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nofav).getVisibility());

        new FavoritesDatabase(context).addVideo(video("vid00000007"));
        // favrefresh reloads from the store, so the row written outside the tab appears without
        // reopening it.
        activity.findViewById(R.id.favrefresh).performClick();
        RecyclerView list = activity.findViewById(R.id.gridview2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anUpgradeKeepsTheRowsOfTheEarlierStoreAndRemovalTakesEveryRowOfAVideo() {
        DataBaseHelper earlier = new DataBaseHelper(context);
        earlier.addFav(new Videos("vid00000003", "Mind reading card trick", "3725", "http://127.0.0.1/t.png"));
        // Closing the helper lets FavoritesDatabase open the store fresh; its getAllVideos must
        // return the row the helper wrote.
        earlier.close();

        FavoritesDatabase favorites = new FavoritesDatabase(context);
        List<VideoItem> kept = favorites.getAllVideos();
        assertEquals(1, kept.size());
        assertEquals("vid00000003", kept.get(0).getID());
        assertEquals("Mind reading card trick", kept.get(0).getTitle());
        // Only id, title and image are checked; the duration string of the Videos row is not.
        assertEquals("http://127.0.0.1/t.png", kept.get(0).getImg());

        favorites.addVideo(video("vid00000007"));
        favorites.addVideo(video("vid00000007"));
        // The id is added twice; removal must take every row of it while the vid00000003 row
        // stays, leaving one video.
        favorites.removeVideo("vid00000007");
        assertEquals(0, favorites.isFavorite("vid00000007"));
        assertEquals(1, favorites.getAllVideos().size());
    }

    @Test
    public void anUpgradeFromAStoreWithEveryColumnKeepsTheChannelAndPublishedDate() {
        // FavoritesDatabase.onCreate builds its own tables in the file named myfav, so the row
        // below uses its column names.
        SQLiteDatabase earlier = context.openOrCreateDatabase("myfav", Context.MODE_PRIVATE, null);
        new FavoritesDatabase(context).onCreate(earlier);
        ContentValues row = new ContentValues();
        row.put("vid", "vid00000007");
        row.put("channel", "Stage Magic");
        row.put("channel_id", "UCstage");
        row.put("published", "2020-09-30T20:20:00.000Z");
        earlier.insert("favlist", null, row);
        // The file's user version is set to 27 before closing, and the next FavoritesDatabase open
        // sees that version.
        earlier.setVersion(27);
        earlier.close();

        // Opening through FavoritesDatabase must keep the channel, channel id and published
        // columns of the hand-written row.
        VideoItem kept = new FavoritesDatabase(context).getAllVideos().get(0);
        assertEquals("Stage Magic", kept.getChannel());
        assertEquals("UCstage", kept.getChannelId());
        assertEquals("2020-09-30T20:20:00.000Z", kept.getPublished());
    }
}
