/*
 * Binds the activity's four annotated view fields to views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view, and unbind may run
 * only once per binding.
 */
package com.duowan.cydemex.misc.accountsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view contains the whole window content, so ids from the activity's layout are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name goes into that error.
    target.tvPhoneAuth = Utils.findRequiredViewAsType(source, R.id.phone_auth, "field 'tvPhoneAuth'", TextView.class);
    target.tvRealNameAuth = Utils.findRequiredViewAsType(source, R.id.real_name_auth, "field 'tvRealNameAuth'", TextView.class);
    target.tvIdAuth = Utils.findRequiredViewAsType(source, R.id.id_auth, "field 'tvIdAuth'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.mfTitle, "field 'titleLayout'", MFTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneAuth = null;
    target.tvRealNameAuth = null;
    target.tvIdAuth = null;
    target.titleLayout = null;
  }
}
