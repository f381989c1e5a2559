// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// Banner sizes for AdLayout, in dp.
package com.amazon.device.ads;

public final class AdSize {

    public static final AdSize SIZE_320x50 = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    private AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
