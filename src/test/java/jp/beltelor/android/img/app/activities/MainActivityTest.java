/*
 * Robolectric test that starts MainActivity against a local SearchServer, checks that the main
 * fragment's MainView and its recycler are shown, then draws the whole window into a bitmap and
 * writes it out as a PNG. Native graphics mode makes draw produce real pixels for that file.
 */
package jp.beltelor.android.img.app.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.fragments.MainFragment;
import jp.beltelor.android.img.stub.SearchServer;
import jp.beltelor.android.img.support.app.ApplicationLib;
import jp.beltelor.android.img.views.MainView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Starts the app as its users meet it and saves what the main screen shows. */
    @Test
    public void startsWithMainScreen() throws Exception {
        // Fails early if application setup did not run before the test.
        assertTrue(ApplicationLib.isInitialized());
        // The app talks to the stand-in search server, not the real hosts.
        SearchServer server = SearchServer.start(0);
        // commit writes synchronously, so the server address is stored before the activity reads
        // its preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("search_server", server.baseUrl()).remove("host").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, such as fragment transactions,
        // before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        assertNotNull(fragment);
        assertTrue(fragment.getView() instanceof MainView);
        assertTrue(fragment.getView().isShown());
        assertNotNull(activity.findViewById(R.id.main_recycler));

        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height when the window has no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory of the test run.
        File shot = new File("target/screenshots/main.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
