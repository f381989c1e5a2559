/*
 * Looks up four required child views of a PagerItemView by id under a source view and stores them
 * in its fields: the zoomable image, progress bar, error frame and play button. Unbind sets those
 * fields back to null. With one argument, the item view serves as its own source.
 */
package jp.beltelor.android.img.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jp.beltelor.android.img.R;

public class PagerItemView_ViewBinding implements Unbinder {
  private PagerItemView target;

  public PagerItemView_ViewBinding(PagerItemView target) {
    this(target, target);
  }

  public PagerItemView_ViewBinding(PagerItemView target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when an id is absent or the view has another
    // type, so the layout must provide all four ids with matching types.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'mImage'", ImageViewTouch.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_pager_item, "field 'mProgress'", ProgressBar.class);
    target.mFloatError = Utils.findRequiredViewAsType(source, R.id.frame_error_parent, "field 'mFloatError'", FrameLayout.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.float_play, "field 'mPlay'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PagerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail fast rather than silently
    // clear the fields again.
    this.target = null;

    target.mImage = null;
    target.mProgress = null;
    target.mFloatError = null;
    target.mPlay = null;
  }
}
