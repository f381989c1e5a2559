/*
 * Checks that search_result rows written through SearchResultUtil reach the main screen's list.
 * After MainActivity is up, two images are inserted and MainView's count must become 2, then
 * deleteAll must bring it back to 0. The count changes only after asynchronous work, so each step
 * polls with real sleeps and main-looper runs.
 */
package jp.beltelor.android.img.models.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.app.fragments.MainFragment;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.views.MainView;

/** search_result rows reach the main screen's list, and clearing empties it. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultUtilTest {

    @Test
    public void insertSelectClear() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is the MainView whose count the test checks.
        MainView view = (MainView) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG).getView();

        SearchResultUtil.insert(Arrays.asList(image("a"), image("b")));
        waitCount(view, 2);
        SearchResultUtil.deleteAll(null);
        waitCount(view, 0);
    }

    private static ImageData image(String hash) {
        ImageData data = new ImageData();
        data.imgurl = "http://127.0.0.1/" + hash + ".png";
        data.hash = hash;
        return data;
    }

    private static void waitCount(MainView view, int count) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a looper run, about five seconds; the final
        // assertion reports the count last seen.
        for (int i = 0; i < 500 && view.getCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, view.getCount());
    }
}
