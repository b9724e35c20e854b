/*
 * Binds LoginNewActivity's three social login views so that a click on any of them calls
 * target.thirdButtonClicked with the clicked view. The constructor looks each view up in the
 * source view and attaches a debouncing listener; unbind detaches the listeners and drops every
 * reference, and may run only once.
 */
package com.duowan.yylove.prelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  private View wechatLoginView;
  private View sinaLoginView;
  private View qqLoginView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // The default source is the window's decor view, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description in its message.
    wechatLoginView = Utils.findRequiredView(source, R.id.wechat_login, "method 'thirdButtonClicked'");
    view = wechatLoginView;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdButtonClicked(clicked);
      }
    });
    sinaLoginView = Utils.findRequiredView(source, R.id.sina_login, "method 'thirdButtonClicked'");
    view = sinaLoginView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdButtonClicked(clicked);
      }
    });
    qqLoginView = Utils.findRequiredView(source, R.id.qq_login, "method 'thirdButtonClicked'");
    view = qqLoginView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thirdButtonClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding the target through their click
    // listeners.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
