/*
 * Wraps the AppRate rating prompt for the app. monitor sets the thresholds (5 install days, 10
 * launches, remind interval 3) and a button listener, then starts tracking. clear wipes AppRate's
 * saved state and sets the same thresholds again. showRateDialogIfMeetsConditions leaves the
 * decision to show the dialog to AppRate.
 */
package jp.beltelor.android.img.lib.rate;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import jp.beltelor.android.img.common.events.AppRateEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;

public class AppRateLib {

    public static void monitor(Application libraryApplication) {
        AppRate.with(libraryApplication)
                .setInstallDays(5)
                .setLaunchTimes(10)
                .setRemindInterval(3)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // The negative and neutral buttons both post an AppRateEvent on the shared
                        // bus; the positive button posts nothing.
                        switch (which) {
                            case Dialog.BUTTON_POSITIVE:
                                break;
                            case Dialog.BUTTON_NEGATIVE:
                                EventBusHolder.get().post(new AppRateEvent());
                                break;
                            case Dialog.BUTTON_NEUTRAL:
                                EventBusHolder.get().post(new AppRateEvent());
                                break;
                        }
                    }
                })
                .monitor();
    }

    /**
     * No listener is set here, so only the thresholds are reapplied after the reset.
     */
    public static void clear(Context context) {
        AppRate.with(context).clearSettingsParam()
                .setInstallDays(5)
                .setLaunchTimes(10)
                .setRemindInterval(3);
    }

    // Show a dialog if meets conditions
    public static boolean showRateDialogIfMeetsConditions(Activity activity){
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }
}
