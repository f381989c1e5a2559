/*
 * Drives MainActivity under Robolectric to check the settings screen: it switches the result list
 * to masonry with five columns, clears the image cache, and dismisses the floating-button hint.
 * Each test builds a fresh activity in start and tears it down in close. openSettings taps the
 * drawer row and then polls until the fragment tagged AppSettingsFragment.TAG is attached. waitFor
 * advances the paused main looper step by step so that posted work and background results can
 * land, and SearchSettingsDrawerTest reuses it through a static import.
 */
package jp.beltelor.android.img.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.pref.AppSettings;

/** The settings screen opened from the drawer's Settings row, as a user meets it. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and visible, so every view looked up by id exists
        // before a test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void openSettings() {
        activity.findViewById(R.id.navigation_drawer_setting).performClick();
        // The click commits the fragment asynchronously, so the tag lookup is polled rather than
        // asserted right after the click.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AppSettingsFragment.TAG) != null);
    }

    @After
    public void close() {
        // Driving the activity through to destroy frees it, so the next test's fresh activity
        // starts from a clean lifecycle.
        controller.pause().stop().destroy();
    }

    /**
     * Polls done up to 200 times. Each round advances the main looper's clock by 50 ms and sleeps
     * 20 ms of real time so background threads can post their results, which allows at most about
     * 10 s of virtual time. An interrupt becomes an AssertionError.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The final check turns a timeout into a failed test instead of a silent return.
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Running the queued main-thread tasks lets the click's handlers finish before the next
        // lookup or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void displayModeAndColumnsChangeTheResultList() {
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // With fresh settings the list starts as a plain grid, so the later
        // StaggeredGridLayoutManager check shows a real change.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        openSettings();

        click(R.id.app_settings_display_mode);
        click(R.id.app_settings_display_mode_masonry);
        click(R.id.app_settings_column_count);
        SeekBar seek = activity.findViewById(R.id.app_settings_column_count_seek);
        // The assertion below expects a span count of 5 for progress 4, so the stored column count
        // is the progress plus one.
        seek.setProgress(4);
        // setProgress from code does not call onStopTrackingTouch, so the test calls the
        // registered listener directly, as a lifted finger would.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Going back closes the settings screen; the layout manager is read only after the looper
        // has idled.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.LayoutManager manager = list.getLayoutManager();
        assertTrue(manager instanceof StaggeredGridLayoutManager);
        assertEquals(5, ((StaggeredGridLayoutManager) manager).getSpanCount());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheShownSize() throws Exception {
        // One 2000-byte file in the app's cache directory, so the subtitle should report exactly
        // one file.
        File cached = new File(CacheLib.getCacheDir(activity), "tmp.1.img");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2000]);
        }
        openSettings();
        TextView size = activity.findViewById(R.id.app_settings_clear_cache).findViewById(R.id.text_subtitle);
        // The size text is filled in asynchronously after the screen opens, so it is polled.
        waitFor(() -> size.getText().toString().startsWith("1 files"));

        click(R.id.app_settings_clear_cache);
        String empty = activity.getString(R.string.message_cache_directory_empty);
        // The subtitle switches to the empty-cache message only after the clear has run, and the
        // file itself must be gone too.
        waitFor(() -> empty.contentEquals(size.getText()));
        assertFalse(cached.exists());
    }

    /** The hint shows until the user answers it; Close keeps the floating buttons. */
    @Test
    public void floatingButtonHintShowsUntilAnswered() {
        // On a first launch with default preferences the hint frame is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_use_floating_button).getVisibility());
        click(R.id.button_close_use_floating_button);
        assertEquals(View.GONE, activity.findViewById(R.id.frame_use_floating_button).getVisibility());
        assertTrue(AppSettings.UseFloatingButton.get(activity));
    }
}
