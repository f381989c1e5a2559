/*
 * Extends the check-box item binding. The superclass constructor binds its views first, then
 * mColor is found by id. unbind clears mColor before delegating, so the superclass can clear its
 * own fields and run its own double-unbind check.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class NDMenuItemCheckBoxColorView_ViewBinding extends NDMenuItemCheckBoxView_ViewBinding {
  /**
   * This reference is separate from the superclass's target, so each level tracks independently
   * whether it has already been unbound.
   */
  private NDMenuItemCheckBoxColorView target;

  public NDMenuItemCheckBoxColorView_ViewBinding(NDMenuItemCheckBoxColorView target) {
    this(target, target);
  }

  public NDMenuItemCheckBoxColorView_ViewBinding(NDMenuItemCheckBoxColorView target, View source) {
    super(target, source);
    this.target = target;

    target.mColor = Utils.findRequiredView(source, R.id.radio_color, "field 'mColor'");
  }

  @Override
  public void unbind() {
    NDMenuItemCheckBoxColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColor = null;

    super.unbind();
  }
}
