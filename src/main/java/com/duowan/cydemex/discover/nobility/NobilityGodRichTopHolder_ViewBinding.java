/*
 * Connects each slot view field of NobilityGodRichTopHolder to its view in the item layout, and
 * clears those fields again on unbind. The constructor looks up every id in the given source view
 * and casts it to the field's type. unbind drops the holder reference first and then nulls each
 * field, so the holder no longer reaches its views.
 */
package com.duowan.cydemex.discover.nobility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;

public class NobilityGodRichTopHolder_ViewBinding implements Unbinder {
  private NobilityGodRichTopHolder target;

  @UiThread
  public NobilityGodRichTopHolder_ViewBinding(NobilityGodRichTopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.mPortraitOne = Utils.findRequiredViewAsType(source, R.id.nobility_top_portrait_one, "field 'mPortraitOne'", CircleImageView.class);
    target.mPortraitTwo = Utils.findRequiredViewAsType(source, R.id.nobility_top_portrait_two, "field 'mPortraitTwo'", CircleImageView.class);
    target.mPortraitThree = Utils.findRequiredViewAsType(source, R.id.nobility_top_portrait_three, "field 'mPortraitThree'", CircleImageView.class);
    target.mNameOne = Utils.findRequiredViewAsType(source, R.id.nobility_top_name_one, "field 'mNameOne'", TextView.class);
    target.mNameTwo = Utils.findRequiredViewAsType(source, R.id.nobility_top_name_two, "field 'mNameTwo'", TextView.class);
    target.mNameThree = Utils.findRequiredViewAsType(source, R.id.nobility_top_name_three, "field 'mNameThree'", TextView.class);
    target.mNobilityOne = Utils.findRequiredViewAsType(source, R.id.nobility_icon_one, "field 'mNobilityOne'", ImageView.class);
    target.mNobilityTwo = Utils.findRequiredViewAsType(source, R.id.nobility_icon_two, "field 'mNobilityTwo'", ImageView.class);
    target.mNobilityThree = Utils.findRequiredViewAsType(source, R.id.nobility_icon_three, "field 'mNobilityThree'", ImageView.class);
    target.mRichNumOne = Utils.findRequiredViewAsType(source, R.id.fortune_num_top_one, "field 'mRichNumOne'", TextView.class);
    target.mRichNumTwo = Utils.findRequiredViewAsType(source, R.id.fortune_num_top_two, "field 'mRichNumTwo'", TextView.class);
    target.mRichNumThree = Utils.findRequiredViewAsType(source, R.id.fortune_num_top_three, "field 'mRichNumThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobilityGodRichTopHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which is what makes a repeated call
    // hit the check above.
    this.target = null;

    target.mPortraitOne = null;
    target.mPortraitTwo = null;
    target.mPortraitThree = null;
    target.mNameOne = null;
    target.mNameTwo = null;
    target.mNameThree = null;
    target.mNobilityOne = null;
    target.mNobilityTwo = null;
    target.mNobilityThree = null;
    target.mRichNumOne = null;
    target.mRichNumTwo = null;
    target.mRichNumThree = null;
  }
}
