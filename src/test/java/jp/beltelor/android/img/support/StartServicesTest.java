/*
 * Checks two services that start with the app: the rate prompt of android-rate, set up through
 * AppRateLib, and the analytics opt-out on the other-settings screen. launch builds a new
 * MainActivity and returns the latest dialog, so each call plays one app start. The rate test sets
 * the launch count and install date directly and expects the prompt only once both ten launches
 * and five days are reached; the analytics test counts recorded events before and after analytics
 * is switched off.
 */
package jp.beltelor.android.img.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import hotchemi.android.rate.AppRate;
import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.rate.AppRateLib;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;

/** The services ApplicationLib starts: the rate prompt's rules and the analytics opt-out. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    /** Starts MainActivity afresh and returns the dialog it showed, if any. */
    private static Dialog launch() {
        // Dialogs from earlier launches are cleared first, so null means this launch showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratePromptAfterTenLaunchesAndFiveDays() throws Exception {
        // android-rate's singleton keeps the last test's application.
        Field rate = AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        // With the static field null, the next use of AppRate builds a new instance for this
        // test's application.
        rate.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        AppRateLib.clear(app);
        // Ten launches with a fresh install date: the count rule is met but the day rule is not,
        // so no prompt.
        for (int i = 0; i < 10; i++) {
            AppRateLib.monitor(app);
        }
        assertNull(launch());

        AppRateLib.clear(app);
        for (int i = 0; i < 9; i++) {
            AppRateLib.monitor(app);
        }
        // Moves the install date back five days, 5 × 24 × 3600 × 1000 = 432,000,000 ms; with nine
        // launches the day rule is met but the count is not.
        app.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - 5 * 24 * 3600 * 1000L).commit();
        assertNull(launch());

        // The tenth launch meets both rules, so the next start shows the dialog.
        AppRateLib.monitor(app);
        assertTrue(launch().isShowing());
    }

    @Test
    public void analyticsOffSendsNoEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // The other-settings screen is opened, and its own events recorded, before the baseline is
        // read, so one sendEvent adds exactly one event.
        EventBusHolder.get().post(new ViewClickEvent(R.id.navigation_drawer_other));
        shadowOf(Looper.getMainLooper()).idle();
        int sent = analytics.recordedEvents().size();
        AnalyticsHelper.sendEvent("search", null);
        assertEquals(sent + 1, analytics.recordedEvents().size());

        // The analytics switch turns sending off; the same call afterwards leaves the count
        // unchanged.
        activity.findViewById(R.id.frame_other_settings_analytics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AnalyticsHelper.sendEvent("search", null);
        assertEquals(sent + 1, analytics.recordedEvents().size());
    }
}
