/*
 * Binds DetailView's mViewPager to the frame_pager view found under a source view, and unbind
 * clears that field again. With one argument, the DetailView itself is searched. Unbinding a
 * second time throws IllegalStateException.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class DetailView_ViewBinding implements Unbinder {
  private DetailView target;

  public DetailView_ViewBinding(DetailView target) {
    this(target, target);
  }

  public DetailView_ViewBinding(DetailView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frame_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
