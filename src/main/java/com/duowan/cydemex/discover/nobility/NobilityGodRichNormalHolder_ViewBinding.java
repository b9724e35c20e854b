/*
 * Injects the six views of a normal rank row into NobilityGodRichNormalHolder and clears them
 * again. The constructor looks up each id in source and writes the matching holder field. unbind
 * sets every field back to null and can succeed only once.
 */
package com.duowan.cydemex.discover.nobility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;

public class NobilityGodRichNormalHolder_ViewBinding implements Unbinder {
  private NobilityGodRichNormalHolder target;

  @UiThread
  public NobilityGodRichNormalHolder_ViewBinding(NobilityGodRichNormalHolder target, View source) {
    this.target = target;

    target.mRankNum = Utils.findRequiredViewAsType(source, R.id.nobility_god_rich_rank_num, "field 'mRankNum'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.nobility_god_rich_portrait, "field 'mPortrait'", CircleImageView.class);
    target.mGodRichName = Utils.findRequiredViewAsType(source, R.id.nobility_god_rich_name, "field 'mGodRichName'", TextView.class);
    target.mRichNum = Utils.findRequiredViewAsType(source, R.id.nobility_god_rich_num, "field 'mRichNum'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.nobility_god_rich_normal_item, "field 'mItem'", RelativeLayout.class);
    target.mNobleIcon = Utils.findRequiredViewAsType(source, R.id.nobility_icon, "field 'mNobleIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobilityGodRichNormalHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankNum = null;
    target.mPortrait = null;
    target.mGodRichName = null;
    target.mRichNum = null;
    target.mItem = null;
    target.mNobleIcon = null;
  }
}
