/*
 * Fills HalfSecondView's three view fields from its layout, and clears them again on unbind.
 */
package com.duowan.yylove.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

/**
 * Binds the pointer, the stop-or-result text and the stop button of the half-second game. A missing view or one of
 * another type throws during binding.
 */
public class HalfSecondView_ViewBinding implements Unbinder {
  private HalfSecondView target;

  @UiThread
  public HalfSecondView_ViewBinding(HalfSecondView target) {
    // The view is its own source, so the lookups search its own children.
    this(target, target);
  }

  @UiThread
  public HalfSecondView_ViewBinding(HalfSecondView target, View source) {
    this.target = target;

    target.ivPointView = Utils.findRequiredViewAsType(source, R.id.iv_point_view, "field 'ivPointView'", ImageView.class);
    target.tvStopOrResult = Utils.findRequiredViewAsType(source, R.id.tv_stop_or_result, "field 'tvStopOrResult'", TextView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfSecondView target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the view holding none of these children after unbinding.
    target.ivPointView = null;
    target.tvStopOrResult = null;
    target.ivStop = null;
  }
}
