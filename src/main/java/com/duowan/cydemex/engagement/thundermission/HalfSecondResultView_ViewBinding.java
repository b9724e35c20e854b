/*
 * Binds HalfSecondResultView's tip and time TextViews by id under a source view, which defaults to
 * the view itself. unbind nulls both fields and throws if called twice.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class HalfSecondResultView_ViewBinding implements Unbinder {
  private HalfSecondResultView target;

  @UiThread
  public HalfSecondResultView_ViewBinding(HalfSecondResultView target) {
    this(target, target);
  }

  @UiThread
  public HalfSecondResultView_ViewBinding(HalfSecondResultView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, so the inflated
    // layout must contain both.
    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_result_title_tip, "field 'tvResultTip'", TextView.class);
    target.tvResultSecond = Utils.findRequiredViewAsType(source, R.id.tv_result_second, "field 'tvResultSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfSecondResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultTip = null;
    target.tvResultSecond = null;
  }
}
