/*
 * Connects a MoneyItemVer2's two view fields to views found by id under a source view, and clears
 * them again on unbind. The one-argument constructor uses the item itself as the source.
 * findRequiredViewAsType fails with the given field text if a view is missing or has the wrong
 * type.
 */
package com.duowan.cydemex.person.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class MoneyItemVer2_ViewBinding implements Unbinder {
  private MoneyItemVer2 target;

  @UiThread
  public MoneyItemVer2_ViewBinding(MoneyItemVer2 target) {
    this(target, target);
  }

  @UiThread
  public MoneyItemVer2_ViewBinding(MoneyItemVer2 target, View source) {
    this.target = target;

    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    target.ivMoneyType = Utils.findRequiredViewAsType(source, R.id.iv_money_type, "field 'ivMoneyType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyItemVer2 target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyCount = null;
    target.ivMoneyType = null;
  }
}
