// Stand-in for the InMobi ads SDK (com.inmobi.ads), which the Maven registry used by this build does
// not serve. Written from the app's own calls only.
// The banner view stays empty: every load reports failure (no fill) to the listener, on the main
// looper, and never loads.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final long mPlacementId;
    private BannerAdEventListener mListener;
    private boolean mAutoRefresh = true;
    private boolean mDestroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        mPlacementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        mListener = listener;
    }

    public void setEnableAutoRefresh(boolean enabled) {
        mAutoRefresh = enabled;
    }

    public void load() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                BannerAdEventListener listener = mListener;
                if (!mDestroyed && listener != null) {
                    listener.onAdLoadFailed(InMobiBanner.this,
                            new InMobiAdRequestStatus("No fill (stand-in, no ad network)"));
                }
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        mDestroyed = true;
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
