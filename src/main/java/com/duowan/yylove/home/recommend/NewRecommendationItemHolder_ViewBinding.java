/*
 * Binds the holder's portrait, name, root layout and live-badge fields to their child views, and
 * sends taps on the root layout to the holder's onClick through a debouncing listener. The root
 * view is kept so that unbind can detach its listener after nulling the fields. A second unbind
 * throws.
 */
package com.duowan.yylove.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.cydemex.mobile.widget.CircleImageView;

public class NewRecommendationItemHolder_ViewBinding implements Unbinder {
  private NewRecommendationItemHolder target;

  /**
   * The root layout view, kept only so unbind can remove its click listener.
   */
  private View view2131362751;

  @UiThread
  public NewRecommendationItemHolder_ViewBinding(final NewRecommendationItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.new_recommend_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.new_recommend_name, "field 'tvName'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click handler, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_ssc_item_root, "field 'mLlSscItemRoot' and method 'onClick'");
    target.mLlSscItemRoot = Utils.castView(view, R.id.ll_ssc_item_root, "field 'mLlSscItemRoot'", RelativeLayout.class);
    view2131362751 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick burst of clicks triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mIvRecommendLive = Utils.findRequiredViewAsType(source, R.id.iv_recommend_live, "field 'mIvRecommendLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRecommendationItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.mLlSscItemRoot = null;
    target.mIvRecommendLive = null;

    view2131362751.setOnClickListener(null);
    view2131362751 = null;
  }
}
