package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Content view of the "other" settings screen (R.id.frame_other_settings). Its rows are laid out
 * in XML, and OtherSettingsFragment handles their clicks.
 */
public class OtherSettingsView extends FrameLayout {

    public OtherSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
