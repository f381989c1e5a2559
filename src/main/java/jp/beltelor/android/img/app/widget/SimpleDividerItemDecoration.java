/*
 * Draws a horizontal divider below each visible child of a RecyclerView, spanning the parent's
 * width inside its padding. It draws in onDrawOver, so the line is painted on top of the items; no
 * item offsets are added, so the divider overlaps whatever lies just below each child's bottom
 * margin.
 */
package jp.beltelor.android.img.app.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.beltelor.android.img.R;

/**
 *
 * Simple Divider implementation for RecyclerView.
 *
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once and reused for every child, with only its bounds changed.
     */
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Resources resources) {
        //noinspection deprecation
        mDivider = resources.getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // E.g. child bottom 200, margin 8, intrinsic height 2 gives a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
