/*
 * Binds a SubscribeLivingHolder to its item view: the portrait, name and type views and the root
 * layout are looked up by id and stored in the holder's fields, and a click on the root calls the
 * holder's onClick. unbind clears those fields and the listener, and may be called only once.
 */
package com.duowan.yylove.main.widget.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;

public class SubscribeLivingHolder_ViewBinding implements Unbinder {
  private SubscribeLivingHolder target;

  private View itemRootView;

  @UiThread
  public SubscribeLivingHolder_ViewBinding(final SubscribeLivingHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong class; the quoted text
    // names the field in that error.
    target.subscribePortrait = Utils.findRequiredViewAsType(source, R.id.subscribe_portrait, "field 'subscribePortrait'", CircleImageView.class);
    target.subscribeName = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'subscribeName'", TextView.class);
    target.subscribeType = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_type, "field 'subscribeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ssc_item_root, "field 'mLinearLayout' and method 'onClick'");
    target.mLinearLayout = Utils.castView(view, R.id.ll_ssc_item_root, "field 'mLinearLayout'", LinearLayout.class);
    // Kept so unbind can take the click listener off again.
    itemRootView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on the first.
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
    SubscribeLivingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribePortrait = null;
    target.subscribeName = null;
    target.subscribeType = null;
    target.mLinearLayout = null;

    itemRootView.setOnClickListener(null);
    itemRootView = null;
  }
}
