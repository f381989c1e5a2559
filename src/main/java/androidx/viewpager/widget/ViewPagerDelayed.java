/*
 * Draws pages with a parallax offset while the pager scrolls. Each child is shifted by its
 * distance from the scroll position divided by 1.1, inside a save/restore pair so the shift
 * applies to that child only.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerDelayed extends CustomViewPager {

    public ViewPagerDelayed(Context context) {
        super(context);
    }

    public ViewPagerDelayed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final int childcount = getChildCount();

        canvas.save();

        // Only acts when child is one of this pager's children, and stops at the first match.
        for( int i = 0; i < childcount; i++ )
        {
            if (child != null && child.equals(getChildAt(i))) {
                int childLeft = child.getLeft();
                int scrollX = this.getScrollX();

                int pageWidth = getWidth();

                int adj = scrollX - childLeft;

                // With width 1080 and scrollX 540, the next page (left 1080) gets adj −540 and is
                // moved about 491 px right, lagging behind; the previous page (left 0) gets adj
                // 540 and is moved about 491 px left. A page whose left equals scrollX is not
                // shifted.
                if (childLeft > scrollX && childLeft - pageWidth < scrollX) {
                    canvas.translate(-adj/1.1f, 0);
                } else if (childLeft < scrollX) {
                    canvas.translate(-adj/1.1f, 0);
                }

                break;
            }
        }

        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();

        return result;
    }
}
