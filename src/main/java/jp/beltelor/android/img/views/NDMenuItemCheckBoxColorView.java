package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import jp.beltelor.android.img.R;

/**
 * Menu row with a title, a radio button and a colour swatch. The parent's ButterKnife.bind also
 * binds mColor, through NDMenuItemCheckBoxColorView_ViewBinding.
 */
public class NDMenuItemCheckBoxColorView extends NDMenuItemCheckBoxView {

    @BindView(R.id.radio_color)
    View mColor = null;

    public NDMenuItemCheckBoxColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints the swatch with an ARGB colour. Like the parent's setters, it does nothing before the
     * views are bound.
     */
    public void setColor(int color) {
        if (mColor != null) mColor.setBackgroundColor(color);
    }
}
