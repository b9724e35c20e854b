/*
 * ButterKnife binding for DrareDexRichManHolder. The constructor finds each of the five annotated
 * views in the row and assigns it to the matching holder field. unbind clears those fields and
 * drops the holder reference.
 */
package com.duowan.cydemex.discover.draredex;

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

public class DrareDexRichManHolder_ViewBinding implements Unbinder {
    private DrareDexRichManHolder target;

    @UiThread
    public DrareDexRichManHolder_ViewBinding(DrareDexRichManHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type. A layout change that drops or retypes one of these views
        // therefore fails here, at bind time.
        target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.week_star_rich_man_item, "field 'mItemLayout'", RelativeLayout.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.week_star_rich_man_name, "field 'mNameTextView'", TextView.class);
        target.mPortraitImageView = Utils.findRequiredViewAsType(source, R.id.week_star_rich_man_portrait, "field 'mPortraitImageView'", CircleImageView.class);
        target.mRichNumTextView = Utils.findRequiredViewAsType(source, R.id.week_star_rich_man_rich_num, "field 'mRichNumTextView'", TextView.class);
        target.mGiftView = Utils.findRequiredViewAsType(source, R.id.week_star_rich_man_gift, "field 'mGiftView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrareDexRichManHolder target = this.target;
        // The first call nulls target, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so updateItem must not run on it again.
        target.mItemLayout = null;
        target.mNameTextView = null;
        target.mPortraitImageView = null;
        target.mRichNumTextView = null;
        target.mGiftView = null;
    }
}
