/*
 * Assigns an NDMenuSwitchView's group title and switch fields from views found by id in a source
 * view. Unbind releases both fields, after which the owning view's null-checked setters do
 * nothing.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class NDMenuSwitchView_ViewBinding implements Unbinder {
    private NDMenuSwitchView target;

    public NDMenuSwitchView_ViewBinding(NDMenuSwitchView target) {
        this(target, target);
    }

    public NDMenuSwitchView_ViewBinding(NDMenuSwitchView target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing or the view has
        // another type.
        target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.text_group_title, "field 'mGroupTitle'", AppCompatTextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NDMenuSwitchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupTitle = null;
        target.mSwitch = null;
    }
}
