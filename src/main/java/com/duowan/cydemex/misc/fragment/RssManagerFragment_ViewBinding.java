/*
 * Looks up the fragment's two bound views in a source view and assigns them, failing if an id is
 * missing or has the wrong type. unbind clears both fields.
 */
package com.duowan.cydemex.misc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;

public class RssManagerFragment_ViewBinding implements Unbinder {
  private RssManagerFragment target;

  @UiThread
  public RssManagerFragment_ViewBinding(RssManagerFragment target, View source) {
    this.target = target;

    target.rssCompereListLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.rss_compere_list_content, "field 'rssCompereListLoadingAnimation'", MyLoadingAnimator.class);
    target.miscRssRoot = Utils.findRequiredViewAsType(source, R.id.misc_rss_root, "field 'miscRssRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RssManagerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields, so nothing here keeps the old views referenced after
    // unbinding.
    target.rssCompereListLoadingAnimation = null;
    target.miscRssRoot = null;
  }
}
