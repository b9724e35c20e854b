/*
 * Fills DrareDexHostHolder's seven view fields from an item view and clears them again. The
 * constructor looks up each id and checks its type, and Butterknife throws if a required view is
 * missing. unbind nulls the fields and may run only once.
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

public class DrareDexHostHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which marks the bindings as cleared.
     */
    private DrareDexHostHolder target;

    /**
     * The ids here must match the BindView ids on the holder's fields.
     */
    @UiThread
    public DrareDexHostHolder_ViewBinding(DrareDexHostHolder target, View source) {
        this.target = target;

        target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.week_star_item, "field 'mItemLayout'", RelativeLayout.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.week_star_name, "field 'mNameTextView'", TextView.class);
        target.mPortraitImageView = Utils.findRequiredViewAsType(source, R.id.week_star_portrait, "field 'mPortraitImageView'", CircleImageView.class);
        target.mRichNumTextView = Utils.findRequiredViewAsType(source, R.id.week_star_rich_num, "field 'mRichNumTextView'", TextView.class);
        target.mGiftView = Utils.findRequiredViewAsType(source, R.id.week_star_gift, "field 'mGiftView'", ImageView.class);
        target.mLiveView = Utils.findRequiredViewAsType(source, R.id.week_star_live, "field 'mLiveView'", ImageView.class);
        target.mRssView = Utils.findRequiredViewAsType(source, R.id.week_star_rss, "field 'mRssView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrareDexHostHolder target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;
        target.mNameTextView = null;
        target.mPortraitImageView = null;
        target.mRichNumTextView = null;
        target.mGiftView = null;
        target.mLiveView = null;
        target.mRssView = null;
    }
}
