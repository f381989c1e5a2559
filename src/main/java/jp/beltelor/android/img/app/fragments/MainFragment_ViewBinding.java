/*
 * Connects MainFragment's layout to the fragment as a Butter Knife view binding. The constructor
 * looks up five clickable views and one ProgressBar in the given root. It stores four of them in
 * the target's fields and gives each clickable view a DebouncingOnClickListener that calls one of
 * the target's handler methods. unbind reverses this by clearing the target's fields and the
 * listeners, and it may be called only once.
 */
package jp.beltelor.android.img.app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private MainFragment target;

    /**
     * Each clickable view is kept here as well as in the target so unbind can remove its listener.
     * The two buttons that have no target field are reachable only through these.
     */
    private View view7f090145;

    private View view7f090132;

    private View view7f090146;

    private View view7f0900c5;

    private View view7f0900c4;

    /**
     * Every lookup uses findRequiredView, which fails with a message built from the given
     * description string when the id is absent from source. The fragment's layout must therefore
     * contain all six ids.
     */
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.frame_search_parent, "field 'mSearchView' and method 'onSearchClick'");
        target.mSearchView = view;
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onSearchClick takes no argument, so the clicked view is dropped here. The other
                // handlers receive it.
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_download_parent, "field 'mDownloadView' and method 'onDownloadClick'");
        target.mDownloadView = view;
        view7f090132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_select_all_parent, "field 'mSelectAllView' and method 'onSelectAllClick'");
        target.mSelectAllView = view;
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllClick(p0);
            }
        });
        // Typed lookup: the view with this id must be a ProgressBar, or the cast inside
        // findRequiredViewAsType fails.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_main, "field 'mProgress'", ProgressBar.class);
        // The two buttons below are bound only for their click handlers, with no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.button_hide_floating_button, "method 'onHideFloatingButtonClick'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHideFloatingButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_close_use_floating_button, "method 'onCloseUseFloatingButtonClick'");
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseUseFloatingButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fields this binding set are nulled, and listeners are detached before the view
        // references are dropped, so the views no longer call into the fragment.
        this.target = null;
        target.mSearchView = null;
        target.mDownloadView = null;
        target.mSelectAllView = null;
        target.mProgress = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f090132.setOnClickListener(null);
        view7f090132 = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
