/*
 * Assigns LiveEndActivity's view fields from the layout and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup throws an exception naming the field
 * if the id is missing or the view has the wrong type.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.RoundConerImageView;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.live_avatar, "field 'mAvatar'", RoundConerImageView.class);
    target.mLiveExpTxtView = Utils.findRequiredViewAsType(source, R.id.official_recommend, "field 'mLiveExpTxtView'", TextView.class);
    target.mLiveTotalTimeView = Utils.findRequiredViewAsType(source, R.id.live_total_time, "field 'mLiveTotalTimeView'", TextView.class);
    target.mLiveTotalWatherView = Utils.findRequiredViewAsType(source, R.id.live_total_watcher, "field 'mLiveTotalWatherView'", TextView.class);
    target.mLiveIncFansView = Utils.findRequiredViewAsType(source, R.id.live_increased_fans, "field 'mLiveIncFansView'", TextView.class);
    target.mYellowDiamondView = Utils.findRequiredViewAsType(source, R.id.live_yellow_diamond, "field 'mYellowDiamondView'", TextView.class);
    // mLeaveBtn is typed as a plain View, so no type is checked for it.
    target.mLeaveBtn = Utils.findRequiredView(source, R.id.back_homepage, "field 'mLeaveBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // unbind works only once: it nulls target first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.mAvatar = null;
    target.mLiveExpTxtView = null;
    target.mLiveTotalTimeView = null;
    target.mLiveTotalWatherView = null;
    target.mLiveIncFansView = null;
    target.mYellowDiamondView = null;
    target.mLeaveBtn = null;
  }
}
