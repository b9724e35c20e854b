/*
 * Looks up each view of the holder's layout by id and stores it in the holder's fields, and wires
 * taps on the content frame to enterChannel. unbind undoes this once.
 */
package com.duowan.yylove.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class RecommendMoreAcItemHolder_ViewBinding implements Unbinder {
  private RecommendMoreAcItemHolder target;

  /**
   * Kept so unbind can detach the click listener from the content frame after the holder's field
   * has been nulled.
   */
  private View view2131362016;

  @UiThread
  public RecommendMoreAcItemHolder_ViewBinding(final RecommendMoreAcItemHolder target, View source) {
    this.target = target;

    View view;
    // If no view has this id, the lookup throws, naming the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.content_frame, "field 'mRelativeLayout' and method 'enterChannel'");
    target.mRelativeLayout = Utils.castView(view, R.id.content_frame, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131362016 = view;
    // Debounced, so quick repeated taps are dropped rather than each calling enterChannel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterChannel();
      }
    });
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
    target.mContentAttach = Utils.findRequiredViewAsType(source, R.id.content_attach, "field 'mContentAttach'", TextView.class);
    target.mShortChannel = Utils.findRequiredViewAsType(source, R.id.short_channel, "field 'mShortChannel'", TextView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'mContentImage'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.discover_label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMoreAcItemHolder target = this.target;
    // A second unbind throws; clearing target right after the check is what makes it hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mContentTitle = null;
    target.mContentAttach = null;
    target.mShortChannel = null;
    target.mContentImage = null;
    target.mLabel = null;

    // Removing the listener stops the frame from calling back into the released holder.
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
  }
}
