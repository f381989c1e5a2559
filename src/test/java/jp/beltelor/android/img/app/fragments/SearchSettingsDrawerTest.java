/*
 * Checks that ticking the PNG file-type filter in the drawer, after the stored query has been
 * advanced, sends a new search whose URL carries the filter and starts again at offset 0. The
 * server, the preference and the query are all set before MainActivity starts, and the finally
 * block stops the activity and the server even when waitFor fails.
 */
package jp.beltelor.android.img.app.fragments;

import static jp.beltelor.android.img.app.fragments.AppSettingsFragmentTest.waitFor;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.stub.SearchServer;

/** The drawer's search filters, as a user changes them after a search. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsDrawerTest {

    @Test
    public void filterChangeReachesTheNextSearchUrlFromTheFirstPage() throws Exception {
        SearchServer server = SearchServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GlobalSearchSettings.SEARCH_SERVER_KEY, server.baseUrl()).commit();
        GoogleSearchSettings.setQuery(context, "image");
        // The stored position is advanced by 100 first, so finding start=0 in the request shows
        // that changing the filter resets paging.
        GoogleSearchSettings.next(context, 100);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            controller.get().findViewById(R.id.search_setting_file_type_png).performClick();
            // tbs=ift:png is the filter, and start=0 is the reset offset; the trailing ampersand
            // makes the match stop at exactly 0.
            waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("tbs=ift:png&start=0&")));
        } finally {
            controller.pause().stop().destroy();
            server.stop();
        }
    }
}
