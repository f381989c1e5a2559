/*
 * A LinearLayout menu row that shows a group title beside a switch. Once inflation finishes, both
 * child views are bound to fields. The two setters forward to those views and do nothing while a
 * field is still null.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.beltelor.android.img.R;

public class NDMenuSwitchView extends LinearLayout {
    @BindView(R.id.text_group_title)
    AppCompatTextView mGroupTitle = null;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch = null;

    private Unbinder unbind = null;

    public NDMenuSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only after inflation, so binding here rather than in the
        // constructor lets the lookups succeed.
        unbind = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * id is a string resource id handed to setText(int).
     */
    public void setTitle(int id) {
        if (mGroupTitle != null) {
            mGroupTitle.setText(id);
        }
    }

    public void setChecked(boolean checked) {
        if (mSwitch != null) {
            mSwitch.setChecked(checked);
        }
    }
}
