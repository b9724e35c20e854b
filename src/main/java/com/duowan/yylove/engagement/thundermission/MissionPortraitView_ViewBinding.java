/*
 * Looks up the four child views of a MissionPortraitView by id and stores them in its fields,
 * matching its BindView annotations. The one-argument constructor searches the view itself; unbind
 * clears those fields and the stored target.
 */
package com.duowan.yylove.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.cydemex.mobile.widget.CircleImageView;

public class MissionPortraitView_ViewBinding implements Unbinder {
    private MissionPortraitView target;


    @UiThread
    public MissionPortraitView_ViewBinding(MissionPortraitView target) {
        // Uses the target as its own source, so the ids must be found among its inflated children.
        this(target, target);
    }

    @UiThread
    public MissionPortraitView_ViewBinding(MissionPortraitView target, View source) {
        this.target = target;

        target.mPortraitV = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortraitV'", CircleImageView.class);
        target.mGenderV = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderV'", ImageView.class);
        target.mNameV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameV'", TextView.class);
        target.tvUseSecondView = Utils.findRequiredViewAsType(source, R.id.tv_use_second_view, "field 'tvUseSecondView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionPortraitView target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPortraitV = null;
        target.mGenderV = null;
        target.mNameV = null;
        target.tvUseSecondView = null;
    }
}
