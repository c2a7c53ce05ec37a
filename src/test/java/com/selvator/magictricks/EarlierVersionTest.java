/*
 * Robolectric tests for VideoListLoader, ListViewAdapter, PlayerActivity, DataBaseHelper,
 * HomeFragment and the AlarmReceiver of this package. A 60-item JSON catalogue is handed to the
 * StubEnvironment rule, and the loader and grid tests expect its first 50 items on the first load
 * and the remaining 10 after one more page. Background work is awaited with
 * StubEnvironment.waitFor, and main-looper work with an explicit idle.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvator.magictricks.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The classes kept from the earlier version. */
@RunWith(RobolectricTestRunner.class)
public class EarlierVersionTest {
    @Rule
    public final StubEnvironment stubs = new StubEnvironment(feedCatalogue());

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written by the loader's listener and polled by waitFor; null until the first delivery.
     */
    private List<Videos> loaded;

    /** 60 videos that the feed's query finds, so that it answers a full page and part of another. */
    private static File feedCatalogue() {
        try {
            StringBuilder json = new StringBuilder("[");
            // Ids are zero-padded to two digits, so i = 3 gives "feed03" and i = 60 gives
            // "feed60"; the duration is i seconds.
            for (int i = 1; i <= 60; i++) {
                json.append(i > 1 ? "," : "").append(String.format("{\"id\":\"feed%02d\",\"title\":\"Trick %d\","
                        + "\"description\":\"Magic tricks\",\"channelId\":\"UC\",\"channelTitle\":\"C\","
                        + "\"publishedAt\":\"2017-03-01T10:00:00.000Z\",\"duration\":%d}", i, i, i));
            }
            // A new temp file is written for each test instance, since the rule field is
            // initialized per instance.
            File file = File.createTempFile("feed", ".json");
            Files.write(file.toPath(), json.append("]").toString().getBytes("UTF-8"));
            return file;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> ids(List<Videos> videos) {
        List<String> ids = new ArrayList<String>();
        for (Videos video : videos) ids.add(video.getID());
        return ids;
    }

    /**
     * Both bounds are inclusive: feedIds(51, 60) holds 10 ids.
     */
    private static HashSet<String> feedIds(int from, int to) {
        HashSet<String> ids = new HashSet<String>();
        for (int i = from; i <= to; i++) ids.add(String.format("feed%02d", i));
        return ids;
    }

    @Test
    public void theLoaderAppendsTheNextPageOnAContentChange() throws Exception {
        VideoListLoader loader = new VideoListLoader(context);
        // The listener only stores the delivered list; the assertions read it from the test
        // thread.
        loader.registerListener(0, new Loader.OnLoadCompleteListener<List<Videos>>() {
            @Override
            public void onLoadComplete(Loader<List<Videos>> l, List<Videos> data) {
                loaded = data;
            }
        });
        loader.startLoading();
        StubEnvironment.waitFor(() -> loaded != null);
        List<String> first = ids(loaded);
        // Compared as sets, so the order within the first page is not checked.
        assertEquals(feedIds(1, 50), new HashSet<String>(first));

        // A content change makes the loader load again; the test expects the next page appended,
        // 50 + 10 = 60 items.
        loader.onContentChanged();
        StubEnvironment.waitFor(() -> loaded.size() > 50);
        List<String> both = ids(loaded);
        assertEquals(60, both.size());
        // The first 50 entries must stay in place and in order, so the second load has to keep the
        // first page unchanged at the front.
        assertEquals(first, both.subList(0, 50));
        assertEquals(feedIds(51, 60), new HashSet<String>(both.subList(50, 60)));
    }

    @Test
    public void theGridAdapterShowsDurationsAndOpensPlayerActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListViewAdapter adapter = new ListViewAdapter(activity);
        adapter.setData(Arrays.asList(new Videos("feed03", "Trick 3", "3725", "http://127.0.0.1/t.png"),
                new Videos("feed04", "Trick 4", "65", "http://127.0.0.1/t.png")));
        GridView grid = new GridView(activity);
        // 3725 seconds is 1 h, 2 min and 5 s, so it shows as "1:02:05"; 65 seconds has no hour
        // part and shows as "1:05".
        assertEquals("1:02:05", ((TextView) adapter.getView(0, null, grid).findViewById(R.id.dur)).getText().toString());
        View item = adapter.getView(1, null, grid);
        assertEquals("1:05", ((TextView) item.findViewById(R.id.dur)).getText().toString());

        // Tapping a cell must start PlayerActivity with that item's title, id, thumbnail and raw
        // duration string as extras.
        item.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Trick 4", started.getStringExtra("title"));
        assertEquals("feed04", started.getStringExtra("id"));
        assertEquals("http://127.0.0.1/t.png", started.getStringExtra("thumb"));
        assertEquals("65", started.getStringExtra("dur"));
    }

    @Test
    public void playerActivityWithoutTheYouTubeAppAsksForIt() {
        // Without installYouTube the player cannot start, and its dialog is expected to ask for an
        // upgrade of the YouTube app.
        Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("id", "feed01")).setup();
        // Draining the main looper runs work posted during setup before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Upgrade Youtube App", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void playerActivityPlaysAndTheLikeButtonTogglesTheFavorite() {
        StubEnvironment.installYouTube();
        Intent intent = new Intent().putExtra("id", "feed01").putExtra("title", "Trick 1").putExtra("dur", "1");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // In this test setup the player view is a TextView whose text is the id it was given.
        assertEquals("feed01", ((TextView) activity.findViewById(R.id.youtubeplayer)).getText().toString());

        View like = activity.findViewById(R.id.likeButton);
        // The like button toggles: the first tap stores feed01 through DataBaseHelper, the second
        // removes it.
        like.performClick();
        assertEquals(1, new DataBaseHelper(context).checkFav("feed01"));
        like.performClick();
        assertEquals(0, new DataBaseHelper(context).checkFav("feed01"));
    }

    private GridView homeFragmentGrid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so gridview exists when findViewById
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        return activity.findViewById(R.id.gridview);
    }

    @Test
    public void homeFragmentOfflineShowsTheRetryPanelAndOnlineFillsTheGrid() throws Exception {
        // Each call builds its own activity, so the offline and online fragments see only the
        // network state set before them.
        StubEnvironment.setOnline(false);
        View offline = homeFragmentGrid().getRootView();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.refrel).getVisibility());

        StubEnvironment.setOnline(true);
        GridView grid = homeFragmentGrid();
        StubEnvironment.waitFor(() -> grid.getAdapter().getCount() > 0);
        // 50 of the 60 catalogue items: the first page only.
        assertEquals(50, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(grid.getRootView().findViewById(R.id.refrel).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theEarlierAlarmReceiverPostsANotificationThatOpensMainActivity() throws Exception {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This is the AlarmReceiver of this package, not the one under recievers that ReminderTest
        // uses.
        new AlarmReceiver().onReceive(context, new Intent());
        StubEnvironment.waitFor(() -> shadowOf(notifications).size() > 0);
        // The receiver is expected to post under notification id 1, and tapping that notification
        // opens MainActivity.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
