/*
 * Butter Knife view binding for CategoryContentFragment. The constructor finds the list
 * RecyclerView and the no-data RecyclerView in the source view by id and stores them in the
 * fragment's fields, and unbind sets those fields back to null. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and unbind may run only once per binding.
 */
package com.duowan.cydemex.home.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class CategoryContentFragment_ViewBinding implements Unbinder {
  private CategoryContentFragment target;

  @UiThread
  public CategoryContentFragment_ViewBinding(CategoryContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discoverListView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_data_page, "field 'mNoDataRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataRecyclerView = null;
  }
}
