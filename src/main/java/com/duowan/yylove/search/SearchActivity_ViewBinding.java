/*
 * Binds SearchActivity's views from a root view. Each field is looked up by id as a required view.
 * The cancel view also gets a debounced click listener that calls the activity's onClick. unbind
 * clears the fields and the listener, and it may run only once.
 */
package com.duowan.yylove.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.cydemex.prelogin.components.MFEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View mainSearchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.main_search_cancel, "field 'mainSearchCancel' and method 'onClick'");
    target.mainSearchCancel = Utils.castView(view, R.id.main_search_cancel, "field 'mainSearchCancel'", TextView.class);
    mainSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks reach the activity through the debouncing listener, so rapid repeats are dropped
        // before onClick.
        target.onClick(p0);
      }
    });
    target.mainSearchInput = Utils.findRequiredViewAsType(source, R.id.main_search_input, "field 'mainSearchInput'", MFEditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchFragmentContainer = Utils.findRequiredViewAsType(source, R.id.search_fragment_container, "field 'mSearchFragmentContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.mainSearchCancel = null;
    target.mainSearchInput = null;
    target.mSearchLayout = null;
    target.mSearchFragmentContainer = null;

    mainSearchCancelView.setOnClickListener(null);
    mainSearchCancelView = null;
  }
}
