/*
 * Drives keyword search end to end: each test points the search_server preference at a local
 * SearchServer, launches MainActivity, types into the action-bar SearchView and waits for the main
 * RecyclerView to fill. The server keeps every request line in requests, which the tests match
 * against the exact URLs built for each engine and page. Remote Config chooses between the plain
 * loader and the batchexecute one, so useEx rewrites its defaults and tearDown puts them back.
 * Waits mix real sleeps, for work off the main thread, with Robolectric main-looper time, for work
 * posted to the UI.
 */
package jp.beltelor.android.img.models.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.models.room.SearchHistoryUtil;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.models.viewmodel.SearchResultViewModel;
import jp.beltelor.android.img.stub.SearchServer;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

/** Keyword search from MainActivity's search bar against the stand-in search server. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {
    private SearchServer server;
    private ActivityController<MainActivity> controller;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = SearchServer.start(0);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the server URL is stored before MainActivity is built
        // below.
        prefs.edit().putString("search_server", server.baseUrl()).remove("host").commit();
        // Loaders and Remote Config outlive one test's application.
        SearchLoaderUtil.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives startup work posted to the main looper 100 ms of looper time before any test
        // touches the screen.
        idle(100);
    }

    @After
    public void tearDown() {
        // Restores defaults without se, so the next test starts on the plain loader.
        useEx(false);
        SearchLoaderUtil.reset();
        controller.pause().stop().destroy();
        server.stop();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Remote Config answering se = {"g_ex":true} (besides the app's defaults) picks the batchexecute loader. */
    private void useEx(boolean on) {
        // initialize runs, and the looper is given 10 ms, before the defaults below are set, so
        // they are set after its own setup.
        RemoteConfigHelper.initialize();
        idle(10);
        Map<String, Object> config = new HashMap<>();
        // The banner keys go into every map, so each call sets a complete set of defaults, with or
        // without se.
        config.put("ads_banner_v1", "[]");
        config.put("ads_banner_refresh", 60);
        if (on) config.put("se", "{\"g_ex\":true}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    }

    private SearchView openSearcher() {
        // Clicking the search frame opens the searcher; 600 ms of looper time lets it open before
        // the SearchView is read from the action bar's custom view.
        controller.get().findViewById(R.id.frame_search_parent).performClick();
        idle(600);
        return (SearchView) controller.get().getSupportActionBar().getCustomView();
    }

    private RecyclerView list(int id) {
        return controller.get().findViewById(id);
    }

    /** Waits until the result list holds n items, and returns how many it holds. */
    private int waitForResults(int n) throws InterruptedException {
        // Up to 300 rounds of a 20 ms sleep plus 20 ms of looper time, about six seconds; the
        // count is returned even if n never arrives, so the caller's assertEquals shows the number
        // reached.
        for (int i = 0; i < 300 && list(R.id.main_recycler).getAdapter().getItemCount() != n; i++) {
            Thread.sleep(20);
            idle(20);
        }
        return list(R.id.main_recycler).getAdapter().getItemCount();
    }

    private void scrollToEnd() {
        // Scrolling to the last item is what asks for the next page; 100 ms of looper time lets
        // the scroll and its listeners run.
        list(R.id.main_recycler).scrollToPosition(list(R.id.main_recycler).getAdapter().getItemCount() - 1);
        idle(100);
    }

    @Test
    public void searchReturnsMatchingImages() throws Exception {
        // setQuery with submit set to true runs the search at once.
        openSearcher().setQuery("red cat", true);

        assertEquals(4, waitForResults(4));
        for (SearchResultJoin r : new ViewModelProvider(controller.get()).get(SearchResultViewModel.class).getSearchResults(0).getValue()) {
            assertTrue(r.title, r.title.contains("red cat"));
        }
        // The expected line fixes the default engine's request: the space is encoded as +, and
        // start=0 and ijn=0 mark the first page.
        assertTrue(server.requests.toString(), server.requests.contains(
                "GET /search?tbm=isch&q=red+cat&hl=en&asearch=ichunk&async=_id:rg_s,_pms:qs,_fmt:pc&safe=active&start=0&ijn=0&site=imghp"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        useEx(true);
        openSearcher().setQuery("image", true);
        // With g_ex on, the first page holds 100 items; one scroll to the end adds 20 for 120, and
        // the two batchexecute POSTs show one request per page.
        assertEquals(100, waitForResults(100));

        scrollToEnd();

        assertEquals(120, waitForResults(120));
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("POST /_/VisualFrontendUi/data/batchexecute")).count());
    }

    @Test
    public void bingAndYandexPageThroughResults() throws Exception {
        // Each pair is a search_engine value and its page size: engine 1 gets 35 items a page,
        // engine 2 gets 30.
        int[][] engines = {{1, 35}, {2, 30}};
        for (int[] engine : engines) {
            prefs.edit().putInt("search_engine", engine[0]).commit();
            // Dropping the loaders makes the next search build one for the newly chosen engine.
            SearchLoaderUtil.reset();
            openSearcher().setQuery("image", true);
            assertEquals(engine[1], waitForResults(engine[1]));
            scrollToEnd();
            assertEquals(2 * engine[1], waitForResults(2 * engine[1]));
        }
        // Engine 1 asks for page two by item offset, first=36 being 35 + 1; engine 2 asks by page
        // index, p=1.
        assertTrue(server.requests.contains("GET /images/async?q=image&first=36&count=35"));
        assertTrue(server.requests.contains("GET /images/search?text=image&p=1"));
    }

    @Test
    public void emptyQueryDoesNothing() throws Exception {
        openSearcher().setQuery("  ", true);
        // A fixed wait, real and looper time, is what gives the check weight: after it, still no
        // request and no items means the blank query was dropped.
        Thread.sleep(300);
        idle(300);

        assertEquals(0, server.requests.size());
        assertEquals(0, list(R.id.main_recycler).getAdapter().getItemCount());
    }

    @Test
    public void serverErrorShowsTheFailure() throws Exception {
        useEx(true);
        openSearcher().setQuery("error", true);
        // Here the wait is for a toast rather than items; with the query error the test expects
        // the generic error message and an empty list.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_other_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(R.id.main_recycler).getAdapter().getItemCount());
    }

    @Test
    public void searcherShowsHistorySuggestionsAndTrends() throws Exception {
        SearchHistoryUtil.addSearchHistory("blue tree");
        // The row is written on a worker, and the searcher reads the history once as it opens.
        List<Object> stored = new ArrayList<>();
        // Selects again each round until the row is reported, so the history is stored before the
        // searcher opens and reads it.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            SearchHistoryUtil.selectAllSearchHistory(stored::addAll);
            Thread.sleep(20);
            idle(20);
        }
        SearchView searchView = openSearcher();
        RecyclerView suggestions = list(R.id.recycler_suggestion);
        // While the searcher is open, the voice action is expected to be hidden.
        assertFalse(shadowOf(controller.get()).getOptionsMenu().findItem(R.id.action_voice).isVisible());

        // An empty query lists only the one stored history row.
        searchView.setQuery("", false);
        for (int i = 0; i < 100 && suggestions.getAdapter().getItemCount() == 0; i++) { Thread.sleep(20); idle(20); }
        assertEquals(1, suggestions.getAdapter().getItemCount());

        searchView.setQuery("gree", false);
        // Typing gree expects six entries in the same list, and the trend action ten.
        for (int i = 0; i < 100 && suggestions.getAdapter().getItemCount() != 6; i++) { Thread.sleep(20); idle(20); }
        assertEquals(6, suggestions.getAdapter().getItemCount());

        shadowOf(controller.get()).clickMenuItem(R.id.action_trend);
        for (int i = 0; i < 100 && suggestions.getAdapter().getItemCount() != 10; i++) { Thread.sleep(20); idle(20); }
        assertEquals(10, suggestions.getAdapter().getItemCount());
    }
}
