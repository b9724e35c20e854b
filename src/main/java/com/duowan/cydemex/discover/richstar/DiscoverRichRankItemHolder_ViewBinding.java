/*
 * Looks up the eight views of DiscoverRichRankItemHolder in its item layout, assigns them to the
 * holder's fields, and clears them on unbind. Each lookup checks that the view exists and has the
 * field's type. unbind releases the holder reference before nulling the fields, so the holder
 * stops keeping its views alive.
 */
package com.duowan.cydemex.discover.richstar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class DiscoverRichRankItemHolder_ViewBinding implements Unbinder {
  private DiscoverRichRankItemHolder target;

  @UiThread
  public DiscoverRichRankItemHolder_ViewBinding(DiscoverRichRankItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // names the quoted field in the message. The holder's bind code can therefore rely on every
    // field being non-null.
    target.mItemDiscoverRichRankIvBg = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_iv_bg, "field 'mItemDiscoverRichRankIvBg'", ImageView.class);
    target.mItemDiscoverRichRankIv = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_iv, "field 'mItemDiscoverRichRankIv'", ImageView.class);
    target.mItemDiscoverRichRankIvContainer = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_iv_container, "field 'mItemDiscoverRichRankIvContainer'", RelativeLayout.class);
    target.mItemDiscoverRichRankGift = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_gift, "field 'mItemDiscoverRichRankGift'", ImageView.class);
    target.mItemDiscoverRichRankGiftCount = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_gift_count, "field 'mItemDiscoverRichRankGiftCount'", TextView.class);
    target.mItemDiscoverRichRankGiftContainer = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_gift_container, "field 'mItemDiscoverRichRankGiftContainer'", LinearLayout.class);
    target.mItemDiscoverRichRankAnchorName = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_anchor_name, "field 'mItemDiscoverRichRankAnchorName'", TextView.class);
    target.mItemDiscoverRichRankContainer = Utils.findRequiredViewAsType(source, R.id.item_discover_rich_rank_container, "field 'mItemDiscoverRichRankContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverRichRankItemHolder target = this.target;
    // Calling unbind a second time meets a null target and throws, because the reference is
    // cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, an updateItem call on the holder would dereference null fields, so
    // unbind belongs after the holder is no longer bound.
    target.mItemDiscoverRichRankIvBg = null;
    target.mItemDiscoverRichRankIv = null;
    target.mItemDiscoverRichRankIvContainer = null;
    target.mItemDiscoverRichRankGift = null;
    target.mItemDiscoverRichRankGiftCount = null;
    target.mItemDiscoverRichRankGiftContainer = null;
    target.mItemDiscoverRichRankAnchorName = null;
    target.mItemDiscoverRichRankContainer = null;
  }
}
