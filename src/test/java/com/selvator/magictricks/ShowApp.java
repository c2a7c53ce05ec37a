/*
 * Builds MainActivity under Robolectric with native graphics and re-lays out its decor view until
 * every home-card thumbnail has a drawable. It then walks the same view tree twice: once to print
 * the visible, non-empty texts, and once through draw onto an ARGB bitmap that is written out as
 * PNG.
 */
package com.selvator.magictricks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvator.magictricks.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): opens MainActivity on the stand-ins' sample data, prints the
 * texts on the screen and saves it as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
    /**
     * The rule starts the stub server and redirects the app's search URL, HTTP proxy and database
     * file before show runs.
     */
    @Rule
    public final StubEnvironment stubs = new StubEnvironment();

    @Test
    public void show() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // waitFor gives up after about ten seconds and returns anyway, so the picture may still
        // lack thumbnails. Measuring and laying out at the decor view's own size on each pass
        // makes rows bound since the last pass exist before imagesShown looks for them.
        StubEnvironment.waitFor(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            return imagesShown(screen);
        });
        System.out.println("Screen texts:");
        printTexts(screen);
        // The decor view must already have a size, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist, since
        // FileOutputStream does not create folders.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Returns true when every thumbnail ImageView in the subtree has a drawable. It also returns
     * true when there are none, so a screen with no cards passes at once.
     */
    private static boolean imagesShown(View view) {
        if (view instanceof ImageView && view.getId() == R.id.home_card_thumb) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesShown(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static void printTexts(View view) {
        // A hidden or gone view also skips its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
