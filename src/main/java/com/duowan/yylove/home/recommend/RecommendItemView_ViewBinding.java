/*
 * Binds RecommendItemView's recycler field to its new_recommend_recycler_view child. The
 * one-argument constructor searches the view itself, as ButterKnife.bind(this) in init does.
 * unbind nulls the field and throws if it is called a second time.
 */
package com.duowan.yylove.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.FixedHRecyclerView;

public class RecommendItemView_ViewBinding implements Unbinder {
  private RecommendItemView target;

  @UiThread
  public RecommendItemView_ViewBinding(RecommendItemView target) {
    this(target, target);
  }

  @UiThread
  public RecommendItemView_ViewBinding(RecommendItemView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_recommend_recycler_view, "field 'mRecyclerView'", FixedHRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
