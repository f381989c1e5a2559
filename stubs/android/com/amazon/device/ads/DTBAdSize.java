// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// A bid slot: width x height dp and the slot id.
package com.amazon.device.ads;

public final class DTBAdSize {

    private final int mWidth;
    private final int mHeight;
    private final String mSlotUuid;

    public DTBAdSize(int width, int height, String slotUuid) {
        mWidth = width;
        mHeight = height;
        mSlotUuid = slotUuid;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight + " " + mSlotUuid;
    }
}
