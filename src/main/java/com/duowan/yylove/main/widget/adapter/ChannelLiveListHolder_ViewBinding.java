/*
 * Wires ChannelLiveListHolder's three view fields and its click handler onto an inflated row view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and gives
 * the row root a debouncing listener that calls target.onClick. unbind nulls the fields and the
 * listener.
 */
package com.duowan.yylove.main.widget.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class ChannelLiveListHolder_ViewBinding implements Unbinder {
  private ChannelLiveListHolder target;

  private View view2131363231;

  @UiThread
  public ChannelLiveListHolder_ViewBinding(final ChannelLiveListHolder target, View source) {
    this.target = target;

    View view;
    target.mainChannelLiveListItemMore = Utils.findRequiredViewAsType(source, R.id.mainChannelLiveListItemMore, "field 'mainChannelLiveListItemMore'", ImageView.class);
    target.mainChannelLiveListItemName = Utils.findRequiredViewAsType(source, R.id.mainChannelLiveListItemName, "field 'mainChannelLiveListItemName'", TextView.class);
    target.mainChannelLiveListItemOnline = Utils.findRequiredViewAsType(source, R.id.mainChannelLiveListItemOnline, "field 'mainChannelLiveListItemOnline'", TextView.class);
    // The row root is wired only for the click and is not stored on the holder, so the view is
    // kept here to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_channel_live_list_item, "method 'onClick'");
    view2131363231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelLiveListHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainChannelLiveListItemMore = null;
    target.mainChannelLiveListItemName = null;
    target.mainChannelLiveListItemOnline = null;

    view2131363231.setOnClickListener(null);
    view2131363231 = null;
  }
}
