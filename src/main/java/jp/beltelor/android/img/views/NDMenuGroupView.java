/*
 * A collapsible menu group made of a title, a short or long subtitle, and a LinearLayout that
 * holds child item views added at run time. ButterKnife binds the fields in onFinishInflate, and
 * every public method checks its field for null, so calls made before binding do nothing. The
 * short and long subtitles are alternatives: setting one clears or hides the other. Expanding and
 * collapsing are animated through AnimationLib, and the child frame's current visibility decides
 * which direction toggle takes.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.animation.AnimationLib;

public class NDMenuGroupView extends RelativeLayout {

    @BindView(R.id.text_group_title)
    AppCompatTextView mGroupTitle = null;
    @BindView(R.id.text_group_subtitle)
    AppCompatTextView mGroupSubtitle = null;
    @BindView(R.id.text_long_group_subtitle)
    AppCompatTextView mLongGroupSubtitle = null;
    @BindView(R.id.frame_nd_menu_child)
    LinearLayout mFrameChild = null;

    private Unbinder unbind = null;

    public NDMenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        unbind = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    //-----------------------------------------------------------------------------------------------------------------
    //Title
    //-----------------------------------------------------------------------------------------------------------------
    public void setTitle(int res){
        if(mGroupTitle != null) {
            mGroupTitle.setText(res);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    //Subtitle
    //-----------------------------------------------------------------------------------------------------------------
    public void setSubtitle(int res){
        // Hides the long subtitle so that only the short one shows.
        if(mGroupSubtitle != null) mGroupSubtitle.setText(res);
        if(mLongGroupSubtitle != null) mLongGroupSubtitle.setVisibility(View.GONE);
    }

    public void setLongSubtitle(int res){
        // Blanks the short subtitle, then shows the long one. This is the inverse of setSubtitle.
        if(mGroupSubtitle != null) mGroupSubtitle.setText(null);
        if(mLongGroupSubtitle != null){
            mLongGroupSubtitle.setVisibility(View.VISIBLE);
            mLongGroupSubtitle.setText(res);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    //Add menu
    //-----------------------------------------------------------------------------------------------------------------
    public void addMenuItem(View v){
        // Children are stacked in the LinearLayout in the order they are added.
        if(mFrameChild != null) mFrameChild.addView(v);
    }

    public void toggle(){
        if(mFrameChild != null) {
            // Anything not VISIBLE, whether INVISIBLE or GONE, counts as collapsed and is
            // expanded.
            if (mFrameChild.getVisibility() == View.VISIBLE) {
                AnimationLib.MenuAnimator.collapse(mFrameChild, false);
            } else {
                AnimationLib.MenuAnimator.expand(mFrameChild);
            }
        }
    }

    public void collapse(){
        if(mFrameChild != null) {
            AnimationLib.MenuAnimator.collapse(mFrameChild, false);
        }
    }

    /**
     * show and hide change visibility at once, without animation. The next toggle reads this
     * visibility to choose its direction.
     */
    public void show(){
        if(mFrameChild != null) mFrameChild.setVisibility(View.VISIBLE);
    }

    public void hide(){
        if(mFrameChild != null) mFrameChild.setVisibility(View.GONE);
    }

    public void clearAll(){
        if(mFrameChild != null) {
            int mNum = mFrameChild.getChildCount();
            // Only direct children are examined, and only NDMenuItemCheckBoxView instances,
            // subclasses included, are unchecked. Other child views are left as they are.
            for (int i = 0; i < mNum; i++) {
                View mChild = mFrameChild.getChildAt(i);
                if (mChild instanceof NDMenuItemCheckBoxView) ((NDMenuItemCheckBoxView) mChild).setChecked(false);
            }
        }
    }
}
