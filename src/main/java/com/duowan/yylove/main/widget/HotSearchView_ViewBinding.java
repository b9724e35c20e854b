/*
 * Finds HotSearchView's hot-search GridView among the view's own children, and clears the field
 * again on unbind.
 */
package com.duowan.yylove.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

/**
 * Binds the hot-search grid of HotSearchView.
 */
public class HotSearchView_ViewBinding implements Unbinder {
  private HotSearchView target;

  @UiThread
  public HotSearchView_ViewBinding(HotSearchView target) {
    // Uses the view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public HotSearchView_ViewBinding(HotSearchView target, View source) {
    this.target = target;

    target.hotSearchGridView = Utils.findRequiredViewAsType(source, R.id.hot_search_grid_view, "field 'hotSearchGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchView target = this.target;
    // Throws on a second unbind, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotSearchGridView = null;
  }
}
