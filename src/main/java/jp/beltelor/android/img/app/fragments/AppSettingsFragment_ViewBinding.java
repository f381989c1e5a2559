/*
 * Connects the views of a settings screen to an AppSettingsFragment and later disconnects them.
 * The constructor looks up each required view under a given root, stores one text view into the
 * fragment's mTextProgress field, and routes clicks on twenty-one views to handler methods on the
 * fragment, keeping each clicked view in its own field. The object must be created with the
 * inflated root before any click can reach the fragment. unbind must then be called once to
 * release the fragment and the listeners.
 */
package jp.beltelor.android.img.app.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

/**
 * Lives as an Unbinder, so a holder can release every binding with one unbind call without knowing
 * the view set.
 */
public class AppSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call; unbind uses it both as the
     * fragment to clear and as the flag that rejects a second call.
     */
    private AppSettingsFragment target;

    /**
     * Each of these view fields holds one clicked view so that unbind can remove its listener;
     * none is read anywhere else.
     */
    private View view7f090072;

    private View view7f090075;

    private View view7f090074;

    private View view7f090073;

    private View view7f09007b;

    private View view7f09007d;

    private View view7f090081;

    private View view7f090080;

    private View view7f09009a;

    private View view7f090094;

    private View view7f09008b;

    private View view7f09008f;

    private View view7f090076;

    private View view7f090087;

    private View view7f09007f;

    private View view7f090077;

    private View view7f090078;

    private View view7f090079;

    private View view7f09007a;

    private View view7f090095;

    private View view7f090090;

    /**
     * Every lookup below is required, so a layout missing any of these ids fails here rather than
     * at the first click. The description string passed with each lookup names the field or method
     * for that failure's message.
     */
    public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
        this.target = target;

        // The typed lookup also casts, so the view under text_progress must be an
        // AppCompatTextView or binding stops here.
        target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTextProgress'", AppCompatTextView.class);
        View view;
        // The reused local view only carries each result to its field and listener; the fields,
        // not this local, are what unbind relies on.
        view = Utils.findRequiredView(source, R.id.app_settings_animation, "method 'onSlideAnimationClick'");
        view7f090072 = view;
        // The anonymous listener captures the constructor's final target, not this.target, so it
        // keeps the fragment reachable until unbind detaches it. DebouncingOnClickListener drops
        // further clicks across all such listeners until a posted reset runs, so a fast double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSlideAnimationClick(clicked);
            }
        });
        // Four views share onSlideAnimationClick: this one, the plain animation view and the fade
        // and delayed views. The handler receives the clicked view so it can tell which choice was
        // made.
        view = Utils.findRequiredView(source, R.id.app_settings_animation_none, "method 'onSlideAnimationClick'");
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSlideAnimationClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_animation_fade, "method 'onSlideAnimationClick'");
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSlideAnimationClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_animation_delayed, "method 'onSlideAnimationClick'");
        view7f090073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSlideAnimationClick(clicked);
            }
        });
        // The column count and wide column count views have separate handlers, unlike the
        // animation group.
        view = Utils.findRequiredView(source, R.id.app_settings_column_count, "method 'onColumnCountClick'");
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onColumnCountClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_column_count_wide, "method 'onColumnCountWideClick'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onColumnCountWideClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_display_image_size, "method 'onDisplayImageSizeClick'");
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDisplayImageSizeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_display_image_capacity, "method 'onDisplayImageCapacityClick'");
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDisplayImageCapacityClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_use_floating_button, "method 'onUseFloatingButtonClick'");
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUseFloatingButtonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_show_downloaded_mark, "method 'onShowDownloadedMarkClick'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShowDownloadedMarkClick(clicked);
            }
        });
        // onEnableHideToolbar and onHideToolbar are bound to two distinct views; each click
        // reaches only its own method.
        view = Utils.findRequiredView(source, R.id.app_settings_enable_hide_toolbar, "method 'onEnableHideToolbar'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEnableHideToolbar(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_hide_toolbar, "method 'onHideToolbar'");
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHideToolbar(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_auto_fullscreen, "method 'onAutoFullscreen'");
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutoFullscreen(clicked);
            }
        });
        // Handlers here and below pass the clicked view through unchanged, as every binding in
        // this constructor does.
        view = Utils.findRequiredView(source, R.id.app_settings_download_directory, "method 'onDownloadDirectoryClick'");
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDownloadDirectoryClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_create_sub_directory, "method 'onCreateSubFolderClick'");
        view7f09007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreateSubFolderClick(clicked);
            }
        });
        // Clear cache and clear cache on exit are separate views with separate handlers, and the
        // history pair below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.app_settings_clear_cache, "method 'onClearCacheClick'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearCacheClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_clear_cache_on_exit, "method 'onClearCacheOnExitClick'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearCacheOnExitClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_clear_history, "method 'onClearHistoryClick'");
        view7f090079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearHistoryClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_clear_history_on_exit, "method 'onClearHistoryOnExitClick'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearHistoryOnExitClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_settings_slideshow_duration, "method 'onSlideshowDurationClick'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSlideshowDurationClick(clicked);
            }
        });
        // This is the last binding. Any view added to this constructor needs a matching field and
        // a matching release step in unbind, or its listener keeps the fragment alive.
        view = Utils.findRequiredView(source, R.id.app_settings_prevent_toast, "method 'onPreventToastClick'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPreventToastClick(clicked);
            }
        });
    }

    /**
     * Releases the fragment and every listener. Calling it a second time throws, because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Reads the field into a local first so the field can be cleared before the fragment's own
        // field is reset.
        AppSettingsFragment target = this.target;
        // This guard is the only protection against double release. Without it, the listener calls
        // below would be made on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so a failure further down still leaves this object
        // marked as unbound.
        this.target = null;

        // Only this one fragment field was assigned in the constructor, so it is the only one
        // reset here.
        target.mTextProgress = null;

        // Removing the listener matters more than nulling the field, because the listener holds
        // the fragment and the view may outlive this object; the steps below repeat this for each
        // stored view.
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        // Ends at the last stored view. The release order is the same as the binding order, though
        // nothing here depends on that order.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
