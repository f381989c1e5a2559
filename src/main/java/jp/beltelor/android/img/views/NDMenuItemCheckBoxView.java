/*
 * A menu row made of a title and a radio button, bound by ButterKnife after inflation. Each setter
 * does nothing while its view is not yet bound. NDMenuGroupView.clearAll resets these rows through
 * setChecked.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.beltelor.android.img.R;

public class NDMenuItemCheckBoxView extends RelativeLayout {

    @BindView(R.id.text_title)
    AppCompatTextView mTextTitle = null;
    @BindView(R.id.radio_compat)
    AppCompatRadioButton mRadioButton = null;

    private Unbinder unbinder = null;

    public NDMenuItemCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setTitle(CharSequence s){
        if(mTextTitle != null) mTextTitle.setText(s);
    }

    public void setTitle(int res){
        if(mTextTitle != null) mTextTitle.setText(res);
    }

    /**
     * Sets the radio button bound from R.id.radio_compat. Called with false, it is how the group
     * clears every row.
     */
    public void setChecked(boolean b){
        if(mRadioButton != null) mRadioButton.setChecked(b);
    }

}
