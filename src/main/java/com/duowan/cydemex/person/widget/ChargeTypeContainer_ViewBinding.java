/*
 * Binds ChargeTypeContainer's three check-mark images and its three pay rows from the view tree,
 * and sends a click on any row to target.onClick. unbind undoes this: it drops the row listeners
 * and clears every bound field, and it may be called only once.
 */
package com.duowan.cydemex.person.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

/**
 * ButterKnife's binding of the pay-type picker (the tree lacked it): the check marks, the three
 * pay rows and their click handler.
 */
public class ChargeTypeContainer_ViewBinding implements Unbinder {
  private ChargeTypeContainer target;

  /**
   * Keeps the three rows so that unbind can clear the listeners on the same views it set them on.
   */
  private View[] rows;

  @UiThread
  public ChargeTypeContainer_ViewBinding(ChargeTypeContainer target) {
    // With one argument, the container is also the root view that the bound views are looked up
    // in.
    this(target, target);
  }

  @UiThread
  public ChargeTypeContainer_ViewBinding(final ChargeTypeContainer target, View source) {
    this.target = target;
    // findRequiredView fails with the quoted field description when a view with that id is missing
    // from source.
    target.ivSelectedAlipayShow = Utils.findRequiredViewAsType(source, R.id.iv_selected_alipay_show, "field 'ivSelectedAlipayShow'", ImageView.class);
    target.ivSelectedWechatShow = Utils.findRequiredViewAsType(source, R.id.iv_selected_wechat_show, "field 'ivSelectedWechatShow'", ImageView.class);
    target.ivSelectedUnionShow = Utils.findRequiredViewAsType(source, R.id.iv_selected_union_show, "field 'ivSelectedUnionShow'", ImageView.class);
    target.llAlipay = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llWechatPay = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onClick'");
    target.llUnionpay = Utils.findRequiredView(source, R.id.ll_unionpay, "field 'llUnionpay' and method 'onClick'");
    rows = new View[] {target.llAlipay, target.llWechatPay, target.llUnionpay};
    for (View row : rows) {
      // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
      // thread, so a quick double tap on a row calls onClick once.
      row.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeTypeContainer target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View row : rows) {
      row.setOnClickListener(null);
    }
    rows = null;
    target.ivSelectedAlipayShow = null;
    target.ivSelectedWechatShow = null;
    target.ivSelectedUnionShow = null;
    target.llAlipay = null;
    target.llWechatPay = null;
    target.llUnionpay = null;
  }
}
