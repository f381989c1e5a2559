// Stand-in for the nend ad SDK (net.nend.android), which the Maven registry used by this build does not
// serve. Written from the app's own calls only.
// The banner view stays empty: every loadAd reports failure (no fill) to the listener, on the main
// looper, and never loads.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class NendAdView extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mSpotId;
    private final String mApiKey;
    private final boolean mAdjustSize;
    private NendAdListener mListener;

    public NendAdView(Context context, int spotId, String apiKey, boolean adjustSize) {
        super(context);
        mSpotId = spotId;
        mApiKey = apiKey;
        mAdjustSize = adjustSize;
    }

    public void setListener(NendAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                NendAdListener listener = mListener;
                if (listener != null) {
                    listener.onFailedToReceiveAd(NendAdView.this);
                }
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }
}
