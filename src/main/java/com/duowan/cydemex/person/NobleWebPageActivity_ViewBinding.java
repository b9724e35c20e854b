/*
 * Binds the root layout, title bar and web view of NobleWebPageActivity to its fields, and unbind
 * clears them exactly once. Each lookup throws if the id is absent or the view has another type.
 */
package com.duowan.cydemex.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.h5.BuzWebView;

public class NobleWebPageActivity_ViewBinding implements Unbinder {
  private NobleWebPageActivity target;

  @UiThread
  public NobleWebPageActivity_ViewBinding(NobleWebPageActivity target) {
    // Defaults the lookup root to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NobleWebPageActivity_ViewBinding(NobleWebPageActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.mf_title, "field 'mfTitle'", MFTitle.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.buz_webview, "field 'mWebView'", BuzWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobleWebPageActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mfTitle = null;
    target.mWebView = null;
  }
}
