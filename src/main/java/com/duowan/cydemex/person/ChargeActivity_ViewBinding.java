/*
 * Wires ChargeActivity's annotated fields and click handler to the views of its layout, and later
 * releases them. The constructor looks up each view by id in source, casts it to the field's type
 * and stores it in the activity. The four clickable views also get a debouncing listener that
 * forwards to onClick, and this object keeps them in its own fields. unbind clears the activity's
 * view fields, detaches those four listeners and clears the target, so it can run only once.
 */
package com.duowan.cydemex.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.ResizableRelativeLayout;
import com.duowan.cydemex.person.widget.ChargeTypeContainer;
import com.duowan.cydemex.person.widget.MoneyItem;
import com.duowan.cydemex.person.widget.NotScrollListView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * Holds the banner view so that unbind can detach its listener.
   */
  private View view2131362577;

  private View view2131361890;

  private View view2131363839;

  private View view2131363546;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source and names the field in its
    // message, so a layout that drops a view fails when it is bound rather than at first use.
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mfTitle'", MFTitle.class);
    // The banner view is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_first_charge_banner_chest, "field 'mFirstChargeView' and method 'onClick'");
    target.mFirstChargeView = Utils.castView(view, R.id.iv_first_charge_banner_chest, "field 'mFirstChargeView'", ImageView.class);
    view2131362577 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the shared
    // onClick, which tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyPurpleItem = Utils.findRequiredViewAsType(source, R.id.money_purple_item, "field 'moneyPurpleItem'", MoneyItem.class);
    target.moneyYItem = Utils.findRequiredViewAsType(source, R.id.money_y_item, "field 'moneyYItem'", MoneyItem.class);
    target.moneyPurpleTicketItem = Utils.findRequiredViewAsType(source, R.id.money_purple_ticket_item, "field 'moneyPurpleTicketItem'", MoneyItem.class);
    target.chargeContentGridView = Utils.findRequiredViewAsType(source, R.id.charge_content_grid_view, "field 'chargeContentGridView'", NotScrollListView.class);
    target.mChargeContainer = Utils.findRequiredViewAsType(source, R.id.charge_type_container, "field 'mChargeContainer'", ChargeTypeContainer.class);
    target.etInputChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_input_charge_money, "field 'etInputChargeMoney'", EditText.class);
    // flInputCharge is declared as a plain View, so no cast is needed.
    target.flInputCharge = Utils.findRequiredView(source, R.id.fl_input_charge, "field 'flInputCharge'");
    view = Utils.findRequiredView(source, R.id.btn_charge_confirm, "field 'btnChargeConfirm' and method 'onClick'");
    target.btnChargeConfirm = Utils.castView(view, R.id.btn_charge_confirm, "field 'btnChargeConfirm'", Button.class);
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityChargeRoot = Utils.findRequiredViewAsType(source, R.id.activity_charge_root, "field 'activityChargeRoot'", ResizableRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'onClick'");
    target.viewCover = view;
    view2131363839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_charge_quick has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_charge_quick, "method 'onClick'");
    view2131363546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mfTitle = null;
    target.mFirstChargeView = null;
    target.moneyPurpleItem = null;
    target.moneyYItem = null;
    target.moneyPurpleTicketItem = null;
    target.chargeContentGridView = null;
    target.mChargeContainer = null;
    target.etInputChargeMoney = null;
    target.flInputCharge = null;
    target.btnChargeConfirm = null;
    target.activityChargeRoot = null;
    target.viewCover = null;

    // Removing each listener drops the view's reference back to the activity, which every listener
    // captured.
    view2131362577.setOnClickListener(null);
    view2131362577 = null;
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131363839.setOnClickListener(null);
    view2131363839 = null;
    view2131363546.setOnClickListener(null);
    view2131363546 = null;
  }
}
