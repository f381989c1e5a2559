/*
 * Helpers for one activity screen: switching between full screen and normal screen with a 500 ms
 * lockout between switches, checking whether an image picker or document opener exists, showing
 * the floating-button frame, and re-running a search on back press. On KitKat and later, full
 * screen is driven by the decor view's system UI flags. Older versions slide and fade the view
 * with id app_bar instead. The static stop timestamp is shared by fullScreen, normalScreen and
 * delay, so a call to any of them blocks the next unforced switch until the lockout ends.
 */
package jp.beltelor.android.img.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.ReSearchEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

public class ActivityUtil {

    /**
     * Serves as both the app bar animation length and the lockout window after each screen switch.
     */
    private static final int ANIMATION_DURATION = 500;
    /**
     * Alpha the app bar returns to when leaving full screen; isFullscreen on Jelly Bean treats an
     * alpha below 0.1 as full screen, so 0.75 reads as normal.
     */
    private static final float TOOLBAR_ALPHA = 0.75f;

    /**
     * Elapsed-realtime instant (ms since boot) before which unforced screen switches are ignored;
     * zero at start, so the first switch always runs.
     */
    private static long stop;

    private ActivityUtil() {
    }

    /**
     * Starts the lockout without switching, e.g. called at t=1000 it sets stop=1500, so fullScreen
     * at t=1400 does nothing and at t=1501 it runs.
     */
    public static void delay() {
        stop = SystemClock.elapsedRealtime() + ANIMATION_DURATION;
    }

    /**
     * The current state is read from isFullscreen, so on KitKat and later the toggle follows the
     * system UI flags rather than the app bar's look.
     */
    public static void toggleScreen(AppCompatActivity activity) {
        if (ActivityUtil.isFullscreen(activity)) {
            ActivityUtil.normalScreen(activity);
        } else {
            ActivityUtil.fullScreen(activity);
        }
    }

    public static void fullScreen(AppCompatActivity activity) {
        // Strict comparison, so a call at exactly the stop instant is still ignored; each accepted
        // switch pushes stop another 500 ms ahead.
        if (stop < SystemClock.elapsedRealtime()) {
            stop = SystemClock.elapsedRealtime() + ANIMATION_DURATION;
            // SYSTEM_UI_FLAG_FULLSCREEN set here is the bit isFullscreen tests on these versions;
            // IMMERSIVE keeps the bars hidden while the user interacts until they swipe from an
            // edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                onFullScreen(activity.findViewById(R.id.app_bar));
            } else {
                onFullScreen(activity.findViewById(R.id.app_bar));
            }
        }
    }

    /**
     * Slides the view up by its own height and fades it to alpha 0 over 500 ms; before Jelly Bean
     * it is simply set to GONE, which isFullscreen checks on those versions.
     */
    public static void onFullScreen(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate()
                .translationY(view.getHeight() * -1)
                .alpha(0)
                .setDuration(ANIMATION_DURATION)
                .start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void normalScreen(AppCompatActivity activity) {
        normalScreen(activity, false);
    }

    /**
     * When force is true the lockout is bypassed, but stop is still moved 500 ms ahead, so a
     * forced call also blocks the next unforced switch.
     */
    public static void normalScreen(AppCompatActivity activity, boolean force) {
        if (stop < SystemClock.elapsedRealtime() || force) {
            stop = SystemClock.elapsedRealtime() + ANIMATION_DURATION;
            // Only the two LAYOUT flags stay set, so content keeps being laid out behind the
            // system bars and does not jump when they reappear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                onNormalScreen(activity.findViewById(R.id.app_bar));
            } else {
                onNormalScreen(activity.findViewById(R.id.app_bar));
            }
        }
    }

    /**
     * Undoes onFullScreen: moves the view back to its resting position and fades it to 0.75 rather
     * than fully opaque.
     */
    public static void onNormalScreen(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate()
                .translationY(0f)
                .alpha(TOOLBAR_ALPHA)
                .setDuration(ANIMATION_DURATION)
                .start();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each API range reads the same state that fullScreen writes for it: the FULLSCREEN system UI
     * bit, the app bar alpha, or the app bar visibility.
     */
    public static boolean isFullscreen(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (activity.findViewById(R.id.app_bar).getAlpha() < 0.1f) {
                return true;
            }
        } else {
            if (activity.findViewById(R.id.app_bar).getVisibility() == View.GONE) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasImagePicker(final Context context) {
        Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openIntent.setType("image/*");
        List<ResolveInfo> openApps = context.getPackageManager().queryIntentActivities(openIntent, PackageManager.MATCH_DEFAULT_ONLY);

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        List<ResolveInfo> pickApps = context.getPackageManager().queryIntentActivities(pickIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Both queries run on every call, but the ACTION_OPEN_DOCUMENT result counts only on
        // KitKat and later; otherwise any handler of ACTION_PICK on internal image storage is
        // enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && openApps.size() > 0) {
            // DocumentActivityがあるならレイアウト表示
            return true;
        } else if (pickApps.size() > 0) {
            // IntentActivityがあるならレイアウト表示
            return true;
        } else {
            return false;
        }
    }

    public static void useFloatingButton(Activity activity) {
        if (activity != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            // Reading the same key with both defaults tells an absent key apart from a stored one:
            // absent gives true and false, so the frame is VISIBLE; a stored true or a stored
            // false gives equal values, so the frame is GONE.
            boolean readWithDefaultTrue = pref.getBoolean("floating_button", true);
            boolean readWithDefaultFalse = pref.getBoolean("floating_button", false);
            if (readWithDefaultTrue && !readWithDefaultFalse) {
                activity.findViewById(R.id.frame_use_floating_button).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.frame_use_floating_button).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true, so the caller can consume the back press, when a similar-image prefix or a
     * related-image value is stored; it re-saves the current query and posts a delayed
     * ReSearchEvent. It returns false when neither is stored.
     */
    public static boolean checkBackPressed(Activity activity) {
        if (GoogleSearchSettings.getSimilarImagePrefix(activity) != null) {
            GoogleSearchSettings.setQuery(activity, GoogleSearchSettings.getQuery(activity));
            EventBusHolder.get().postDelayed(new ReSearchEvent());
            return true;
        }
        if (GoogleSearchSettings.getRelatedImageRimg(activity) != null) {
            GoogleSearchSettings.setQuery(activity, GoogleSearchSettings.getQuery(activity));
            EventBusHolder.get().postDelayed(new ReSearchEvent());
            return true;
        }
        return false;
    }
}
