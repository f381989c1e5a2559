/*
 * Draws a depth transition. The page coming in from the right is held under the viewport, drawn
 * slightly smaller, and covered by a layer of the theme's background colour that thins as the page
 * is revealed. Children are drawn in reverse index order, and addView places pages before the
 * current item at index 0, so those pages are drawn last, above the others.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerFade extends CustomViewPager {
    /**
     * Colour of the overlay; only the attribute constructor sets it, so the context-only
     * constructor keeps 0, 0, 0.
     */
    private int r = 0;
    private int g = 0;
    private int b = 0;

    public ViewPagerFade(Context context) {
        super(context);
    }

    public ViewPagerFade(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, getChildDrawingOrder below is not consulted; only this constructor turns
        // it on.
        setChildrenDrawingOrderEnabled(true);

        // setBackgroundColour
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.colorBackground});
        // Reads android:colorBackground from the attributes or theme, falling back to black;
        // a.recycle() then returns the TypedArray.
        int colorBackground = a.getColor(0, Color.BLACK);

        r = Color.red(colorBackground);
        g = Color.green(colorBackground);
        b = Color.blue(colorBackground);
        a.recycle();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The three-child branch returns 2, 1, 0, which matches the general formula, so every
        // count is drawn last index first.
        if (childCount == 3) {
            if (i == 0) {
                return 2;
            } else if (i == 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return childCount - i - 1;
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final int childcount = getChildCount();

        canvas.save();

        float ratio = -1;

        for( int i = 0; i < childcount; i++ )
        {
            if (child != null && child.equals(getChildAt(i))) {
                int childLeft = child.getLeft();
                int childRight = child.getRight();
                int scrollX = this.getScrollX();

                int pageWidth = getWidth();

                // Only the page to the right of the scroll position, and within one page width of
                // it, is transformed. Example: width 1080, left 1080, scrollX 540 gives adj −540,
                // which pins the page at the viewport's left edge; ratio −0.5 gives scale 0.9
                // about the page centre.
                if (childLeft > scrollX && childLeft - pageWidth < scrollX) {
                    int adj = scrollX - childLeft;

                    canvas.translate(adj, 0);

                    ratio = (float)adj / (float)(childRight - childLeft);

                    float scale = 1f;

                    scale += ratio / 5f;

                    canvas.scale(scale, scale, childLeft + getWidth() / 2, getHeight() / 2);

                }

                break;
            }
        }

        boolean result = super.drawChild(canvas, child, drawingTime);

        // ratio stays −1 when the branch above did not run, and then no overlay is drawn.
        if (ratio != -1) {
            // At ratio −0.5, alpha is 0.75 (191 of 255). Any ratio of about −0.67 or lower is
            // capped at fully opaque. The fill comes after the child, so it lies over it.
            double alpha = Math.min(-ratio * 1.5, 1);
            canvas.drawARGB((int) (255 * alpha), r, g, b);
        }

        canvas.restore();

        return result;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ItemInfo ii = this.infoForChild(child);
        // Pages that the pager already tracks at a position before the current item go to index 0,
        // which the reversed order draws last.
        if (ii != null && ii.position < this.getCurrentItem()) {
           index = 0;
        }

        super.addView(child, index, params);
    }
}
