/*
 * Binds the views of a PKFragment: the constructor looks up each required view in source by id,
 * checks its type and stores it in the matching fragment field, and unbind clears those fields
 * again. The quoted field names are the text used in the error when a view is missing or has the
 * wrong type. The eight seat avatars are gathered into one array, with pk_seat1 through pk_seat8
 * at indexes 0 through 7.
 */
package com.duowan.yylove.engagement.pkpattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.pkpattern.PKControlView;
import com.duowan.cydemex.engagement.pkpattern.PKAvatar;
import com.duowan.cydemex.engagement.pkpattern.PKSkillInfoView;

public class PKFragment_ViewBinding implements Unbinder {
  private PKFragment target;

  @UiThread
  public PKFragment_ViewBinding(PKFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing in source or the view is not of the given
    // class, so the layout must hold every id bound here.
    target.mPkSeatsContainer = Utils.findRequiredViewAsType(source, R.id.pk_seats_container, "field 'mPkSeatsContainer'", RelativeLayout.class);
    target.mPkContainer = Utils.findRequiredViewAsType(source, R.id.pk_container, "field 'mPkContainer'", RelativeLayout.class);
    target.mPKPanelView = Utils.findRequiredViewAsType(source, R.id.pk_panel_view, "field 'mPKPanelView'", PKPanelView.class);
    target.mPKControlView = Utils.findRequiredViewAsType(source, R.id.pk_control_view, "field 'mPKControlView'", PKControlView.class);
    target.mYellowSkill = Utils.findRequiredViewAsType(source, R.id.yellow_skill_info, "field 'mYellowSkill'", PKSkillInfoView.class);
    target.mGreenSkill = Utils.findRequiredViewAsType(source, R.id.green_skill_info, "field 'mGreenSkill'", PKSkillInfoView.class);
    target.mRulesGuide = Utils.findRequiredViewAsType(source, R.id.tv_rules_guide, "field 'mRulesGuide'", TextView.class);
    // Array order follows the listed ids, so index 0 is pk_seat1 and index 7 is pk_seat8.
    target.mPKAvatars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pk_seat1, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat2, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat3, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat4, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat5, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat6, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat7, "field 'mPKAvatars'", PKAvatar.class), 
        Utils.findRequiredViewAsType(source, R.id.pk_seat8, "field 'mPKAvatars'", PKAvatar.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PKFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own fragment reference before clearing the fields, so it holds no
    // fragment after unbind.
    this.target = null;

    target.mPkSeatsContainer = null;
    target.mPkContainer = null;
    target.mPKPanelView = null;
    target.mPKControlView = null;
    target.mYellowSkill = null;
    target.mGreenSkill = null;
    target.mRulesGuide = null;
    target.mPKAvatars = null;
  }
}
