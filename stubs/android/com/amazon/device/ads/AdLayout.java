// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// The banner view stays empty: every loadAd reports failure (no fill) to the listener, on the main
// looper, and never loads.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AdSize mAdSize;
    private AdListener mListener;
    private boolean mDestroyed;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        mAdSize = adSize;
    }

    public void setListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = mListener;
                if (!mDestroyed && listener != null) {
                    listener.onAdFailedToLoad(AdLayout.this, new AdError("No fill (stand-in, no ad network)"));
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
