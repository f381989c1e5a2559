/*
 * Connects 107 child views of a NavigationDrawerView to 20 click-handler methods on it, and later
 * disconnects them. The two-argument constructor looks up each view by id under a source view and
 * stores it in its own field. It then gives that view a debouncing listener that passes the
 * clicked View to a handler on the target; many views share one handler. unbind() undoes all of
 * this and can run only once: it nulls the target, removes every listener and clears every view
 * field. The constructor has to finish before unbind() is called, and an unbound object cannot be
 * bound again.
 */
package jp.beltelor.android.img.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;

/**
 * Implementing butterknife's Unbinder lets the owner keep only this object and call unbind() when
 * the drawer's views are finished. Its only state is the target and one field per bound view. All
 * wiring happens in the constructor, and all teardown happens in unbind().
 */
public class NavigationDrawerView_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and set to null by unbind(); a null value here is how
   * unbind() detects a second call. The click listeners never read this field, because they
   * capture the constructor parameter instead. Nulling the field therefore does not, on its own,
   * stop clicks from reaching the target.
   */
  private NavigationDrawerView target;

  /**
   * Each view field holds one looked-up view so that unbind() can find it again and remove its
   * listener; nothing else in this class reads these fields. This one holds the view found under
   * R.id.search_setting_size. Fields are filled in constructor order and emptied in that same
   * order by unbind().
   */
  private View view2131296861;

  private View view2131296827;

  private View view2131296880;

  private View view2131296853;

  private View view2131296821;

  private View view2131296844;

  private View view2131296887;

  private View view2131296814;

  /**
   * Holds the header view found under R.id.bing_search_setting_color. It is wired to the same
   * onGroupHeaderClick handler as the other headers, even though its options below go to a
   * separate color handler.
   */
  private View view2131296422;

  private View view2131296438;

  private View view2131296391;

  private View view2131296859;

  private View view2131296905;

  private View view2131296906;

  private View view2131296907;

  private View view2131296788;

  private View view2131296816;

  private View view2131296815;

  private View view2131296817;

  private View view2131296862;

  private View view2131296864;

  private View view2131296879;

  private View view2131296863;

  private View view2131296875;

  private View view2131296877;

  private View view2131296876;

  private View view2131296878;

  private View view2131296869;

  private View view2131296871;

  private View view2131296872;

  private View view2131296874;

  private View view2131296865;

  private View view2131296866;

  private View view2131296867;

  private View view2131296868;

  private View view2131296870;

  private View view2131296873;

  private View view2131296828;

  private View view2131296833;

  private View view2131296830;

  private View view2131296841;

  private View view2131296839;

  private View view2131296836;

  private View view2131296843;

  private View view2131296835;

  private View view2131296840;

  private View view2131296831;

  private View view2131296838;

  private View view2131296837;

  private View view2131296842;

  private View view2131296834;

  private View view2131296829;

  private View view2131296832;

  private View view2131296882;

  private View view2131296884;

  private View view2131296886;

  private View view2131296883;

  private View view2131296885;

  private View view2131296881;

  private View view2131296854;

  private View view2131296855;

  private View view2131296857;

  private View view2131296856;

  private View view2131296858;

  private View view2131296822;

  private View view2131296825;

  private View view2131296824;

  private View view2131296826;

  private View view2131296823;

  private View view2131296845;

  private View view2131296849;

  private View view2131296847;

  private View view2131296850;

  private View view2131296846;

  private View view2131296851;

  private View view2131296852;

  private View view2131296848;

  private View view2131296890;

  private View view2131296892;

  private View view2131296891;

  private View view2131296889;

  private View view2131296888;

  private View view2131296860;

  private View view2131296423;

  private View view2131296428;

  private View view2131296425;

  private View view2131296434;

  private View view2131296431;

  private View view2131296437;

  private View view2131296430;

  private View view2131296435;

  private View view2131296426;

  private View view2131296433;

  private View view2131296432;

  private View view2131296427;

  private View view2131296424;

  private View view2131296429;

  private View view2131296436;

  private View view2131296440;

  private View view2131296439;

  private View view2131296441;

  private View view2131296394;

  private View view2131296392;

  private View view2131296393;

  private View view2131296369;

  /**
   * The last two fields hold the navigation_drawer_setting and navigation_drawer_other views. Both
   * send their clicks to onSettingClick, so that handler sees two different View arguments.
   */
  private View view2131296735;

  private View view2131296734;

  /**
   * Uses the target itself as the root whose descendants are searched for every id. This fits when
   * the drawer view contains all the ids itself; otherwise use the two-argument form with a
   * different source.
   */
  public NavigationDrawerView_ViewBinding(NavigationDrawerView target) {
    this(target, target);
  }

  /**
   * source is the root searched for each id, and target only receives the callbacks; the two may
   * be the same view. Views are looked up and wired one at a time in a fixed order. Each lookup is
   * required, so the first id missing under source makes findRequiredView throw. The constructor
   * then stops there, and the views handled before that point keep their listeners.
   */
  public NavigationDrawerView_ViewBinding(final NavigationDrawerView target, View source) {
    this.target = target;

    // One local variable is reused for every lookup. Its value is copied into the matching field
    // before the next lookup overwrites it, so each field ends up with its own view.
    View view;
    // findRequiredView throws when the id cannot be found under source. The string argument only
    // names the handler in that error message, so a failure points to the method that could not be
    // wired. The same three steps (look up, store, attach) repeat for every view below.
    view = Utils.findRequiredView(source, R.id.search_setting_size, "method 'onGroupHeaderClick'");
    view2131296861 = view;
    // DebouncingOnClickListener accepts one click and then ignores further clicks on any
    // debouncing listener until a re-enable it posts to the view has run. A double tap, or two
    // options tapped together, therefore produces a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final constructor parameter target, not this.target.
        // The target stays reachable through each view until unbind() removes that view's
        // listener. p0 is the view that was clicked, and it is passed on unchanged.
        target.onGroupHeaderClick(p0);
      }
    });
    // Eleven header views, from search_setting_size here through app_settings_download_directory,
    // all call onGroupHeaderClick. Inside that handler, the only thing that tells them apart is
    // the View argument it receives.
    view = Utils.findRequiredView(source, R.id.search_setting_color, "method 'onGroupHeaderClick'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type, "method 'onGroupHeaderClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_last_update, "method 'onGroupHeaderClick'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_aspect, "method 'onGroupHeaderClick'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type, "method 'onGroupHeaderClick'");
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights, "method 'onGroupHeaderClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    // The search_engine header also goes to onGroupHeaderClick, like the search_setting headers
    // before it. Its options, wired further down, go to onSearchEngineClick.
    view = Utils.findRequiredView(source, R.id.search_engine, "method 'onGroupHeaderClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    // The two bing_search_setting headers also share onGroupHeaderClick. Their option views
    // further down use onBingColorClick and onBingSafeSearchClick rather than the handlers used by
    // the search_setting options.
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color, "method 'onGroupHeaderClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_safe_search, "method 'onGroupHeaderClick'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    // Last of the eleven views sharing onGroupHeaderClick. Its three option views are wired near
    // the end and call onDownloadDirectoryClick.
    view = Utils.findRequiredView(source, R.id.app_settings_download_directory, "method 'onGroupHeaderClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupHeaderClick(p0);
      }
    });
    // The reset view is the only one sent to onResetClick, so that handler receives just this one
    // view.
    view = Utils.findRequiredView(source, R.id.search_setting_reset, "method 'onResetClick'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
    // Each of the three similar_image views goes to a different handler, and no other view shares
    // these handlers. Note that R.id.similar_image_size maps to onSimilarImageOtherSizeClick.
    view = Utils.findRequiredView(source, R.id.similar_image_all, "method 'onSimilarImageAllClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSimilarImageAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similar_image_similar, "method 'onSimilarImageSimilarClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSimilarImageSimilarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similar_image_size, "method 'onSimilarImageOtherSizeClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSimilarImageOtherSizeClick(p0);
      }
    });
    // The id is used exactly as it is spelled in R. The description string matches the method
    // name, so a missing-view error here names onRelatedImageAll.
    view = Utils.findRequiredView(source, R.id.related_iamge_all, "method 'onRelatedImageAll'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedImageAll(p0);
      }
    });
    // Three engine option views (google, bing, yandex) share onSearchEngineClick, and the handler
    // tells them apart by the View argument. They are separate from the search_engine header bound
    // earlier, which goes to onGroupHeaderClick.
    view = Utils.findRequiredView(source, R.id.search_engine_google, "method 'onSearchEngineClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEngineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_engine_bing, "method 'onSearchEngineClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEngineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_engine_yandex, "method 'onSearchEngineClick'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEngineClick(p0);
      }
    });
    // Eighteen size views, from search_setting_size_any through search_setting_size_lt_70mp, share
    // onSizeClick. The order in which they are bound does not change what happens on a click; it
    // only decides which missing id is reported first if the layout lacks several.
    view = Utils.findRequiredView(source, R.id.search_setting_size_any, "method 'onSizeClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_large, "method 'onSizeClick'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_medium, "method 'onSizeClick'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_icon, "method 'onSizeClick'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    // The four lt_ views named after display resolutions (qsvga, vga, svga, xga) also go to
    // onSizeClick. They are bound in qsvga, vga, svga, xga order, which differs from the order of
    // their field numbers.
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_qsvga, "method 'onSizeClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_vga, "method 'onSizeClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_svga, "method 'onSizeClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_xga, "method 'onSizeClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    // The megapixel views, lt_2mp through lt_70mp (ten in all), complete the onSizeClick group.
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_2mp, "method 'onSizeClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_4mp, "method 'onSizeClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_6mp, "method 'onSizeClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_8mp, "method 'onSizeClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_10mp, "method 'onSizeClick'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_12mp, "method 'onSizeClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_15mp, "method 'onSizeClick'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_20mp, "method 'onSizeClick'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_40mp, "method 'onSizeClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    // Last view of the size group. Every size option must exist in the layout, or construction
    // stops here or earlier.
    view = Utils.findRequiredView(source, R.id.search_setting_size_lt_70mp, "method 'onSizeClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
    // Sixteen color views, from search_setting_color_any through search_setting_color_brown, share
    // onColorClick. This set includes any, full, black_and_white and transparent in addition to
    // the named colors.
    view = Utils.findRequiredView(source, R.id.search_setting_color_any, "method 'onColorClick'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_full, "method 'onColorClick'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_black_and_white, "method 'onColorClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    // The transparent option is part of this color group only; no matching view exists among the
    // bing color options wired later.
    view = Utils.findRequiredView(source, R.id.search_setting_color_transparent, "method 'onColorClick'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_red, "method 'onColorClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_orange, "method 'onColorClick'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_yellow, "method 'onColorClick'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_green, "method 'onColorClick'");
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_teal, "method 'onColorClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_blue, "method 'onColorClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_purple, "method 'onColorClick'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_pink, "method 'onColorClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_white, "method 'onColorClick'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_gray, "method 'onColorClick'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_black, "method 'onColorClick'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_color_brown, "method 'onColorClick'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick(p0);
      }
    });
    // Six type views (any, face, photo, clipart, lineart, animated) share onTypeClick, which
    // receives whichever of them was clicked.
    view = Utils.findRequiredView(source, R.id.search_setting_type_any, "method 'onTypeClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type_face, "method 'onTypeClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type_photo, "method 'onTypeClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type_clipart, "method 'onTypeClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type_lineart, "method 'onTypeClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_type_animated, "method 'onTypeClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    // Five last_update views (any, day, week, month, year) share onLastUpdateClick. They are bound
    // in the order any, day, week, month, year, which differs from the order of their field
    // numbers.
    view = Utils.findRequiredView(source, R.id.search_setting_last_update_any, "method 'onLastUpdateClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUpdateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_last_update_day, "method 'onLastUpdateClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUpdateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_last_update_week, "method 'onLastUpdateClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUpdateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_last_update_month, "method 'onLastUpdateClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUpdateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_last_update_year, "method 'onLastUpdateClick'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastUpdateClick(p0);
      }
    });
    // Five aspect views (any, tall, square, wide, panoramic) share onAspectRatioClick. The handler
    // name differs from the aspect wording of the ids, so searches for the handler should use
    // onAspectRatioClick.
    view = Utils.findRequiredView(source, R.id.search_setting_aspect_any, "method 'onAspectRatioClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectRatioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_aspect_tall, "method 'onAspectRatioClick'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectRatioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_aspect_square, "method 'onAspectRatioClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectRatioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_aspect_wide, "method 'onAspectRatioClick'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectRatioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_aspect_panoramic, "method 'onAspectRatioClick'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectRatioClick(p0);
      }
    });
    // Eight file_type views (any, jpg, gif, png, bmp, svg, webp, ico) share onFileTypeClick.
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_any, "method 'onFileTypeClick'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_jpg, "method 'onFileTypeClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_gif, "method 'onFileTypeClick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_png, "method 'onFileTypeClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_bmp, "method 'onFileTypeClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_svg, "method 'onFileTypeClick'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_webp, "method 'onFileTypeClick'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_file_type_ico, "method 'onFileTypeClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileTypeClick(p0);
      }
    });
    // Five usage_rights views share onUsageRightsClick. The ids combine reuse, modification and
    // noncommercial, and not_filtered is the unrestricted entry.
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights_not_filtered, "method 'onUsageRightsClick'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageRightsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights_reuse_with_modification, "method 'onUsageRightsClick'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageRightsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights_reuse, "method 'onUsageRightsClick'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageRightsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights_noncommercial_reuse_with_modification, "method 'onUsageRightsClick'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageRightsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_setting_usage_rights_noncommercial_reuse, "method 'onUsageRightsClick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageRightsClick(p0);
      }
    });
    // The search_setting_safe_search view is the single view for onSafeSearchClick. Bing safe
    // search is a separate set of three views with its own handler, wired below.
    view = Utils.findRequiredView(source, R.id.search_setting_safe_search, "method 'onSafeSearchClick'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeSearchClick(p0);
      }
    });
    // Fifteen bing color views share onBingColorClick, kept apart from onColorClick. The set has
    // all and color_only where the other color set has any and full, and it has no transparent
    // option.
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_all, "method 'onBingColorClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_color_only, "method 'onBingColorClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_black_and_white, "method 'onBingColorClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_red, "method 'onBingColorClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_orange, "method 'onBingColorClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_yellow, "method 'onBingColorClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_green, "method 'onBingColorClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_teal, "method 'onBingColorClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_blue, "method 'onBingColorClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_purple, "method 'onBingColorClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_pink, "method 'onBingColorClick'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_brown, "method 'onBingColorClick'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_black, "method 'onBingColorClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_gray, "method 'onBingColorClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_color_white, "method 'onBingColorClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingColorClick(p0);
      }
    });
    // Three bing safe-search levels (off, moderate, strict) share onBingSafeSearchClick.
    view = Utils.findRequiredView(source, R.id.bing_search_setting_safe_search_off, "method 'onBingSafeSearchClick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingSafeSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_safe_search_moderate, "method 'onBingSafeSearchClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingSafeSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_search_setting_safe_search_strict, "method 'onBingSafeSearchClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBingSafeSearchClick(p0);
      }
    });
    // Three download directory choices (picture, download, other) share onDownloadDirectoryClick.
    // Their header, app_settings_download_directory, goes to onGroupHeaderClick instead.
    view = Utils.findRequiredView(source, R.id.app_settings_download_directory_type_picture, "method 'onDownloadDirectoryClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadDirectoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_settings_download_directory_type_download, "method 'onDownloadDirectoryClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadDirectoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_settings_download_directory_type_other, "method 'onDownloadDirectoryClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadDirectoryClick(p0);
      }
    });
    // app_setting_data_saver is the only view sent to onDataSaverClick. Its id starts with
    // app_setting, without the trailing s used by the download directory ids.
    view = Utils.findRequiredView(source, R.id.app_setting_data_saver, "method 'onDataSaverClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataSaverClick(p0);
      }
    });
    // navigation_drawer_setting and navigation_drawer_other both call onSettingClick, so that
    // handler must use the View argument to tell which one was clicked.
    view = Utils.findRequiredView(source, R.id.navigation_drawer_setting, "method 'onSettingClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    // Last binding. Once the constructor gets past this block, every view field holds a non-null
    // view, which unbind() relies on because it uses each field without a null check.
    view = Utils.findRequiredView(source, R.id.navigation_drawer_other, "method 'onSettingClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor and can be called only once per binding. A second call finds target
   * already null and throws IllegalStateException before it touches any view. Every listener
   * removal below calls a method on its field directly, so this needs a fully completed
   * constructor.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the null check below tests the value this call started
    // with.
    NavigationDrawerView target = this.target;
    // This check is the only thing that makes unbind() single-use; the message says the bindings
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's own reference to the target. The listeners still hold the target
    // through the captured constructor parameter until the removals below take them off the views.
    this.target = null;

    // Passing null to setOnClickListener detaches the debouncing listener and, with it, the
    // captured target, so a view that outlives the drawer no longer forwards clicks to the target.
    // Nulling the field afterwards means this binding no longer holds the view either. Each view
    // below goes through the same pair of steps.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    // The header views are cleared in the order they were bound, ending with search_engine, the
    // two bing headers and the download directory header. Order does not matter for correctness,
    // but keeping it the same as the constructor makes the two lists easy to compare.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    // The reset, similar_image and related views each had a single-view handler; their listeners
    // are removed the same way as the shared ones.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    // The eighteen onSizeClick views are cleared here, from size_any through lt_70mp, in the order
    // they were bound.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    // The sixteen onColorClick views are cleared next. If the field and binding lists ever
    // diverge, a view missed here keeps its listener and keeps the target reachable.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    // The six onTypeClick views, then the five onLastUpdateClick views, follow in binding order.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    // The five aspect views and then the eight file type views are released, matching their
    // binding order.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    // The five usage_rights views are cleared, followed by the single safe_search view.
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    // The fifteen bing color views are released, then the three bing safe-search levels.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    // The three download directory choices and the data saver view are cleared next.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    // The two views that share onSettingClick are the last pair released.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    // After this line every field of the binding is null, and a later unbind() call throws at the
    // target check.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
