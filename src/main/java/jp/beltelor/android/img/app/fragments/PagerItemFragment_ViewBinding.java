/*
 * Connects the fragment's three floating frames to its fields and click handlers. The constructor
 * looks up each view by id, stores it both in the fragment and in its own field, and attaches a
 * listener that calls the matching handler. It is the Unbinder the fragment keeps, and unbind
 * undoes each of these steps.
 */
package jp.beltelor.android.img.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class PagerItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PagerItemFragment target;

  private View framePlayView;
  private View frameDownloadView;
  private View frameErrorView;

  public PagerItemFragment_ViewBinding(PagerItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.frame_download, "field 'mFloatDownload' and method 'onDownloadClick'");
    target.mFloatDownload = view;
    frameDownloadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_play_toggle, "field 'mFloatPlay' and method 'onPlayClick'");
    target.mFloatPlay = view;
    framePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_error_parent, "field 'mFloatError' and method 'onErrorClick'");
    target.mFloatError = view;
    frameErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PagerItemFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields go back to null, matching what the fragment holds before binding.
    target.mFloatDownload = null;
    target.mFloatPlay = null;
    target.mFloatError = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    frameDownloadView.setOnClickListener(null);
    frameDownloadView = null;
    framePlayView.setOnClickListener(null);
    framePlayView = null;
    frameErrorView.setOnClickListener(null);
    frameErrorView = null;
  }
}
