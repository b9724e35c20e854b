/*
 * Looks up DiscoverFragment's views inside a root view, assigns them to its fields, and wires
 * three of them to the fragment's onClick. Each lookup is required, so a missing id or wrong view
 * type fails binding at once with a message naming the field. unbind clears the fields and
 * listeners once the views are no longer needed, and a second call throws.
 */
package com.duowan.yylove.discover;


import com.duowan.cydemex.discover.DiscoverFragment;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.cydemex.discover.view.ComeAcrossLayout;
import com.duowan.yylove.discover.view.PagerSlidingTabStrip;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131624418;

  private View view2131624416;

  private View view2131624417;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDiscoverPage = Utils.findRequiredViewAsType(source, R.id.discover_page, "field 'mDiscoverPage'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comeAcrossLayout, "field 'mComeAcrossLayout' and method 'onClick'");
    target.mComeAcrossLayout = Utils.castView(view, R.id.comeAcrossLayout, "field 'mComeAcrossLayout'", ComeAcrossLayout.class);
    view2131624418 = view;
    // The debouncing listener ignores clicks in quick succession, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views call the same onClick, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.weekRank, "field 'mWeekRank' and method 'onClick'");
    target.mWeekRank = Utils.castView(view, R.id.weekRank, "field 'mWeekRank'", TextView.class);
    view2131624416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tooRichRank, "field 'mRichRank' and method 'onClick'");
    target.mRichRank = Utils.castView(view, R.id.tooRichRank, "field 'mRichRank'", TextView.class);
    view2131624417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTableLayout'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAppBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mDiscoverPage = null;
    target.mCoordinatorLayout = null;
    target.mComeAcrossLayout = null;
    target.mWeekRank = null;
    target.mRichRank = null;
    target.mTableLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view2131624418.setOnClickListener(null);
    view2131624418 = null;
    view2131624416.setOnClickListener(null);
    view2131624416 = null;
    view2131624417.setOnClickListener(null);
    view2131624417 = null;

    this.target = null;
  }
}
