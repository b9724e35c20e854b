/*
 * Binds the views of a LoveFragment layout to the fragment's fields and wires two click handlers,
 * then undoes all of it on unbind. The constructor looks up each view under source by id and
 * stores it in the target. unbind clears the same fields, removes the two listeners and drops the
 * target, so it can run only once per binding. Lookups use ButterKnife's required-view helpers, so
 * a missing id or a view of the wrong type fails at bind time rather than at first use.
 */
package com.duowan.yylove.engagement.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.SpecialGuestAvatar;

public class LoveFragment_ViewBinding<T extends LoveFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The stage introduce view, kept so unbind can remove the click listener set on it.
   */
  private View view2131624444;

  /**
   * The stage select view, kept for the same reason.
   */
  private View view2131624446;

  @UiThread
  public LoveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each view that needs both a typed field and a click listener: it is cast
    // for the field and also given the listener.
    View view;
    target.mLoveStageLineIntroduce = Utils.findRequiredView(source, R.id.love_stage_line_introduce, "field 'mLoveStageLineIntroduce'");
    view = Utils.findRequiredView(source, R.id.love_stage_introduce, "field 'mLoveStageIntroduce' and method 'onViewClicked'");
    target.mLoveStageIntroduce = Utils.castView(view, R.id.love_stage_introduce, "field 'mLoveStageIntroduce'", TextView.class);
    view2131624444 = view;
    // The debouncing listener forwards to onViewClicked, which the introduce and select views
    // share, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Line views get plain View fields and no listener.
    target.mLoveStageLineSelect = Utils.findRequiredView(source, R.id.love_stage_line_select, "field 'mLoveStageLineSelect'");
    view = Utils.findRequiredView(source, R.id.love_stage_select, "field 'mLoveStageSelect' and method 'onViewClicked'");
    target.mLoveStageSelect = Utils.castView(view, R.id.love_stage_select, "field 'mLoveStageSelect'", TextView.class);
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoveStageLineResult = Utils.findRequiredView(source, R.id.love_stage_line_result, "field 'mLoveStageLineResult'");
    // findRequiredViewAsType both finds and casts, for fields typed more narrowly than View; plain
    // View fields use findRequiredView.
    target.mLoveStageResult = Utils.findRequiredViewAsType(source, R.id.love_stage_result, "field 'mLoveStageResult'", TextView.class);
    target.coverGroupOne = Utils.findRequiredView(source, R.id.fl_group_one, "field 'coverGroupOne'");
    target.coverGroupTwo = Utils.findRequiredView(source, R.id.fl_group_two, "field 'coverGroupTwo'");
    target.coverGroupThree = Utils.findRequiredView(source, R.id.fl_group_three, "field 'coverGroupThree'");
    target.coverGroupFour = Utils.findRequiredView(source, R.id.fl_group_four, "field 'coverGroupFour'");
    target.boomOne = Utils.findRequiredView(source, R.id.view_boom_one, "field 'boomOne'");
    target.boomTwo = Utils.findRequiredView(source, R.id.view_boom_two, "field 'boomTwo'");
    target.boomThree = Utils.findRequiredView(source, R.id.view_boom_three, "field 'boomThree'");
    target.boomFour = Utils.findRequiredView(source, R.id.view_boom_four, "field 'boomFour'");
    target.hostControlView = Utils.findRequiredView(source, R.id.engagement_main_action_host_control, "field 'hostControlView'");
    target.guestControlView = Utils.findRequiredView(source, R.id.engagement_main_action, "field 'guestControlView'");
    target.mWCBtn = Utils.findRequiredViewAsType(source, R.id.engagement_main_candidate_woman, "field 'mWCBtn'", ImageButton.class);
    target.mMCBtn = Utils.findRequiredViewAsType(source, R.id.engagement_main_candidate_man, "field 'mMCBtn'", ImageButton.class);
    target.mJoinBtn = Utils.findRequiredViewAsType(source, R.id.engagement_main_join, "field 'mJoinBtn'", Button.class);
    target.mTalkBtn = Utils.findRequiredViewAsType(source, R.id.engagement_main_talk, "field 'mTalkBtn'", Button.class);
    target.mJoinedBtn = Utils.findRequiredViewAsType(source, R.id.engagement_main_joined, "field 'mJoinedBtn'", Button.class);
    target.mPkSeatsContainer = Utils.findRequiredView(source, R.id.love_seats_container, "field 'mPkSeatsContainer'");
    target.hostControlRG = Utils.findRequiredViewAsType(source, R.id.rg_host_control, "field 'hostControlRG'", RadioGroup.class);
    target.hostControlBtn = Utils.findRequiredViewAsType(source, R.id.btn_engagement_main_host_control, "field 'hostControlBtn'", Button.class);
    target.startControl = Utils.findRequiredViewAsType(source, R.id.rb_control_start, "field 'startControl'", RadioButton.class);
    target.overControl = Utils.findRequiredViewAsType(source, R.id.rb_control_over, "field 'overControl'", RadioButton.class);
    target.clearControl = Utils.findRequiredViewAsType(source, R.id.rb_control_clear, "field 'clearControl'", RadioButton.class);
    target.throwThunderWaitTip = Utils.findRequiredView(source, R.id.view_throw_thunder_wait_tip, "field 'throwThunderWaitTip'");
    // The eight guest ids fill mGuestAvatars in order, so index 0 is guest1 and index 7 is guest8.
    // The two special avatars follow the same pattern, with rich first and crystal second.
    target.mGuestAvatars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest1, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest2, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest3, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest4, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest5, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest6, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest7, "field 'mGuestAvatars'", GuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest8, "field 'mGuestAvatars'", GuestAvatar.class));
    target.mSpecialGuestAvatars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest_rich, "field 'mSpecialGuestAvatars'", SpecialGuestAvatar.class),
        Utils.findRequiredViewAsType(source, R.id.engagement_main_guest_crystal, "field 'mSpecialGuestAvatars'", SpecialGuestAvatar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the fragment holds no views after unbind.
    target.mLoveStageLineIntroduce = null;
    target.mLoveStageIntroduce = null;
    target.mLoveStageLineSelect = null;
    target.mLoveStageSelect = null;
    target.mLoveStageLineResult = null;
    target.mLoveStageResult = null;
    target.coverGroupOne = null;
    target.coverGroupTwo = null;
    target.coverGroupThree = null;
    target.coverGroupFour = null;
    target.boomOne = null;
    target.boomTwo = null;
    target.boomThree = null;
    target.boomFour = null;
    target.hostControlView = null;
    target.guestControlView = null;
    target.mWCBtn = null;
    target.mMCBtn = null;
    target.mJoinBtn = null;
    target.mTalkBtn = null;
    target.mJoinedBtn = null;
    target.mPkSeatsContainer = null;
    target.hostControlRG = null;
    target.hostControlBtn = null;
    target.startControl = null;
    target.overControl = null;
    target.clearControl = null;
    target.throwThunderWaitTip = null;
    target.mGuestAvatars = null;
    target.mSpecialGuestAvatars = null;

    // Removing the listeners drops their reference to the target before the stored views are
    // released.
    view2131624444.setOnClickListener(null);
    view2131624444 = null;
    view2131624446.setOnClickListener(null);
    view2131624446 = null;

    // Cleared last, after every use of target in this method.
    this.target = null;
  }
}
