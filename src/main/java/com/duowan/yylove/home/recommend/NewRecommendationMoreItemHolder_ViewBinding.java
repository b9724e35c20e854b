/*
 * Attaches a debouncing click listener to the holder's ll_item_more_root view that calls its
 * onClick, and binds no fields. unbind clears the target and removes the listener, and it throws
 * if the bindings were already cleared.
 */
package com.duowan.yylove.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class NewRecommendationMoreItemHolder_ViewBinding implements Unbinder {
  private NewRecommendationMoreItemHolder target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View view2131362724;

  @UiThread
  public NewRecommendationMoreItemHolder_ViewBinding(
      final NewRecommendationMoreItemHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_item_more_root, "method 'onClick'");
    view2131362724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly because there are no target fields to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362724.setOnClickListener(null);
    view2131362724 = null;
  }
}
