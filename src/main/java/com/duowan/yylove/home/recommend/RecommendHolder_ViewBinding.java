/*
 * Binds RecommendHolder's item view field to the view_recommend_item child, failing if that child
 * is absent or is not a RecommendItemView. The field is nulled on unbind, which may run only once.
 */
package com.duowan.yylove.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class RecommendHolder_ViewBinding implements Unbinder {
  private RecommendHolder target;

  @UiThread
  public RecommendHolder_ViewBinding(RecommendHolder target, View source) {
    this.target = target;

    target.mViewRecommendItem = Utils.findRequiredViewAsType(source, R.id.view_recommend_item, "field 'mViewRecommendItem'", RecommendItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendHolder target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRecommendItem = null;
  }
}
