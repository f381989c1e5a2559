// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. A banner
// size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard 320 x 50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    /** A size of width x height dp (also for the project's own adaptive-size helper). */
    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
