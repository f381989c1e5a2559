/*
 * Fills an NDMenuItemCheckBoxView's title text view and radio button fields by looking each one up
 * by id in a source view. The unbind method sets both fields back to null.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class NDMenuItemCheckBoxView_ViewBinding implements Unbinder {
    private NDMenuItemCheckBoxView target;

    public NDMenuItemCheckBoxView_ViewBinding(NDMenuItemCheckBoxView target) {
        // The view serves as its own source, so both ids must be found among its own children.
        this(target, target);
    }

    public NDMenuItemCheckBoxView_ViewBinding(NDMenuItemCheckBoxView target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", AppCompatTextView.class);
        target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_compat, "field 'mRadioButton'", AppCompatRadioButton.class);
    }

    @Override
    public void unbind() {
        NDMenuItemCheckBoxView target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mRadioButton = null;
    }
}
