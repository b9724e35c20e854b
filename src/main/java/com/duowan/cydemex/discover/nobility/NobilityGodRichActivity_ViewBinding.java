/*
 * Binds three views of a NobilityGodRichActivity into its fields and clears them in unbind().
 * Every view is looked up by id under the source view and must exist with the expected type, or
 * Utils.findRequiredViewAsType throws. Calling unbind() a second time throws instead of clearing
 * again.
 */
package com.duowan.cydemex.discover.nobility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.rank.RankPager;

public class NobilityGodRichActivity_ViewBinding implements Unbinder {
  private NobilityGodRichActivity target;

  @UiThread
  public NobilityGodRichActivity_ViewBinding(NobilityGodRichActivity target) {
    // Searches the window's decor view, so this constructor should run only after the activity has
    // set its content view; otherwise the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NobilityGodRichActivity_ViewBinding(NobilityGodRichActivity target, View source) {
    this.target = target;

    target.mMFTitle = Utils.findRequiredViewAsType(source, R.id.mf_title, "field 'mMFTitle'", MFTitle.class);
    target.mRankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'mRankPager'", RankPager.class);
    target.mRankRuleView = Utils.findRequiredViewAsType(source, R.id.rank_rule_view, "field 'mRankRuleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobilityGodRichActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMFTitle = null;
    target.mRankPager = null;
    target.mRankRuleView = null;
  }
}
