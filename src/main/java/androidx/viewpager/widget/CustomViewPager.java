/*
 * Extends ViewPager with a switch that turns off swiping. While paging is disabled, both touch
 * handling and interception return false, so the pager neither scrolls nor takes touches away from
 * its pages. The switch survives state saving because the parent's state is wrapped in a Bundle
 * together with the flag.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so a new pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean mPagerEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPagerEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When disabled, touches go straight to the page views and the pager never starts a drag.
        if (!mPagerEnabled) {
            return false;
        }

        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException t) {
            // treated as not intercepted
        }

        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("parent", superState);
        state.putBoolean("mPagerEnabled", mPagerEnabled);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects exactly the Bundle built by onSaveInstanceState; any other Parcelable fails this
        // cast.
        Bundle bundle = (Bundle) state;
        Parcelable parentParcelable = bundle.getParcelable("parent");
        super.onRestoreInstanceState(parentParcelable);
        mPagerEnabled = bundle.getBoolean("mPagerEnabled");
    }

    public void setPagingEnabled(boolean mPagerEnabled) {
        this.mPagerEnabled = mPagerEnabled;
    }
}
