/*
 * Binds the fragment's loading animator and root layout from the view passed in, and sets both
 * back to null on unbind. Unlike the activity binding there is no one-argument constructor, so the
 * caller must supply the fragment's inflated view.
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

public class FavouriteChannelFragment_ViewBinding implements Unbinder {
  private FavouriteChannelFragment target;

  @UiThread
  public FavouriteChannelFragment_ViewBinding(FavouriteChannelFragment target, View source) {
    this.target = target;

    target.loadingAnimatorFavouriteChannel = Utils.findRequiredViewAsType(source, R.id.loading_animator_favourite_channel, "field 'loadingAnimatorFavouriteChannel'", MyLoadingAnimator.class);
    target.llFavouriteRoot = Utils.findRequiredViewAsType(source, R.id.ll_favourite_root, "field 'llFavouriteRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteChannelFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingAnimatorFavouriteChannel = null;
    target.llFavouriteRoot = null;
  }
}
