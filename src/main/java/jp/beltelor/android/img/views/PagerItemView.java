package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerItemView extends FrameLayout {
    private static final String TAG = PagerItemView.class.getSimpleName();

    /**
     * The two-argument constructor lets this view be inflated from XML.
     */
    public PagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
