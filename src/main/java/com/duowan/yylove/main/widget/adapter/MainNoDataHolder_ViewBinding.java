/*
 * Attaches a debouncing click listener to the random-entry view that calls
 * MainNoDataHolder.onClick, and detaches it on unbind; no fields are bound.
 */
package com.duowan.yylove.main.widget.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class MainNoDataHolder_ViewBinding implements Unbinder {
  private MainNoDataHolder target;

  private View view2131362831;

  @UiThread
  public MainNoDataHolder_ViewBinding(final MainNoDataHolder target, View source) {
    this.target = target;

    View view;
    // The view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.main_hot_random, "method 'onClick'");
    view2131362831 = view;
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
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362831.setOnClickListener(null);
    view2131362831 = null;
  }
}
