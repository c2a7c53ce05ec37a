/*
 * Checks the Home tab of MainActivity: the card list shown at launch and the intent a card tap
 * starts. The test runs under the StubEnvironment rule without a catalogue file and expects three
 * cards, the second titled Coin Tricks.
 */
package com.selvator.magictricks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvator.magictricks.ui.activities.MainActivity;
import com.selvator.magictricks.ui.activities.VideoListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app opens on Home with the database's cards; a tap opens that category. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final StubEnvironment stubs = new StubEnvironment();

    @Test
    public void opensOnHomeWithTheCardsAndATapOpensTheCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.routine_recycler_view);
        // Laying out the RecyclerView creates its row views, so getChildAt(1) is the second card.
        StubEnvironment.layOut(cards);
        assertEquals(3, cards.getAdapter().getItemCount());
        TextView title = cards.getChildAt(1).findViewById(R.id.home_card_title);
        assertEquals("Coin Tricks", title.getText().toString());

        cards.getChildAt(1).performClick();
        // The card's key and title travel as the "key" and "title" extras that VideoListActivity
        // reads in onCreate.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("coin", started.getStringExtra("key"));
        assertEquals("Coin Tricks", started.getStringExtra("title"));
    }
}
