/*
 * Looks up the activity's title, loading animator and list container in a source view, by default
 * the window's decor view, and stores them in its fields. Butterknife's findRequiredViewAsType
 * fails at once if an id is missing or has the wrong type. unbind clears the fields.
 */
package com.duowan.cydemex.recent_browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;

public class RecentBrowseActivity_ViewBinding implements Unbinder {
  private RecentBrowseActivity target;

  @UiThread
  public RecentBrowseActivity_ViewBinding(RecentBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentBrowseActivity_ViewBinding(RecentBrowseActivity target, View source) {
    this.target = target;

    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mfTitle'", MFTitle.class);
    target.mMyLoadingAnimator = Utils.findRequiredViewAsType(source, R.id.recent_browse_loading_animator, "field 'mMyLoadingAnimator'", MyLoadingAnimator.class);
    target.mRecentBrowseView = Utils.findRequiredViewAsType(source, R.id.rl_recent_browse_view, "field 'mRecentBrowseView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentBrowseActivity target = this.target;
    // A second unbind throws. The target is nulled before the fields, so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfTitle = null;
    target.mMyLoadingAnimator = null;
    target.mRecentBrowseView = null;
  }
}
