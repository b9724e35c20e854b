/*
 * Fills eight view fields of MainTitleView by id from a source view and clears them again on
 * unbind. Utils.findRequiredViewAsType throws if an id is missing or has the wrong type, and
 * findRequiredView throws if it is missing. The single-argument constructor uses the target itself
 * as the source. unbind nulls the stored target before clearing the fields, so a second call
 * throws.
 */
package com.duowan.yylove.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class MainTitleView_ViewBinding implements Unbinder {
    private MainTitleView target;

    @UiThread
    public MainTitleView_ViewBinding(MainTitleView target) {
        this(target, target);
    }

    @UiThread
    public MainTitleView_ViewBinding(MainTitleView target, View source) {
        this.target = target;

        target.ivMainLeft = Utils.findRequiredViewAsType(source, R.id.iv_main_left, "field 'ivMainLeft'", ImageView.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.ivMainRight = Utils.findRequiredViewAsType(source, R.id.iv_main_right, "field 'ivMainRight'", ImageView.class);
        target.ivMainRightRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_main_right_red_point, "field 'ivMainRightRedPoint'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        // This field is looked up as a plain View with no type cast.
        target.mSearchItemView = Utils.findRequiredView(source, R.id.view_search_item, "field 'mSearchItemView'");
        target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
        target.mItemSearchKeyTv = Utils.findRequiredViewAsType(source, R.id.item_search_key_tv, "field 'mItemSearchKeyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTitleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMainLeft = null;
        target.tvMainTitle = null;
        target.ivMainRight = null;
        target.ivMainRightRedPoint = null;
        target.rlRight = null;
        target.mSearchItemView = null;
        target.mRlRootView = null;
        target.mItemSearchKeyTv = null;
    }
}
