// Stand-in for the AdGeneration (ADG) ad SDK (com.socdm.d.adgeneration), which the Maven registry used
// by this build does not serve. Written from the app's own calls only.
// The ad view stays empty: start() reports failure (no ad) to the listener, on the main looper, and
// never loads.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {

    /** Ad frame sizes in dp: SP is the fixed 320 x 50 phone banner, FREE takes setSize. */
    public enum AdFrameSize {
        SP(320, 50),
        FREE(0, 0);

        private int mWidth;
        private int mHeight;

        AdFrameSize(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        public AdFrameSize setSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mLocationId;
    private AdFrameSize mAdFrameSize = AdFrameSize.SP;
    private double mAdScale = 1.0;
    private ADGListener mListener;

    public ADG(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
        mLocationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize size) {
        mAdFrameSize = size;
    }

    public void setAdScale(double scale) {
        mAdScale = scale;
    }

    public void setAdListener(ADGListener listener) {
        mListener = listener;
    }

    public void start() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ADGListener listener = mListener;
                if (listener != null) {
                    listener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD);
                }
            }
        });
    }
}
