/*
 * Looks up MainView's RecyclerView by id, following ButterKnife's binding-class convention, and
 * assigns it to the target field. unbind clears the field again.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  public MainView_ViewBinding(MainView target) {
    this(target, target);
  }

  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainView target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
