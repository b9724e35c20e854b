/*
 * Binds the views of a normal mission dialog into its fields and clears them again. The base
 * binding handles the shared views first. Then each id is looked up in the inflated source view
 * and stored in the matching field. unbind is the reverse: it can run only once per binding
 * instance.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;

public class ThunderMissionNormalDialog_ViewBinding extends ThunderMissionBaseDialog_ViewBinding {
  /**
   * Holds the bound dialog. A null value marks the bindings as already cleared.
   */
  private ThunderMissionNormalDialog target;

  @UiThread
  public ThunderMissionNormalDialog_ViewBinding(ThunderMissionNormalDialog target, View source) {
    super(target, source);

    this.target = target;

    // If a required view is missing or has the wrong type, this throws, and the message names the
    // field.
    target.mMissionTypeV = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'mMissionTypeV'", TextView.class);
    target.mStartBarV = Utils.findRequiredViewAsType(source, R.id.start_bar, "field 'mStartBarV'", StartBar.class);
    target.mTimerV = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTimerV'", TextView.class);
    target.mContentV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentV'", TextView.class);
    target.mFemaleV = Utils.findRequiredViewAsType(source, R.id.female_portrait, "field 'mFemaleV'", MissionPortraitView.class);
    target.mMaleV = Utils.findRequiredViewAsType(source, R.id.male_portrait, "field 'mMaleV'", MissionPortraitView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThunderMissionNormalDialog target = this.target;
    // A second unbind fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMissionTypeV = null;
    target.mStartBarV = null;
    target.mTimerV = null;
    target.mContentV = null;
    target.mFemaleV = null;
    target.mMaleV = null;
    target.mSubTitle = null;

    // Subclass fields are cleared before the base binding releases its own views.
    super.unbind();
  }
}
