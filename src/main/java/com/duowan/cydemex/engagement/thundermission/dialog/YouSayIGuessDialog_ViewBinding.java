/*
 * Binds the seven views of the guessing dialog into its fields and clears them again. The base
 * binding runs first for the shared views. Then each id is found in the source view and cast to
 * its field type. unbind nulls the fields and then lets the base binding clean up.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;

public class YouSayIGuessDialog_ViewBinding extends ThunderMissionBaseDialog_ViewBinding {
  /**
   * The bound dialog. It is set to null on unbind so a repeat call can be detected.
   */
  private YouSayIGuessDialog target;

  @UiThread
  public YouSayIGuessDialog_ViewBinding(YouSayIGuessDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The field name in the
    // string makes the failure message point at the field.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.startBar = Utils.findRequiredViewAsType(source, R.id.start_bar, "field 'startBar'", StartBar.class);
    target.tvGuessAnswer = Utils.findRequiredViewAsType(source, R.id.tv_guess_answer, "field 'tvGuessAnswer'", TextView.class);
    target.malePortrait = Utils.findRequiredViewAsType(source, R.id.male_portrait, "field 'malePortrait'", MissionPortraitView.class);
    target.femalePortrait = Utils.findRequiredViewAsType(source, R.id.female_portrait, "field 'femalePortrait'", MissionPortraitView.class);
    target.ivAnswerBlur = Utils.findRequiredViewAsType(source, R.id.iv_answer_blur, "field 'ivAnswerBlur'", ImageView.class);
  }

  @Override
  public void unbind() {
    YouSayIGuessDialog target = this.target;
    // Unbinding twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvMissionType = null;
    target.startBar = null;
    target.tvGuessAnswer = null;
    target.malePortrait = null;
    target.femalePortrait = null;
    target.ivAnswerBlur = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
