/*
 * A frame layout that watches every touch passing through it and posts a DetailTapEvent on the
 * shared event bus when a single tap is confirmed. Touches still reach child views as normal,
 * because the gesture detector only observes them.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import jp.beltelor.android.img.common.events.DetailTapEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;

/**
 * シングルタップを検出してDetailTapEventを通知するViewGroup
 */
public class DetailView extends FrameLayout {
    private static final String TAG = DetailView.class.getSimpleName();

    private GestureDetectorCompat mDetector = null;
    GestureDetector.SimpleOnGestureListener mListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            EventBusHolder.get().post(new DetailTapEvent());
            return super.onSingleTapConfirmed(e);
        }
    };

    public DetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The detector exists only from here on; dispatchTouchEvent relies on inflation having
        // finished.
        mDetector = new GestureDetectorCompat(this.getContext(), mListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch, and its result is ignored so
        // children still receive the event.
        mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
