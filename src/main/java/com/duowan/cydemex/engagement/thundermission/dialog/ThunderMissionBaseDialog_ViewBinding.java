/*
 * Wires a ThunderMissionBaseDialog to its layout: the constructor looks up three views in the
 * source view, stores them in the dialog's fields and routes taps on the close view to
 * onCloseClick. unbind undoes all of that, and it may run only once.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class ThunderMissionBaseDialog_ViewBinding implements Unbinder {
  private ThunderMissionBaseDialog target;

  private View closeView;

  @UiThread
  public ThunderMissionBaseDialog_ViewBinding(ThunderMissionBaseDialog target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, and the quoted text names the field or
    // method in the error.
    target.mFinishTagV = Utils.findRequiredViewAsType(source, R.id.finish_tag, "field 'mFinishTagV'", ImageView.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.tv_picking_tip, "field 'mLoadingTip'", TextView.class);
    target.tvResultOrMateAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_result_or_mate_answer_tip, "field 'tvResultOrMateAnswerTip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    // Butter Knife's debouncing listener drops taps that arrive while an earlier tap is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThunderMissionBaseDialog target = this.target;
    // A second unbind fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinishTagV = null;
    target.mLoadingTip = null;
    target.tvResultOrMateAnswerTip = null;

    // Removing the listener drops the anonymous class's reference to the dialog, so the view no
    // longer keeps it reachable.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
