/*
 * Binds HalfSecondDialog's annotated view fields to views inside a given source view, following
 * ButterKnife's binding pattern. The constructor lets the base binding set its fields first, then
 * looks up each field by id; findRequiredViewAsType throws when a view is missing or has the wrong
 * type, so the layout must contain every id. unbind clears these fields and then the base
 * bindings, and the target field acts as a one-time guard, so a second unbind throws.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.HalfSecondOtherView;
import com.duowan.cydemex.engagement.thundermission.HalfSecondResultView;
import com.duowan.yylove.engagement.thundermission.HalfSecondView;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;

public class HalfSecondDialog_ViewBinding extends ThunderMissionBaseDialog_ViewBinding {
    private HalfSecondDialog target;

    @UiThread
    public HalfSecondDialog_ViewBinding(HalfSecondDialog target, View source) {
        // Base fields are bound first so the base dialog's views are ready before these.
        super(target, source);

        this.target = target;

        // Each description string is used in the error message when that lookup fails.
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
        target.malePortrait = Utils.findRequiredViewAsType(source, R.id.male_portrait, "field 'malePortrait'", MissionPortraitView.class);
        target.femalePortrait = Utils.findRequiredViewAsType(source, R.id.female_portrait, "field 'femalePortrait'", MissionPortraitView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.halfSecondView = Utils.findRequiredViewAsType(source, R.id.half_second_view, "field 'halfSecondView'", HalfSecondView.class);
        target.startBar = Utils.findRequiredViewAsType(source, R.id.start_bar, "field 'startBar'", StartBar.class);
        target.halfResultView = Utils.findRequiredViewAsType(source, R.id.half_result_view, "field 'halfResultView'", HalfSecondResultView.class);
        target.halfSecondOtherView = Utils.findRequiredViewAsType(source, R.id.half_second_other_view, "field 'halfSecondOtherView'", HalfSecondOtherView.class);
    }

    @Override
    public void unbind() {
        HalfSecondDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the exception above.
        this.target = null;

        target.tvTimer = null;
        target.tvMissionType = null;
        target.malePortrait = null;
        target.femalePortrait = null;
        target.tvContent = null;
        target.halfSecondView = null;
        target.startBar = null;
        target.halfResultView = null;
        target.halfSecondOtherView = null;

        // Base fields are cleared last, mirroring the constructor order.
        super.unbind();
    }
}
