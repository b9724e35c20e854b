/*
 * Binds the layout of a ChargeVer2Activity into its fields and click handlers, Butter Knife style.
 * The constructor looks up each required view under a root, writes it into the activity and
 * attaches debounced click listeners to the confirm and quick charge views. Both listeners call
 * onClickView, which tells the two apart by view id. unbind may run only once: it nulls every
 * field and removes both listeners.
 */
package com.duowan.cydemex.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.ResizableRelativeLayout;
import com.cydemex.mobile.widget.ExpandableHeightGridView;
import com.duowan.cydemex.person.widget.ChargeTypeContainer;
import com.duowan.cydemex.person.widget.MoneyItemVer2;

public class ChargeVer2Activity_ViewBinding implements Unbinder {
  private ChargeVer2Activity target;

  private View btnChargeConfirmView;
  private View tvChargeQuickView;

  @UiThread
  public ChargeVer2Activity_ViewBinding(ChargeVer2Activity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeVer2Activity_ViewBinding(final ChargeVer2Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.moneyPurpleItem = Utils.findRequiredViewAsType(source, R.id.money_purple_item, "field 'moneyPurpleItem'", MoneyItemVer2.class);
    target.chargeContentGridView = Utils.findRequiredViewAsType(source, R.id.charge_content_grid_view, "field 'chargeContentGridView'", ExpandableHeightGridView.class);
    target.mChargeContainer = Utils.findRequiredViewAsType(source, R.id.charge_type_container, "field 'mChargeContainer'", ChargeTypeContainer.class);
    target.etInputChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_input_charge_money, "field 'etInputChargeMoney'", EditText.class);
    target.flInputCharge = Utils.findRequiredView(source, R.id.fl_input_charge, "field 'flInputCharge'");
    View view;
    // The confirm button is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_charge_confirm, "field 'btnChargeConfirm' and method 'onClickView'");
    target.btnChargeConfirm = Utils.castView(view, R.id.btn_charge_confirm, "field 'btnChargeConfirm'", Button.class);
    // Kept so that unbind can detach the listener later.
    btnChargeConfirmView = view;
    // Debouncing drops a click that follows another too closely, so one tap sends at most one
    // charge or confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.activityChargeRoot = Utils.findRequiredViewAsType(source, R.id.activity_charge_root, "field 'activityChargeRoot'", ResizableRelativeLayout.class);
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.dismissView = Utils.findRequiredView(source, R.id.dimiss_view, "field 'dismissView'");
    // The quick charge view has no field; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_charge_quick, "method 'onClickView'");
    tvChargeQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeVer2Activity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyPurpleItem = null;
    target.chargeContentGridView = null;
    target.mChargeContainer = null;
    target.etInputChargeMoney = null;
    target.flInputCharge = null;
    target.btnChargeConfirm = null;
    target.activityChargeRoot = null;
    target.viewCover = null;
    target.dismissView = null;

    // Removing the listeners keeps the views from calling back into the released activity.
    btnChargeConfirmView.setOnClickListener(null);
    btnChargeConfirmView = null;
    tvChargeQuickView.setOnClickListener(null);
    tvChargeQuickView = null;
  }
}
