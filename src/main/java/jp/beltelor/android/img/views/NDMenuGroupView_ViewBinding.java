/*
 * Binds NDMenuGroupView's four views by id in the constructor through ButterKnife's required-view
 * lookup, which fails if a view is missing or has another type. unbind nulls all four fields. The
 * single-argument constructor uses the view itself as the search root, so the ids must be inside
 * the group's own layout.
 */
package jp.beltelor.android.img.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class NDMenuGroupView_ViewBinding implements Unbinder {
  private NDMenuGroupView target;

  public NDMenuGroupView_ViewBinding(NDMenuGroupView target) {
    this(target, target);
  }

  public NDMenuGroupView_ViewBinding(NDMenuGroupView target, View source) {
    this.target = target;

    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.text_group_title, "field 'mGroupTitle'", AppCompatTextView.class);
    target.mGroupSubtitle = Utils.findRequiredViewAsType(source, R.id.text_group_subtitle, "field 'mGroupSubtitle'", AppCompatTextView.class);
    target.mLongGroupSubtitle = Utils.findRequiredViewAsType(source, R.id.text_long_group_subtitle, "field 'mLongGroupSubtitle'", AppCompatTextView.class);
    target.mFrameChild = Utils.findRequiredViewAsType(source, R.id.frame_nd_menu_child, "field 'mFrameChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NDMenuGroupView target = this.target;
    // The stored target is cleared on the first unbind, so a repeated unbind throws here. It does
    // not silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupTitle = null;
    target.mGroupSubtitle = null;
    target.mLongGroupSubtitle = null;
    target.mFrameChild = null;
  }
}
