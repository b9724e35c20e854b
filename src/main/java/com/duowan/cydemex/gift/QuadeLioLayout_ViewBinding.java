/*
 * ButterKnife binding for QuadeLioLayout. The constructor fills the layout's four view fields by
 * id and routes debounced clicks on the combo button to onClick; unbind clears those fields and
 * the listener. The single-argument form uses the layout as its own search root, since the panel
 * layout is inflated into it.
 */
package com.duowan.cydemex.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class QuadeLioLayout_ViewBinding implements Unbinder {
  private QuadeLioLayout target;

  /**
   * Kept so unbind can detach the click listener after the target reference is dropped.
   */
  private View giftComboView;

  @UiThread
  public QuadeLioLayout_ViewBinding(QuadeLioLayout target) {
    this(target, target);
  }

  @UiThread
  public QuadeLioLayout_ViewBinding(final QuadeLioLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or the view has the
    // wrong type.
    target.quadeLio = Utils.findRequiredViewAsType(source, R.id.gift_panel, "field 'quadeLio'", QuadeLio.class);
    target.giftComboRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_combo_remain_time, "field 'giftComboRemainTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_combo, "field 'giftCombo' and method 'onClick'");
    target.giftCombo = Utils.castView(view, R.id.ll_gift_combo, "field 'giftCombo'", LinearLayout.class);
    giftComboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.giftComboTip = Utils.findRequiredViewAsType(source, R.id.tv_gift_combo_tip, "field 'giftComboTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuadeLioLayout target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quadeLio = null;
    target.giftComboRemainTime = null;
    target.giftCombo = null;
    target.giftComboTip = null;

    giftComboView.setOnClickListener(null);
    giftComboView = null;
  }
}
