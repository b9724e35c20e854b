/*
 * Wires NoDataViewHolder's onClick to the main_hot_random view through Butter Knife's
 * DebouncingOnClickListener, which filters out rapid repeat clicks. It keeps that view so unbind
 * can detach the listener again.
 */
package com.duowan.yylove.home.category.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class NoDataViewHolder_ViewBinding implements Unbinder {
  private NoDataViewHolder target;

  private View mainHotRandomView;

  @UiThread
  public NoDataViewHolder_ViewBinding(final NoDataViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_hot_random, "method 'onClick'");
    mainHotRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; removing the listener stops clicks from
    // reaching a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainHotRandomView.setOnClickListener(null);
    mainHotRandomView = null;
  }
}
