/*
 * Fills the holder's five package-visible view fields by looking up each id in the source view and
 * casting it to the expected widget type. unbind clears those fields and forgets the target, and
 * the constructor is marked to run on the UI thread.
 */
package com.duowan.cydemex.discover.draredex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class DiscoverWeekRankItemHolder_ViewBinding implements Unbinder {
  private DiscoverWeekRankItemHolder target;

  @UiThread
  public DiscoverWeekRankItemHolder_ViewBinding(DiscoverWeekRankItemHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has a different type, the lookup fails with an error that
    // names the field from the quoted description.
    target.mItemDiscoverWeekRankIv = Utils.findRequiredViewAsType(source, R.id.item_discover_week_rank_iv, "field 'mItemDiscoverWeekRankIv'", ImageView.class);
    target.mItemDiscoverWeekRankGift = Utils.findRequiredViewAsType(source, R.id.item_discover_week_rank_gift, "field 'mItemDiscoverWeekRankGift'", ImageView.class);
    target.mItemDiscoverWeekRankGiftCount = Utils.findRequiredViewAsType(source, R.id.item_discover_week_rank_gift_count, "field 'mItemDiscoverWeekRankGiftCount'", TextView.class);
    target.mItemDiscoverWeekRankAnchorName = Utils.findRequiredViewAsType(source, R.id.item_discover_week_rank_anchor_name, "field 'mItemDiscoverWeekRankAnchorName'", TextView.class);
    target.mItemDiscoverWeekRankContainer = Utils.findRequiredViewAsType(source, R.id.item_discover_week_rank_container, "field 'mItemDiscoverWeekRankContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverWeekRankItemHolder target = this.target;
    // A second call to unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemDiscoverWeekRankIv = null;
    target.mItemDiscoverWeekRankGift = null;
    target.mItemDiscoverWeekRankGiftCount = null;
    target.mItemDiscoverWeekRankAnchorName = null;
    target.mItemDiscoverWeekRankContainer = null;
  }
}
