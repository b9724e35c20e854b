/*
 * Connects a ThunderMissionUIDelegate to its layout. The constructor looks up the four protect
 * views under source and gives each a debounced click listener that calls onProtectButtonClick
 * with the view cast to ProtectButtonView. It then fills the delegate's button and avatar arrays
 * from the layout ids. unbind reverses this: it clears the delegate's arrays, removes the
 * listeners and drops its own references. A second unbind throws because target is already null.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.yylove.engagement.thundermission.ProtectButtonView;

public class ThunderMissionUIDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that state to reject a repeat call.
   */
  private ThunderMissionUIDelegate target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewProtectOne;

  private View viewProtectTwo;

  private View viewProtectThree;

  private View viewProtectFour;

  @UiThread
  public ThunderMissionUIDelegate_ViewBinding(final ThunderMissionUIDelegate target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.view_protect_one, "method 'onProtectButtonClick'");
    viewProtectOne = view;
    // The debouncing listener guards against rapid repeated taps sending several protect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four buttons share one handler, which tells them apart by view id after the cast.
        target.onProtectButtonClick(Utils.castParam(clickedView, "doClick", 0, "onProtectButtonClick", 0, ProtectButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_protect_two, "method 'onProtectButtonClick'");
    viewProtectTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProtectButtonClick(Utils.castParam(clickedView, "doClick", 0, "onProtectButtonClick", 0, ProtectButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_protect_three, "method 'onProtectButtonClick'");
    viewProtectThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProtectButtonClick(Utils.castParam(clickedView, "doClick", 0, "onProtectButtonClick", 0, ProtectButtonView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_protect_four, "method 'onProtectButtonClick'");
    viewProtectFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProtectButtonClick(Utils.castParam(clickedView, "doClick", 0, "onProtectButtonClick", 0, ProtectButtonView.class));
      }
    });
    // Array order fixes the index as group number minus one, which the delegate relies on.
    target.mProtectArr = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.view_protect_one, "field 'mProtectArr'", ProtectButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_protect_two, "field 'mProtectArr'", ProtectButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_protect_three, "field 'mProtectArr'", ProtectButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_protect_four, "field 'mProtectArr'", ProtectButtonView.class));
    // Array order fixes the index as seat position 0 to 7.
    target.mGuestAvatarArr = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest1, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest2, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest3, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest4, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest5, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest6, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest7, "field 'mGuestAvatarArr'", GuestAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest8, "field 'mGuestAvatarArr'", GuestAvatar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ThunderMissionUIDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProtectArr = null;
    target.mGuestAvatarArr = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the delegate.
    viewProtectOne.setOnClickListener(null);
    viewProtectOne = null;
    viewProtectTwo.setOnClickListener(null);
    viewProtectTwo = null;
    viewProtectThree.setOnClickListener(null);
    viewProtectThree = null;
    viewProtectFour.setOnClickListener(null);
    viewProtectFour = null;
  }
}
