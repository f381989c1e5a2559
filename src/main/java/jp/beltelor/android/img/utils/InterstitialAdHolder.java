/*
 * Gives every caller the same eagerly created instance through get(), so ad calls can stay in
 * place without any effect.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;

/**
 * Empty stub. Methods are no-ops.
 */
public class InterstitialAdHolder {

    private static InterstitialAdHolder sInstance = new InterstitialAdHolder();

    private InterstitialAdHolder() {}

    public static InterstitialAdHolder get() {
        return sInstance;
    }

    public void loadAd(Context context) {
        // No-op
    }

    public void show() {
        // No-op
    }

    public void destroy() {
        // No-op
    }
}
