/*
 * Opens the detail pager from stored results served by a local SearchServer and checks paging,
 * JPEG, GIF and SVG loading, errors, the slideshow, data saver, zoom and full screen, the source
 * page and saving. setUp points the search_server preference at the server. open inserts the
 * results into the Room store, starts MainActivity, waits for the list to fill and posts an
 * ItemClickEvent as a tap would. loaded polls the pager's inner RecyclerView until the page shows
 * its save or its error button, either of which marks loading as finished.
 */
package jp.beltelor.android.img.app.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.beltelor.android.img.MediaStandIn;
import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.app.widget.DetailPagerAdapter.DetailViewHolder;
import jp.beltelor.android.img.common.events.ItemClickEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.stub.SearchServer;
import jp.beltelor.android.img.utils.ActivityUtil;
import pl.droidsonroids.gif.GifDrawable;

/**
 * NATIVE graphics makes BitmapFactory and Canvas really decode and draw pixels, which the
 * intrinsic-size checks depend on. Config installs the GIF shadow below for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DetailFragmentTest.ShadowGifInfoHandle.class)
public class DetailFragmentTest {
    /** android-gif-drawable's native decoder cannot load on the JVM: the frame is decoded with BitmapFactory. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class ShadowGifInfoHandle {
        /**
         * Each openFile call appends its path, and the returned handle is the 1-based index, so
         * handle 1 means paths.get(0). Nothing removes entries, and the list is static, so it
         * spans all tests in the JVM.
         */
        private static final List<String> paths = new ArrayList<>();

        /**
         * A no-op static initializer keeps class loading from reaching the native library.
         */
        @Implementation protected static void __staticInitializer__() {}

        /**
         * Synchronized with frame because image loads may open files from several loader threads
         * while others read the list.
         */
        @Implementation protected static synchronized long openFile(String path) {
            paths.add(path);
            return paths.size();
        }

        /**
         * Decodes the file again on every call; width, height and rendering each trigger a full
         * decode.
         */
        private static synchronized Bitmap frame(long ptr) {
            return BitmapFactory.decodeFile(paths.get((int) ptr - 1));
        }

        @Implementation protected static int getWidth(long ptr) { return frame(ptr).getWidth(); }

        @Implementation protected static int getHeight(long ptr) { return frame(ptr).getHeight(); }

        /**
         * One frame makes the GifDrawable behave as a still image, with no animation scheduling.
         */
        @Implementation protected static int getNumberOfFrames(long ptr) { return 1; }

        @Implementation protected static long renderFrame(long ptr, Bitmap bitmap) {
            // Draws the decoded frame at the origin into the drawable's own bitmap.
            new Canvas(bitmap).drawBitmap(frame(ptr), 0, 0, null);
            return -1;
        }
    }

    private SearchServer server;
    private ActivityController<MainActivity> controller;
    private ViewPager2 pager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port; baseUrl carries the port that was actually bound.
        server = SearchServer.start(0);
        // commit() is synchronous, so the preference is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("search_server", server.baseUrl()).remove("host").commit();
        // Robolectric's native graphics may abort the JVM when their first image decode runs on a
        // loader thread (JniConstants "Class not found"), so the first one runs here.
        try (InputStream in = new URL(server.baseUrl() + "/thumb/red-cat-png.png").openStream()) {
            BitmapFactory.decodeStream(in);
        }
    }

    @After
    public void tearDown() {
        // The server stops first; the activity may still try requests during teardown.
        server.stop();
        controller.pause().stop().destroy();
    }

    private ImageData item(String id, int w, int h) {
        ImageData d = new ImageData();
        // Builds the full-image path from the id. For example, "red-cat-jpeg" becomes
        // "/img/red-cat-jpeg.jpg", "red-cat-svg" becomes "/img/red-cat-svg.svg", and
        // "red-cat-missing" matches neither rule and stays "/img/red-cat-missing".
        d.imgurl = server.baseUrl() + "/img/" + id.replace("-jpeg", "-jpeg.jpg").replaceFirst("-(png|gif|svg)$", "-$1.$1");
        d.imgrefurl = server.baseUrl() + "/page/" + id;
        d.src = server.baseUrl() + "/thumb/" + id + ".png";
        d.w = w;
        d.h = h;
        d.title = id;
        d.cite = "127.0.0.1";
        // Using the id as the hash keeps every inserted item distinct.
        d.hash = id;
        return d;
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms of real time and then advancing 100 ms of looper time,
     * so about 10 s of virtual time in all.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app with these results and taps the one at position. */
    private MainActivity open(int position, ImageData... items) throws Exception {
        // The results are stored before the activity starts, so its list loads them on creation.
        SearchResultUtil.insert(Arrays.asList(items));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.main_recycler);
        // The check uses at least rather than equals; the tapped position only has to exist in the
        // adapter.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= items.length);
        // Posting the event on the app's event bus with only the position set takes the same path
        // as tapping a grid item.
        EventBusHolder.get().post(ItemClickEvent.newEvent(position, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is looked up only after the detail fragment has been added by the idle above.
        pager = controller.get().findViewById(R.id.frame_pager);
        return controller.get();
    }

    /** The page's holder once its full image has loaded (save button) or failed (error button). */
    private DetailViewHolder loaded(int position) throws Exception {
        // ViewPager2's only child is its internal RecyclerView, which holds the page holders.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        idleUntil(() -> {
            DetailViewHolder h = (DetailViewHolder) rv.findViewHolderForAdapterPosition(position);
            return h != null && (h.frameDownload.getVisibility() == View.VISIBLE || h.frameError.getVisibility() == View.VISIBLE);
        });
        return (DetailViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void opensTappedResultLoadsJpegAndPages() throws Exception {
        MainActivity activity = open(1, item("red-cat-png", 320, 240), item("red-cat-jpeg", 256, 256));
        // The tapped position becomes the current page, and the action bar shows that item's
        // title.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("red-cat-jpeg", activity.getSupportActionBar().getTitle());
        DetailViewHolder h = loaded(1);
        assertEquals(View.VISIBLE, h.frameDownload.getVisibility());
        // An intrinsic width of 256 equals the served image's width, so the full image, not the
        // thumbnail, is shown.
        assertEquals(256, h.image.getDrawable().getIntrinsicWidth());

        pager.setCurrentItem(0);
        idleUntil(() -> "red-cat-png".equals(activity.getSupportActionBar().getTitle()));
        // After swiping back, the CurrentPage setting records page 0.
        assertEquals(0, (int) AppSettings.CurrentPage.get(activity));
    }

    @Test
    public void loadsGifAndSvg() throws Exception {
        open(0, item("red-cat-gif", 96, 64), item("red-cat-svg", 120, 160));
        DetailViewHolder gif = loaded(0);
        // The GIF goes through GifDrawable using the shadow's BitmapFactory decode, so its width
        // of 96 comes from the served file.
        assertTrue(gif.image.getDrawable() instanceof GifDrawable);
        assertEquals(96, gif.image.getDrawable().getIntrinsicWidth());
        DetailViewHolder svg = loaded(1);
        assertEquals(View.VISIBLE, svg.frameDownload.getVisibility());
        // The SVG is rendered at eight times its 120-pixel width, which gives 960.
        assertEquals(120 * 8, svg.image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void brokenImageShowsError() throws Exception {
        open(0, item("red-cat-png", 100, 100), item("red-cat-missing", 100, 100));
        DetailViewHolder h = loaded(0);
        assertEquals(View.VISIBLE, h.frameError.getVisibility());
        h.frameError.performClick();
        // Tapping the error button shows the HTTP status line as a toast, and the toast appears
        // asynchronously.
        idleUntil(() -> "404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, loaded(1).frameError.getVisibility());
    }

    @Test
    public void slideshowAdvancesResumesAfterRecreationAndStopsOnLeaving() throws Exception {
        open(0, item("red-cat-png", 320, 240), item("red-cat-jpeg", 256, 256));
        shadowOf(controller.get()).clickMenuItem(R.id.action_slideshow);
        // Five seconds of looper time is enough for one slideshow step, from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());

        controller.recreate();
        // Recreation replaces the views, so the pager must be looked up again from the new
        // activity.
        pager = controller.get().findViewById(R.id.frame_pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With two pages, the next step after page 1 lands on page 0, which shows the slideshow
        // continued after recreation.
        assertEquals(0, pager.getCurrentItem());

        // Leaving the detail screen ends the slideshow, so the next press starts a new one.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.SlideshowRunning.get(controller.get()));
    }

    @Test
    public void dataSaverLoadsOnlySelectedPage() throws Exception {
        // Data saver is set before the activity starts, so the first page load already sees it.
        AppSettings.DataSaver.set(RuntimeEnvironment.getApplication(), true);
        open(1, item("red-cat-png", 320, 240), item("red-cat-jpeg", 256, 256), item("red-car-png", 160, 120));
        loaded(1);
        // server.requests records each request line. With data saver on, the neighbouring page at
        // position 0 is never fetched, not even after moving on to page 2.
        assertFalse(server.requests.toString().contains("/img/red-cat-png"));
        pager.setCurrentItem(2);
        loaded(2);
        assertFalse(server.requests.toString().contains("/img/red-cat-png"));
    }

    @Test
    public void zoomLocksPagingAndTapTogglesFullScreen() throws Exception {
        MainActivity activity = open(0, item("red-cat-png", 320, 240), item("red-cat-jpeg", 256, 256));
        // Sets ActivityUtil's private static field stop to zero by reflection. Being static, the
        // value stays in place for the rest of the JVM.
        java.lang.reflect.Field stop = ActivityUtil.class.getDeclaredField("stop");
        stop.setAccessible(true);
        stop.set(null, 0L);
        DetailViewHolder h = loaded(0);
        // A zoom of 3 with duration 0 applies at once; being zoomed disables pager swiping and
        // enters full screen, and a zoom back to 1 reverses both.
        h.image.zoomTo(3f, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pager.isUserInputEnabled());
        assertTrue(ActivityUtil.isFullscreen(activity));
        h.image.zoomTo(1f, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.isUserInputEnabled());
        assertFalse(ActivityUtil.isFullscreen(activity));

        // The tap goes to the pager's parent. A down and an up at (50, 50), 50 ms apart, form a
        // single tap, and the tap turns full screen on again.
        View detail = (View) pager.getParent();
        long now = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ActivityUtil.isFullscreen(activity));
    }

    @Test
    public void browsOpensSourcePage() throws Exception {
        MainActivity activity = open(0, item("red-cat-png", 320, 240));
        shadowOf(activity).clickMenuItem(R.id.action_brows);
        // The brows menu item starts an ACTION_VIEW intent for the item's imgrefurl.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.baseUrl() + "/page/red-cat-png", intent.getDataString());
    }

    @Test
    public void saveWritesImageToDownloadFolder() throws Exception {
        // MediaStandIn is registered under the authority "media", so the save goes into its rows
        // and files.
        MediaStandIn media = Robolectric.setupContentProvider(MediaStandIn.class, "media");
        MainActivity activity = open(0, item("red-cat-jpeg", 256, 256));
        loaded(0).frameDownload.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("red-cat-jpeg.jpg"));
        assertEquals("red-cat-jpeg.jpg", media.rows.get(0).getAsString(MediaColumns.DISPLAY_NAME));
        try (InputStream in = new URL(server.baseUrl() + "/img/red-cat-jpeg.jpg").openStream()) {
            // The bytes stored for the row with id 0 must equal the bytes the server serves for
            // the same image.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(media.file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)).toPath()));
        }
    }
}
