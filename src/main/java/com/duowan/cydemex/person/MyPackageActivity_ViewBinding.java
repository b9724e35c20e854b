/*
 * Binds seven views of the MyPackageActivity layout to the activity's fields and later clears
 * them. The constructor looks up each view by id under a source view. It fails if a view is absent
 * or has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.duowan.cydemex.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.person.widget.MoneyItem;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.mf_title, "field 'mfTitle'", MFTitle.class);
    target.moneyPurpleItem = Utils.findRequiredViewAsType(source, R.id.money_purple_item, "field 'moneyPurpleItem'", MoneyItem.class);
    target.moneyYItem = Utils.findRequiredViewAsType(source, R.id.money_y_item, "field 'moneyYItem'", MoneyItem.class);
    target.moneyWhiteItem = Utils.findRequiredViewAsType(source, R.id.money_white_item, "field 'moneyWhiteItem'", MoneyItem.class);
    target.moneyPurpleTicketItem = Utils.findRequiredViewAsType(source, R.id.money_purple_ticket_item, "field 'moneyPurpleTicketItem'", MoneyItem.class);
    target.myPackageGridView = Utils.findRequiredViewAsType(source, R.id.my_package_grid_view, "field 'myPackageGridView'", GridView.class);
    target.mGiftEmptyView = Utils.findRequiredViewAsType(source, R.id.my_package_empty, "field 'mGiftEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfTitle = null;
    target.moneyPurpleItem = null;
    target.moneyYItem = null;
    target.moneyWhiteItem = null;
    target.moneyPurpleTicketItem = null;
    target.myPackageGridView = null;
    target.mGiftEmptyView = null;
  }
}
