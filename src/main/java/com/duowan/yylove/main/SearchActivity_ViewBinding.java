/*
 * Binds SearchActivity's view fields to views found by id in a source view, and routes clicks on
 * the cancel and search views to target.onClick. The required lookups throw if a view is missing
 * or has the wrong type. DebouncingOnClickListener drops rapid repeat clicks. unbind nulls the
 * fields, removes both listeners and releases the target, and may only run once.
 */
package com.duowan.yylove.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.yylove.main.widget.HotSearchView;
import com.duowan.cydemex.main.widget.SearchOldView;
import com.duowan.cydemex.prelogin.components.MFEditText;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener, which captures the target.
   */
  private View cancelView;

  private View searchView;

  /**
   * Must run on the UI thread. The source is the view tree that contains every bound id.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_search_cancel, "field 'mainSearchCancel' and method 'onClick'");
    target.mainSearchCancel = Utils.castView(view, R.id.main_search_cancel, "field 'mainSearchCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainSearchInput = Utils.findRequiredViewAsType(source, R.id.main_search_input, "field 'mainSearchInput'", MFEditText.class);
    view = Utils.findRequiredView(source, R.id.main_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.main_search, "field 'mSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotSearchView = Utils.findRequiredViewAsType(source, R.id.hot_search_view, "field 'hotSearchView'", HotSearchView.class);
    target.searchOldView = Utils.findRequiredViewAsType(source, R.id.search_old_view, "field 'searchOldView'", SearchOldView.class);
    target.llSearchOldOrHot = Utils.findRequiredViewAsType(source, R.id.ll_search_old_or_hot, "field 'llSearchOldOrHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainSearchCancel = null;
    target.mainSearchInput = null;
    target.mSearch = null;
    target.hotSearchView = null;
    target.searchOldView = null;
    target.llSearchOldOrHot = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
