/*
 * Robolectric test of the share flow. A JPEG fetched from the local SearchServer is saved in the
 * cache directory and shared to ShareActivity, which starts MainActivity; that activity is then
 * built from the started intent, uploads the image and shows the search results. The server's
 * request log shows which calls the app made.
 */
package jp.beltelor.android.img.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import jp.beltelor.android.img.app.application.MainApplication;
import jp.beltelor.android.img.app.fragments.MainFragment;
import jp.beltelor.android.img.stub.SearchServer;
import jp.beltelor.android.img.views.MainView;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** An image shared to the app opens MainActivity, which searches by it. */
    @Test
    public void sharedImageIsSearched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchServer server = SearchServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("search_server", server.baseUrl()).remove("host").commit();
        File file = new File(app.getCacheDir(), "green-tree-jpeg.jpg");
        // Fetching the image over HTTP gives a real JPEG file that a file uri can point to.
        try (InputStream in = new URL(server.baseUrl() + "/img/green-tree-jpeg.jpg").openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }

        // Other content is not taken.
        Robolectric.buildActivity(ShareActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))).create();
        // A text/plain share starts no activity, so nothing is queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // ShareActivity finishes during create, after starting MainActivity with the intent read
        // on the next line.
        assertTrue(Robolectric.buildActivity(ShareActivity.class, share).create().get().isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // After setup, MainApplication.sSharedUri is expected to be cleared.
        assertNull(MainApplication.sSharedUri);
        MainView view = (MainView) controller.get().getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).getView();
        // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each time
        // so results posted from other threads reach the view, until 24 results are shown.
        for (int i = 0; i < 200 && view.getCount() != 24; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(24, view.getCount());
        // The upload followed by a search carrying the simg value shows the image went through the
        // search-by-image path.
        assertTrue(server.requests.contains("POST /searchbyimage/upload"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /search?") && r.contains("simg:CAEgreen-tree-jpeg")));
        // Ends the activity's lifecycle before the server is stopped.
        controller.pause().stop().destroy();
        server.stop();
    }
}
