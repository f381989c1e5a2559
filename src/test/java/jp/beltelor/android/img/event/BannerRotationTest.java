package jp.beltelor.android.img.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.app.fragments.MainFragment;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

/** MainFragment's banner rotation over the ad networks' stand-ins, which load nothing. */
@RunWith(RobolectricTestRunner.class)
public class BannerRotationTest {

    /** Puts a banner list in Remote Config as a fetch would; none restores the app's defaults. */
    private static void banners(String... names) {
        Map<String, Object> values = new HashMap<>();
        values.put("ads_banner_v1", "[]");
        values.put("ads_banner_refresh", 60);
        if (names.length > 0) {
            StringBuilder list = new StringBuilder();
            for (String name : names) {
                list.append(list.length() == 0 ? "[" : ",").append("{\"n\":\"").append(name)
                        .append("\",\"c\":\"jp.beltelor.android.img.event.BannerAds").append(name).append("Event\",\"p\":\"\"}");
            }
            values.put("ads_banner_v2", "[{\"r\":1,\"p\":" + list + "]}]");
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** The names of the entries the fragment has not tried yet. */
    private static String queue(MainFragment fragment) throws Exception {
        Bundle state = new Bundle();
        fragment.onSaveInstanceState(state);
        JSONArray queue = new JSONArray(state.getString("mJson"));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < queue.length(); i++) {
            names.append(i == 0 ? "" : ",").append(queue.getJSONObject(i).getString("n"));
        }
        return names.toString();
    }

    @After
    public void tearDown() {
        banners();
    }

    @Test
    public void failingNetworksFallThroughUntilRetryLimit() throws Exception {
        RemoteConfigHelper.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        banners("Amazon", "InMobi", "AG");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        FrameLayout frame = activity.findViewById(R.id.frame_ad);

        fragment.showAds(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Five tries in list order, starting the list again after AG; then it waits.
        assertEquals(0, frame.getChildCount());
        assertEquals("AG", queue(fragment));

        // After one refresh period the list is read again: AdMob and nend fail, the blank banner stays.
        banners("AdMob", "Nend", "Blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, frame.getChildCount());
        Bundle state = (Bundle) ((BannerAdsView) frame.getChildAt(0)).onSaveInstanceState();
        assertEquals(BannerAdsBlankEvent.class.getName(), state.getString("mClassName"));
    }
}
