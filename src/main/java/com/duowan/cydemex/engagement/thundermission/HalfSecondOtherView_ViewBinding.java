/*
 * Connects HalfSecondOtherView's three ImageView fields to the views with matching ids under a
 * source view, and unbind clears them again. The one-argument constructor uses the view itself as
 * the source.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class HalfSecondOtherView_ViewBinding implements Unbinder {
  private HalfSecondOtherView target;

  @UiThread
  public HalfSecondOtherView_ViewBinding(HalfSecondOtherView target) {
    this(target, target);
  }

  @UiThread
  public HalfSecondOtherView_ViewBinding(HalfSecondOtherView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.ivPointFemaleView = Utils.findRequiredViewAsType(source, R.id.iv_point_female_view, "field 'ivPointFemaleView'", ImageView.class);
    target.ivPointMaleView = Utils.findRequiredViewAsType(source, R.id.iv_point_male_view, "field 'ivPointMaleView'", ImageView.class);
    target.ivHalfSecondBg = Utils.findRequiredViewAsType(source, R.id.iv_half_second_bg, "field 'ivHalfSecondBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfSecondOtherView target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPointFemaleView = null;
    target.ivPointMaleView = null;
    target.ivHalfSecondBg = null;
  }
}
