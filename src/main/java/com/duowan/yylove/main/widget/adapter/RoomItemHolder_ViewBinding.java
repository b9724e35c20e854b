/*
 * Binds RoomItemHolder's five view fields from an inflated tile, hooks the tile root's click to
 * onClick, and clears all of them on unbind.
 */
package com.duowan.yylove.main.widget.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class RoomItemHolder_ViewBinding implements Unbinder {
  private RoomItemHolder target;

  private View view2131363278;

  @UiThread
  public RoomItemHolder_ViewBinding(final RoomItemHolder target, View source) {
    this.target = target;

    View view;
    target.mainRoomItemImageView = Utils.findRequiredViewAsType(source, R.id.mainRoomItemImageView, "field 'mainRoomItemImageView'", ImageView.class);
    target.mainRoomItemTitle = Utils.findRequiredViewAsType(source, R.id.mainRoomItemTitle, "field 'mainRoomItemTitle'", TextView.class);
    target.mainRoomItemOnlineCount = Utils.findRequiredViewAsType(source, R.id.mainRoomItemOnlineCount, "field 'mainRoomItemOnlineCount'", TextView.class);
    // The root serves as both the rlRoomItem field and the click source, so it is found once, cast
    // for the field, and also kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.rl_room_item, "field 'rlRoomItem' and method 'onClick'");
    target.rlRoomItem = Utils.castView(view, R.id.rl_room_item, "field 'rlRoomItem'", RelativeLayout.class);
    view2131363278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvThrowLeiLabel = Utils.findRequiredViewAsType(source, R.id.tv_throw_lei_label, "field 'tvThrowLeiLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomItemHolder target = this.target;
    // The first unbind clears target, so a repeat call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRoomItemImageView = null;
    target.mainRoomItemTitle = null;
    target.mainRoomItemOnlineCount = null;
    target.rlRoomItem = null;
    target.tvThrowLeiLabel = null;

    // Removing the listener stops the view from calling into the released holder.
    view2131363278.setOnClickListener(null);
    view2131363278 = null;
  }
}
