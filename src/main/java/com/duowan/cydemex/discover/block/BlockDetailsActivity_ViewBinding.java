/*
 * Binds the views of a BlockDetailsActivity layout to the activity's fields and sends clicks on
 * two image views to the activity's onViewClicked through ButterKnife's DebouncingOnClickListener.
 * The constructor looks up each view by resource id under a source root, and Utils reports an
 * error if a required view is missing or has the wrong type. unbind then nulls every bound field
 * and detaches both click listeners. The two View fields keep the clicked views so that their
 * listeners can still be removed after the activity's fields are cleared, and unbind may run only
 * once per binding.
 */
package com.duowan.cydemex.discover.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;

public class BlockDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private BlockDetailsActivity target;

  private View view2131362551;

  private View view2131362548;

  @UiThread
  public BlockDetailsActivity_ViewBinding(BlockDetailsActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockDetailsActivity_ViewBinding(final BlockDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBlockDetailsPlayBg = Utils.findRequiredViewAsType(source, R.id.iv_block_details_play_bg, "field 'mIvBlockDetailsPlayBg'", ImageView.class);
    target.mIvBlockDetailsPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_details_play_icon, "field 'mIvBlockDetailsPlayIcon'", ImageView.class);
    target.mTvBlockDetailsPlayName = Utils.findRequiredViewAsType(source, R.id.tv_block_details_play_name, "field 'mTvBlockDetailsPlayName'", TextView.class);
    target.mTvBlockDetailsPlayIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_block_details_play_introduce, "field 'mTvBlockDetailsPlayIntroduce'", TextView.class);
    target.mTvBlockDetailsPlayIntroduce2 = Utils.findRequiredViewAsType(source, R.id.tv_block_details_play_introduce2, "field 'mTvBlockDetailsPlayIntroduce2'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so that an error shows each one.
    view = Utils.findRequiredView(source, R.id.iv_block_details_play_back, "field 'mIvBlockDetailsPlayBack' and method 'onViewClicked'");
    target.mIvBlockDetailsPlayBack = Utils.castView(view, R.id.iv_block_details_play_back, "field 'mIvBlockDetailsPlayBack'", ImageView.class);
    // Kept so unbind can remove this listener after the target's field has been nulled.
    view2131362551 = view;
    // Both image views call the same onViewClicked, which gets the clicked view so it can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppToolBar = Utils.findRequiredViewAsType(source, R.id.app_tool_bar, "field 'mAppToolBar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", MyLoadingAnimator.class);
    // Bound as a plain View, so no type check is made for this one.
    target.mLLTitleContent = Utils.findRequiredView(source, R.id.ll_title_content, "field 'mLLTitleContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockDetailsActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call has already dropped
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlockDetailsPlayBg = null;
    target.mIvBlockDetailsPlayIcon = null;
    target.mTvBlockDetailsPlayName = null;
    target.mTvBlockDetailsPlayIntroduce = null;
    target.mTvBlockDetailsPlayIntroduce2 = null;
    target.mIvBlockDetailsPlayBack = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mAppToolBar = null;
    target.mAppbar = null;
    target.mViewContent = null;
    target.mLLTitleContent = null;

    // The listeners are removed after the fields are nulled, so these two View fields are the only
    // references left to reach the views.
    view2131362551.setOnClickListener(null);
    view2131362551 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
