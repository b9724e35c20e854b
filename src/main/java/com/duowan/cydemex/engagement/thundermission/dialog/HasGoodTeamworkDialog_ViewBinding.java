/*
 * Binds the teamwork dialog's views in the ButterKnife style. The constructor first lets the base
 * binding fill the shared fields, then looks up each of the nine subclass views by id and type.
 * unbind nulls those nine fields and then hands off to the base unbind.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.QuesMateResultView;
import com.duowan.cydemex.engagement.thundermission.StartBar;
import com.duowan.cydemex.person.widget.NotScrollListView;

public class HasGoodTeamworkDialog_ViewBinding extends ThunderMissionBaseDialog_ViewBinding {
  private HasGoodTeamworkDialog target;

  @UiThread
  public HasGoodTeamworkDialog_ViewBinding(HasGoodTeamworkDialog target, View source) {
    // The base binding runs first, so the inherited tip, finish-tag and loading views are set
    // before the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class; the
    // quoted field description is what appears in that error.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.malePortrait = Utils.findRequiredViewAsType(source, R.id.male_portrait, "field 'malePortrait'", MissionPortraitView.class);
    target.femalePortrait = Utils.findRequiredViewAsType(source, R.id.female_portrait, "field 'femalePortrait'", MissionPortraitView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lvSelectChoice = Utils.findRequiredViewAsType(source, R.id.lv_select_choice, "field 'lvSelectChoice'", NotScrollListView.class);
    target.startBar = Utils.findRequiredViewAsType(source, R.id.start_bar, "field 'startBar'", StartBar.class);
    target.quesMateResult = Utils.findRequiredViewAsType(source, R.id.ques_mate_result, "field 'quesMateResult'", QuesMateResultView.class);
    target.flHasGoodMateContent = Utils.findRequiredViewAsType(source, R.id.fl_has_good_mate_content, "field 'flHasGoodMateContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HasGoodTeamworkDialog target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvMissionType = null;
    target.malePortrait = null;
    target.femalePortrait = null;
    target.tvContent = null;
    target.lvSelectChoice = null;
    target.startBar = null;
    target.quesMateResult = null;
    target.flHasGoodMateContent = null;

    // Subclass fields are cleared before the base ones, the reverse of the order the constructor
    // set them.
    super.unbind();
  }
}
