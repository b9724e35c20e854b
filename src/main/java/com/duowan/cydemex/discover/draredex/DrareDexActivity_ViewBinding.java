/*
 * Binds three views of a DrareDexActivity into its fields and later clears them. Both constructors
 * look each view up by resource id under the source view; the one-argument form searches the
 * activity's whole window. If an id is missing or the view has another type,
 * Utils.findRequiredViewAsType throws, so the layout must hold all three views.
 */
package com.duowan.cydemex.discover.draredex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.rank.RankPager;

public class DrareDexActivity_ViewBinding implements Unbinder {
  private DrareDexActivity target;

  @UiThread
  public DrareDexActivity_ViewBinding(DrareDexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrareDexActivity_ViewBinding(DrareDexActivity target, View source) {
    this.target = target;

    target.mMFTitle = Utils.findRequiredViewAsType(source, R.id.mf_title, "field 'mMFTitle'", MFTitle.class);
    target.mRankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'mRankPager'", RankPager.class);
    target.mRankRuleView = Utils.findRequiredViewAsType(source, R.id.rank_rule_view, "field 'mRankRuleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrareDexActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind() throw here rather than
    // clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMFTitle = null;
    target.mRankPager = null;
    target.mRankRuleView = null;
  }
}
