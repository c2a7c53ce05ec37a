package com.selvator.magictricks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import youtube.stub.YouTubeStubServer;

/**
 * Starts the stand-ins of stubs/ over their sample data (or another catalogue) and points the
 * app's settings at them; as a rule, for each test.
 */
public final class StubEnvironment extends ExternalResource {
    private final File catalogue;
    public YouTubeStubServer server;

    public StubEnvironment() {
        this(new File("stubs/data/catalogue.json"));
    }

    public StubEnvironment(File catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    protected void before() throws Exception {
        server = new YouTubeStubServer(catalogue, new File("stubs/data/thumb.png"));
        ApiConfig.searchUrl = ApiConfig.searchUrl.replaceFirst("^https?://[^/]+", server.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/data/database.json");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Installs the YouTube app, which the YouTube player stand-in needs to start. */
    public static void installYouTube() {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
    }

    /** Connects or disconnects the active network. */
    public static void setOnline(boolean online) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lays a view out as a tall portrait screen would. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
