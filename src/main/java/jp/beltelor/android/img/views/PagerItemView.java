/*
 * A FrameLayout page for a pager that holds a zoomable image, a progress bar, an error overlay and
 * a play button. These are package-private fields, so code in the same package can assign them.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PagerItemView extends FrameLayout {
    private static final String TAG = PagerItemView.class.getSimpleName();

    // Set by PagerItemView_ViewBinding.
    ImageViewTouch mImage;
    ProgressBar mProgress;
    FrameLayout mFloatError;
    FloatingActionButton mPlay;

    public PagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
