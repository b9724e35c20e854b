/*
 * Connects a MoneyItem's count, icon and name fields to views found by id under a source view, and
 * sets those fields back to null on unbind. The one-argument constructor searches the item itself.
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

public class MoneyItem_ViewBinding implements Unbinder {
  private MoneyItem target;

  @UiThread
  public MoneyItem_ViewBinding(MoneyItem target) {
    this(target, target);
  }

  @UiThread
  public MoneyItem_ViewBinding(MoneyItem target, View source) {
    this.target = target;

    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    target.ivMoneyType = Utils.findRequiredViewAsType(source, R.id.iv_money_type, "field 'ivMoneyType'", ImageView.class);
    // All three views are required; if any is missing or has the wrong type, the constructor fails
    // and reports the field text given here.
    target.tvMoneyTypeName = Utils.findRequiredViewAsType(source, R.id.tv_money_type_name, "field 'tvMoneyTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyItem target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyCount = null;
    target.ivMoneyType = null;
    target.tvMoneyTypeName = null;
  }
}
