/*
 * Runs image-based searches through MainActivity against a local SearchServer and checks them by
 * the request lines the server records and by the result count the main view shows. pick writes a
 * served image into the cache directory, answers the document picker with that file's URI, and
 * expects ImageUploadFragment to appear. openFirstOfRedCat runs a typed search and opens the
 * detail screen, from which the similar, other-size and related searches start. backToQuery checks
 * that back runs the typed search again.
 */
package jp.beltelor.android.img.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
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
import java.util.function.BooleanSupplier;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.common.events.ItemClickEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.stub.SearchServer;
import jp.beltelor.android.img.views.MainView;

/** Searches by a picked or shared image, similar, other-size and related images, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchTest {
    private SearchServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = SearchServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("search_server", server.baseUrl()).remove("host").commit();
    }

    @After
    public void tearDown() {
        // The activity is torn down before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setup() leaves posted tasks on the paused main looper, and they are run here before the
        // menu is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(String name) throws Exception {
        Uri uri = imageFile(name);
        shadowOf(activity).clickMenuItem(R.id.action_image);
        // The picker is started for a result, so the test reads it from that queue and then
        // answers it with receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null fragment shows the upload began.
        assertNotNull(upload());
    }

    private Fragment upload() {
        return activity.getSupportFragmentManager().findFragmentByTag(ImageUploadFragment.TAG);
    }

    /** Searches "red cat" as typed, then opens the first result in the detail viewer. */
    private void openFirstOfRedCat() throws Exception {
        start();
        ViewClickEvent go = new ViewClickEvent(R.id.search_go_btn);
        go.query = "red cat";
        EventBusHolder.get().post(go);
        // The server returns four results for the typed "red cat".
        waitFor(() -> mainView().getCount() == 4);
        EventBusHolder.get().post(ItemClickEvent.newEvent(0, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DetailFragment.TAG));
    }

    /** Back leaves an image search for the typed query. */
    private void backToQuery() throws Exception {
        // Only requests made after the back press count, so the earlier typed search cannot
        // satisfy the check.
        int before = server.requests.size();
        activity.onBackPressed();
        // A search with q=red and no "img:" token is the plain typed query, not one of the image
        // searches.
        BooleanSupplier searchedAgain = () -> server.requests.subList(before, server.requests.size()).stream()
                .anyMatch(r -> r.startsWith("GET /search?") && r.contains("q=red") && !r.contains("img:")) && mainView().getCount() == 4;
        waitFor(searchedAgain);
        // The earlier list may still be shown until its deletion reaches the view; the new one must
        // stand after that.
        Thread.sleep(500);
        waitFor(searchedAgain);
    }

    private Uri imageFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = new URL(server.baseUrl() + "/img/" + name).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return Uri.fromFile(file);
    }

    /**
     * Each of up to 200 rounds runs the queued main-thread tasks and then sleeps 50 ms of real
     * time. A last idle before the assertion catches results posted during the final sleep.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private boolean searched(String token) {
        // Matches a substring of any recorded search request line, such as a token in its query
        // string.
        return server.requests.stream().anyMatch(r -> r.startsWith("GET /search?") && r.contains(token));
    }

    private MainView mainView() {
        // MainFragment's root view is a MainView, whose getCount gives the number of results
        // shown.
        return (MainView) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).getView();
    }

    @Test
    public void searchesByPickedImage() throws Exception {
        start();
        pick("blue-car-png.png");
        // The uploaded file's name appears in the next search after a "simg:CAE" prefix, and the
        // server answers it with 24 results.
        waitFor(() -> searched("simg:CAEblue-car-png") && mainView().getCount() == 24);
        assertTrue(server.requests.contains("POST /searchbyimage/upload"));
        // Once the search has started, the upload fragment has been removed.
        assertNull(upload());
    }

    @Test
    public void cancelledUploadGoesBack() throws Exception {
        start();
        pick("purple-house-gif.gif");
        waitFor(() -> server.requests.contains("POST /searchbyimage/upload"));
        activity.findViewById(R.id.button_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(upload());
        // About 3 s of real time with idles in between gives a late search the chance to appear
        // before the assertion that none was made.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("GET /search?")));
        // After the cancel, the main screen's view is present again.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).getView());
    }

    @Test
    public void searchesSimilarImagesThenOtherSizes() throws Exception {
        openFirstOfRedCat();
        shadowOf(activity).clickMenuItem(R.id.action_similar_image);
        // A similar-image search first resolves the image through GET /searchbyimage?image_url=
        // and then searches with a "simg:CAE" token, which gives 24 results.
        waitFor(() -> searched("simg:CAEred-cat-") && mainView().getCount() == 24);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /searchbyimage?image_url=")));

        activity.findViewById(R.id.similar_image_size).performClick();
        // The other-sizes button searches with a "simg:CAQ" token, which gives 4 results.
        waitFor(() -> searched("simg:CAQred-cat-") && mainView().getCount() == 4);
        backToQuery();
    }

    @Test
    public void searchesRelatedImages() throws Exception {
        openFirstOfRedCat();
        shadowOf(activity).clickMenuItem(R.id.action_related_images);
        // The related-images search uses an "rimg:" token and yields 20 results.
        waitFor(() -> searched("rimg:red-cat-") && mainView().getCount() == 20);
        backToQuery();
    }

    /** A rotation while uploading keeps the search going. */
    @Test
    public void uploadOutlivesRotation() throws Exception {
        start();
        pick("purple-house-gif.gif");
        waitFor(() -> server.requests.contains("POST /searchbyimage/upload"));
        controller.recreate();
        // recreate makes a new activity, and the field is replaced so that mainView reads the new
        // fragment manager.
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> searched("simg:CAEpurple-house-gif") && mainView().getCount() == 24);
    }
}
