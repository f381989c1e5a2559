/*
 * Readiness flag: isActive and canHandle both report superActive, which runWhenReady switches on
 * before calling superFactory right away.
 */
package app.ui;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.internal.measurement.s4_2;

import checks.ResultRenderers;
import readiness.Readiness;

import functions.Function0;
import functions.Function1;

import targets.Target;

public final class ActivityVisibility implements Readiness {

    public boolean superActive;

    @Override
    public boolean isActive() {
        return superActive;
    }

    public void runWhenReady(final Activity activity, final Function1 superExecutor, final Function0 superFactory) {
        ResultRenderers.checkParameter(activity, "activity");

        superActive = true;

        superFactory.invoke();
    }

    @Override
    public boolean canHandle(final Target id) {
        return superActive;
    }

    public static boolean isOnMainThread() {
        // True only on the main thread; a thread with no Looper gets null from myLooper and yields
        // false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The int and Object constructors both start inactive; only the boolean one can start active.
     */
    public ActivityVisibility(int i) {
        Object marker = s4_2.g;
        superActive = false;
    }

    public ActivityVisibility(Object o) {
        superActive = false;
    }

    public ActivityVisibility(boolean active) {
        superActive = active;
    }
}
