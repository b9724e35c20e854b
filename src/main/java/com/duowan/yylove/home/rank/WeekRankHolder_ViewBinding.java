/*
 * Points WeekRankHolder's item view field at the view_week_rank_item child of a source view, and
 * clears it again on unbind. The constructor fails if that child is missing or has another type,
 * and unbind may run only once.
 */
package com.duowan.yylove.home.rank;


import com.duowan.cydemex.home.rank.WeekRankItemView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class WeekRankHolder_ViewBinding implements Unbinder {
  private WeekRankHolder target;

  @UiThread
  public WeekRankHolder_ViewBinding(WeekRankHolder target, View source) {
    this.target = target;

    target.mViewWeekRankItem = Utils.findRequiredViewAsType(source, R.id.view_week_rank_item, "field 'mViewWeekRankItem'", WeekRankItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewWeekRankItem = null;
  }
}
