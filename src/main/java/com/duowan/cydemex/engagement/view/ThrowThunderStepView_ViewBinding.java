/*
 * Generated ButterKnife binding that looks up the step text and arrow views when
 * ThrowThunderStepView binds itself, and clears them on unbind.
 */
package com.duowan.cydemex.engagement.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class ThrowThunderStepView_ViewBinding<T extends ThrowThunderStepView> implements Unbinder {
  protected T target;

  @UiThread
  public ThrowThunderStepView_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup fails when the id is missing or has another type, naming the field in
    // the message.
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'stepTextView'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepTextView = null;
    target.arrowImageView = null;

    // Dropping the target lets the view be collected and marks the binding as used.
    this.target = null;
  }
}
