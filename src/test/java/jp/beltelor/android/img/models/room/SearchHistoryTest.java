/*
 * Checks the search history store through the screens and events that change it: searches posted
 * on the event bus, the searcher's list with its clear buttons, the copy menu, the settings clear
 * button and clear-on-exit. Each test runs MainActivity against a local SearchServer, adds rows
 * through SearchHistoryUtil where it needs them, and confirms the stored rows, newest first, with
 * waitHistory. History reads and writes report back through callbacks, so every check polls,
 * mixing short real sleeps with main-looper time.
 */
package jp.beltelor.android.img.models.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.models.room.lib.SearchHistory;
import jp.beltelor.android.img.stub.SearchServer;

/** Search history jobs, driven through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private SearchServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = SearchServer.start(0);
        // Stored before MainActivity is built, so searches go to the local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("search_server", server.baseUrl()).remove("host").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchAddsOneRowPerQuery() throws Exception {
        search("cats");
        waitHistory("cats");
        search("dogs");
        waitHistory("dogs", "cats");
        // Searching cats again moves it to the front instead of adding a second row: one row per
        // query, ordered by last use.
        search("cats");
        waitHistory("cats", "dogs");
    }

    @Test
    public void searchScreenListsHistoryAndDeletesOneRow() throws Exception {
        addHistory("cats", "dogs");
        shadowOf(activity).clickMenuItem(R.id.action_search_main);
        idleFor(600);
        SearchView searchView = (SearchView) activity.getSupportActionBar().getCustomView();
        // Typing and then clearing the query makes the searcher list the whole history, newest
        // first.
        searchView.setQuery("ca", false);
        searchView.setQuery("", false);
        RecyclerView list = activity.findViewById(R.id.recycler_suggestion);
        waitRows(list, "dogs", "cats");

        // The first child is dogs, the newest row; its clear button must remove that row both from
        // the list and from the store.
        View clear = list.getChildAt(0).findViewById(R.id.clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        waitRows(list, "cats");
        waitHistory("cats");
    }

    @Test
    public void copyMenuCopiesAllHistory() throws Exception {
        addHistory("cats", "dogs");
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying reads the history asynchronously, so the loop waits up to 500 rounds for a clip;
        // the clip joins all queries newest first with a newline.
        for (int i = 0; i < 500 && !cm.hasPrimaryClip(); i++) {
            idleFor(10);
        }
        assertEquals("dogs\ncats", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsClearHistory() throws Exception {
        addHistory("cats");
        // Posting the drawer's settings click opens the settings screen, whose clear button is
        // then looked up in the activity.
        EventBusHolder.get().post(new ViewClickEvent(R.id.navigation_drawer_setting));
        idle();
        activity.findViewById(R.id.app_settings_clear_history).performClick();
        waitHistory();
    }

    @Test
    public void exitClearsHistoryWhenSet() throws Exception {
        addHistory("cats");
        // With the setting on, finishing and destroying the activity must clear the history;
        // waitHistory with no queries waits for an empty store.
        AppSettings.ClearHistoryOnExit.set(activity, true);
        activity.finish();
        controller.pause().stop().destroy();
        waitHistory();
    }

    private void search(String query) {
        // Posts a click event for search_go_btn that carries the query; idle lets the handlers on
        // the main looper run the search.
        ViewClickEvent event = new ViewClickEvent(R.id.search_go_btn);
        event.query = query;
        EventBusHolder.get().post(event);
        idle();
    }

    private void addHistory(String... queries) throws Exception {
        List<String> expected = new ArrayList<>();
        // Adds one query at a time and waits until the store matches before the next, so each
        // write is done before the next begins; expected is built newest first to match.
        for (String query : queries) {
            SearchHistoryUtil.addSearchHistory(query);
            expected.add(0, query);
            waitHistory(expected.toArray(new String[0]));
        }
    }

    /** Waits until the stored history, newest first, is the given queries. */
    private void waitHistory(String... queries) throws Exception {
        List<String> rows = null;
        // Each round starts a new select and waits up to 200 steps of 5 ms for its callback; on a
        // mismatch it waits 20 ms and tries again, up to 200 rounds, and the final assertEquals
        // shows the last rows read.
        for (int i = 0; i < 200; i++) {
            final List<List<SearchHistory>> out = new ArrayList<>();
            SearchHistoryUtil.selectAllSearchHistory(out::add);
            for (int j = 0; j < 200 && out.isEmpty(); j++) {
                idleFor(5);
            }
            rows = new ArrayList<>();
            for (SearchHistory h : out.get(0)) {
                rows.add(h.query);
            }
            if (rows.equals(List.of(queries))) {
                return;
            }
            idleFor(20);
        }
        assertEquals(List.of(queries), rows);
    }

    private void waitRows(RecyclerView list, String... queries) throws Exception {
        List<String> rows = null;
        for (int i = 0; i < 300; i++) {
            idleFor(20);
            rows = new ArrayList<>();
            // Only the attached children are read, which is enough for the two rows at most that
            // these tests show.
            for (int c = 0; c < list.getChildCount(); c++) {
                rows.add(((TextView) list.getChildAt(c).findViewById(R.id.text)).getText().toString());
            }
            if (rows.equals(List.of(queries))) {
                return;
            }
        }
        assertEquals(List.of(queries), rows);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) throws InterruptedException {
        // Sleeps a quarter of the time plus 1 ms so worker threads get real time, then moves the
        // looper clock by the full time; idleFor(20) sleeps 6 ms and advances 20 ms.
        Thread.sleep(millis / 4 + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
