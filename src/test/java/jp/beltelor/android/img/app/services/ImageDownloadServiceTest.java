/*
 * Checks selecting search results in the main grid and downloading them through
 * ImageDownloadService against a local SearchServer, with MediaStandIn registered as the media
 * provider. Results are written straight to the Room store and read back through
 * SearchResultViewModel, whose selected list shows what long presses and taps chose. The download
 * button only queues a service intent, so each test builds and starts the service from that intent
 * itself, then waits for the notification text and each row's status. Further tests cover a
 * truncated response, the select-all cap, clearing the selection on back, and the tree picker.
 */
package jp.beltelor.android.img.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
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
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.models.viewmodel.SearchResultViewModel;
import jp.beltelor.android.img.stub.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SearchServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SearchResultViewModel model;

    @Before
    public void setUp() throws Exception {
        server = SearchServer.start(0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The ViewModel is scoped to the activity, so this is the same instance the activity's
        // fragments use.
        model = new ViewModelProvider(activity).get(SearchResultViewModel.class);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Results as the loaders store them, with image URLs on the stand-in server. */
    private void showResults(String... ids) {
        List<ImageData> list = new ArrayList<>();
        for (String id : ids) {
            ImageData data = new ImageData();
            data.imgurl = server.baseUrl() + "/img/" + id;
            // The thumbnail name is the id with everything from the first dot replaced. For
            // example, "blue-cat-jpeg.jpg" becomes "blue-cat-jpeg.png", and "red-cat-png.png?7"
            // becomes "red-cat-png.png".
            data.src = server.baseUrl() + "/thumb/" + id.replaceFirst("\\..*", ".png");
            data.hash = StringUtil.hash(data.imgurl);
            list.add(data);
        }
        SearchResultUtil.insert(list);
        // The LiveData updates asynchronously after the insert, so the count is polled.
        waitFor(() -> results().size() == ids.length);
    }

    private List<SearchResultJoin> results() {
        // Page 0's LiveData holds null before its first emission, and that is treated as an empty
        // list.
        List<SearchResultJoin> list = model.getSearchResults(0).getValue();
        return list == null ? new ArrayList<>() : list;
    }

    private int selected() {
        return model.selectSelectedList(0).size();
    }

    /**
     * Same polling as AppSettingsFragmentTest.waitFor, up to 200 rounds of 50 ms looper time plus
     * 20 ms of sleep, except that an interrupt becomes a RuntimeException.
     */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The touch area of the item shown at position; long is a long press. */
    private void press(int position, boolean longPress) {
        RecyclerView recycler = activity.findViewById(R.id.main_recycler);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        // frame_grid_item is the view in each cell that takes clicks and long clicks.
        View touch = recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame_grid_item);
        if (longPress) {
            // A long press starts selection with this item; after that, plain taps add items, so
            // press(0, true) then press(2, false) leaves two selected.
            touch.performLongClick();
        } else {
            touch.performClick();
        }
        // 300 ms of looper time lets the click handlers and any posted updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void downloadsTheSelectedResults() throws Exception {
        // The query "cat" names the sub-folder the files are saved in.
        GoogleSearchSettings.setQuery(app, "cat");
        Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
        showResults("red-cat-png.png", "blue-cat-jpeg.jpg", "green-cat-gif.gif");
        press(0, true);
        press(2, false);
        waitFor(() -> selected() == 2);

        activity.findViewById(R.id.frame_download_parent).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // The click only records the service intent, so the test creates the service and delivers
        // startCommand with flags 0 and start id 1 itself.
        Robolectric.buildService(ImageDownloadService.class, intent).create().startCommand(0, 1);

        // The expected notification text is message_downloaded formatted with the count 2.
        String done = app.getString(R.string.message_downloaded, 2);
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && done.equals(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // Android 12+ refuses a PendingIntent without a mutability flag.
        PendingIntent open = shadowOf(manager).getAllNotifications().get(0).contentIntent;
        assertTrue((shadowOf(open).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // Status stays null until the service writes it; downloaded rows get 1, the unselected row
        // keeps null, and the selection is emptied.
        waitFor(() -> results().get(0).status != null && results().get(2).status != null);
        assertEquals(Integer.valueOf(1), results().get(0).status);
        assertEquals(null, results().get(1).status);
        assertEquals(Integer.valueOf(1), results().get(2).status);
        assertEquals(0, selected());

        // Saved in the query's sub-folder (create_sub_directory is on by default).
        File[] files = new File(app.getFilesDir(), "Pictures/ImageSearch/cat").listFiles();
        // Exactly the two selected images are saved.
        assertEquals(2, files.length);
        for (int i : new int[]{0, 2}) {
            byte[] served;
            try (InputStream in = new URL(results().get(i).imgUrl).openStream()) {
                served = in.readAllBytes();
            }
            boolean found = false;
            for (File file : files) {
                // The file names are not checked; each served image only has to match the bytes of
                // some saved file.
                found |= Arrays.equals(served, Files.readAllBytes(file.toPath()));
            }
            assertTrue(results().get(i).imgUrl, found);
        }
    }

    @Test
    public void aDownloadCutShortCountsAsFailed() throws Exception {
        // Promises 1000 bytes and closes the connection after 100.
        ServerSocket cut = new ServerSocket(0);
        new Thread(() -> {
            try (Socket socket = cut.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads and discards the request headers up to the blank line before answering.
                while (!in.readLine().isEmpty()) {
                }
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: 1000\r\n\r\n".getBytes());
                // Only 100 of the promised 1000 bytes are sent, and then the socket closes when
                // the try block ends.
                socket.getOutputStream().write(new byte[100]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
        ImageData data = new ImageData();
        data.imgurl = "http://localhost:" + cut.getLocalPort() + "/cut.png";
        data.hash = StringUtil.hash(data.imgurl);
        SearchResultUtil.insert(Arrays.asList(data));
        waitFor(() -> results().size() == 1);
        press(0, true);
        waitFor(() -> selected() == 1);

        activity.findViewById(R.id.frame_download_parent).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(ImageDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // With the only download failed, the notification reports a count of 0.
        String done = app.getString(R.string.message_downloaded, 0);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && done.equals(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        waitFor(() -> results().get(0).status != null);
        // Status 2 marks the cut-short download as failed, where a success would give 1.
        assertEquals(Integer.valueOf(2), results().get(0).status);
        cut.close();
    }

    @Test
    public void selectAllStopsAtTheCap() {
        String[] ids = new String[105];
        for (int i = 0; i < ids.length; i++) {
            // The "?i" suffix makes each of the 105 URLs, and so each hash, distinct while they
            // all serve the same image.
            ids[i] = "red-cat-png.png?" + i;
        }
        showResults(ids);
        press(0, true);
        activity.findViewById(R.id.frame_select_all_parent).performClick();
        // Select all stops at 100 of the 105 results.
        waitFor(() -> selected() == 100);
        // A further 500 ms shows that no later additions push the count past 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(100, selected());
    }

    @Test
    public void backLeavesSelectionAndClearsIt() {
        showResults("red-cat-png.png", "blue-cat-jpeg.jpg");
        press(0, true);
        press(1, false);
        waitFor(() -> selected() == 2);
        View selectAll = activity.findViewById(R.id.frame_select_all_parent);
        // The select-all control is visible only while a selection is active and becomes INVISIBLE
        // after back clears it.
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        activity.onBackPressed();
        waitFor(() -> selected() == 0);
        assertEquals(View.INVISIBLE, selectAll.getVisibility());
    }

    @Test
    public void otherFolderStoresThePickedTree() {
        activity.findViewById(R.id.app_settings_download_directory_type_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures");
        // Answering the tree picker with this URI stores it as the download directory and switches
        // the directory type to other.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree, AppSettings.DownloadDirectoryUri.get(app));
        assertEquals(Integer.valueOf(AppSettings.DownloadDirectoryTypeImpl.DOWNLOAD_DIRECTORY_TYPE_OTHER), AppSettings.DownloadDirectoryType.get(app));
    }
}
