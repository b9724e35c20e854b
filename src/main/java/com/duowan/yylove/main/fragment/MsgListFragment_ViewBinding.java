/*
 * Assigns MsgListFragment's four view fields from the given root view, and clears them on unbind.
 */
package com.duowan.yylove.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.common.EmptyView;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.biz.R;

/**
 * Binds the message list, its empty view, refresh layout and title of MsgListFragment.
 */
public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  @UiThread
  public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This id comes from com.duowan.yylove.R, while the other three come from the biz R class.
    // Each must exist under the given source with the right type, or binding throws.
    target.viewEmpty = Utils.findRequiredViewAsType(source, com.duowan.yylove.R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mfTitle'", MFTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of these views.
    target.recyclerView = null;
    target.viewEmpty = null;
    target.swipeRefreshLayout = null;
    target.mfTitle = null;
  }
}
