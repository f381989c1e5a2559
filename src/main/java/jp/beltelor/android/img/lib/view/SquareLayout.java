/*
 * A RelativeLayout whose measured size ties one side to the other by rate. It rereads the
 * ScrollDirection setting on every measure to pick which side drives the other.
 */
package jp.beltelor.android.img.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import jp.beltelor.android.img.lib.pref.AppSettings;

public class SquareLayout extends RelativeLayout {
    /**
     * Ratio of height to width; 1.0 keeps the layout square.
     */
    public float rate = 1.0f;

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (AppSettings.ScrollDirection.get(getContext()) == 0) {
            // 幅に rate を掛けて高さを決める
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            // The width's measure mode is reused for the derived height, e.g. width 400 with rate
            // 0.75 asks for height 300.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            (int) (MeasureSpec.getSize(widthMeasureSpec) * rate),
                            mode));
        } else {
            // 高さを rate で割って幅を決める
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Height 300 with rate 0.75 gives width 400, again keeping the height's mode.
            super.onMeasure(MeasureSpec.makeMeasureSpec(
                            (int) (MeasureSpec.getSize(heightMeasureSpec) / rate),
                            mode),
                    heightMeasureSpec);
        }
    }
}
