/*
 * Binds GreenNewFragment's views and click handlers from the inflated layout, and unbind reverses
 * it. Required lookups fail at bind time if an id is missing or has the wrong type.
 * DebouncingOnClickListener drops rapid repeat clicks before calling finishStep2 or skipStep1.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;

public class GreenNewFragment_ViewBinding implements Unbinder {
  private GreenNewFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131363431;

  private View view2131363427;

  @UiThread
  public GreenNewFragment_ViewBinding(final GreenNewFragment target, View source) {
    this.target = target;

    View view;
    target.step1Svga = Utils.findRequiredViewAsType(source, R.id.step1_svga, "field 'step1Svga'", SVGAImageView.class);
    target.step1Layout = Utils.findRequiredViewAsType(source, R.id.step1_layout, "field 'step1Layout'", RelativeLayout.class);
    // step2_layout serves as both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.step2_layout, "field 'step2Layout' and method 'finishStep2'");
    target.step2Layout = Utils.castView(view, R.id.step2_layout, "field 'step2Layout'", RelativeLayout.class);
    view2131363431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishStep2();
      }
    });
    target.greenStep3ImageView = Utils.findRequiredView(source, R.id.green_step3_img, "field 'greenStep3ImageView'");
    view = Utils.findRequiredView(source, R.id.step1_skip_layout, "method 'skipStep1'");
    view2131363427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipStep1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenNewFragment target = this.target;
    // unbind is one-shot: a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1Svga = null;
    target.step1Layout = null;
    target.step2Layout = null;
    target.greenStep3ImageView = null;

    view2131363431.setOnClickListener(null);
    view2131363431 = null;
    view2131363427.setOnClickListener(null);
    view2131363427 = null;
  }
}
