/*
 * Binds the views of BlockDetailsItemHolder's item layout to its fields and sends clicks on
 * content_frame to enterChannel through a DebouncingOnClickListener. unbind nulls every bound
 * field and removes that listener, and it may be called only once.
 */
package com.duowan.cydemex.discover.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class BlockDetailsItemHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private BlockDetailsItemHolder target;

  /**
   * Keeps the frame view so unbind can detach its listener after mRelativeLayout is cleared.
   */
  private View view2131362016;

  @UiThread
  public BlockDetailsItemHolder_ViewBinding(final BlockDetailsItemHolder target, View source) {
    this.target = target;

    View view;
    // The frame view is both mRelativeLayout and the click source, so it is looked up once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.content_frame, "field 'mRelativeLayout' and method 'enterChannel'");
    target.mRelativeLayout = Utils.castView(view, R.id.content_frame, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131362016 = view;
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
    BlockDetailsItemHolder target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mContentTitle = null;
    target.mContentAttach = null;
    target.mShortChannel = null;
    target.mContentImage = null;
    target.mLabel = null;

    // Removing the listener stops a later click on the frame from calling enterChannel on the
    // released holder.
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
  }
}
