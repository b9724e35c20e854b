/*
 * Binds six views of a FightComponent to their fields through ButterKnife. The constructor looks
 * up each view by id under the source view and assigns it to the matching field of the target.
 * unbind sets those same fields and the stored target to null, so the binding can be released only
 * once.
 */
package com.duowan.cydemex.engagement.fight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.fight.view.FightControlView;
import com.duowan.yylove.engagement.fight.view.FightPanelView;
import com.duowan.yylove.engagement.fight.view.FightSeatZoneView;
import com.duowan.cydemex.engagement.fight.view.FightSkillInfoView;

public class FightComponent_ViewBinding implements Unbinder {
  private FightComponent target;

  @UiThread
  public FightComponent_ViewBinding(FightComponent target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the quoted description names the field in that error.
    target.mSeatZoneView = Utils.findRequiredViewAsType(source, R.id.seat_zone, "field 'mSeatZoneView'", FightSeatZoneView.class);
    target.fightPanelView = Utils.findRequiredViewAsType(source, R.id.fight_panel, "field 'fightPanelView'", FightPanelView.class);
    target.mFightControlView = Utils.findRequiredViewAsType(source, R.id.fight_control, "field 'mFightControlView'", FightControlView.class);
    target.seatContainer = Utils.findRequiredViewAsType(source, R.id.seat_container, "field 'seatContainer'", RelativeLayout.class);
    // The yellow and green views share the FightSkillInfoView type and differ only by layout id.
    target.mYellowSkillView = Utils.findRequiredViewAsType(source, R.id.cydemex_yellow_skill, "field 'mYellowSkillView'", FightSkillInfoView.class);
    target.mGreenSkillView = Utils.findRequiredViewAsType(source, R.id.cydemex_green_skill, "field 'mGreenSkillView'", FightSkillInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightComponent target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeatZoneView = null;
    target.fightPanelView = null;
    target.mFightControlView = null;
    target.seatContainer = null;
    target.mYellowSkillView = null;
    target.mGreenSkillView = null;
  }
}
