/*
 * Looks up each of the holder's six views by id and assigns them to its fields; Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all six ids. unbind sets those fields back to null.
 */
package com.duowan.yylove.home.category.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class CategoryContentHolder_ViewBinding implements Unbinder {
  private CategoryContentHolder target;

  @UiThread
  public CategoryContentHolder_ViewBinding(CategoryContentHolder target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
    target.mContentAttach = Utils.findRequiredViewAsType(source, R.id.content_attach, "field 'mContentAttach'", TextView.class);
    target.mShortChannel = Utils.findRequiredViewAsType(source, R.id.short_channel, "field 'mShortChannel'", TextView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'mContentImage'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.discover_label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryContentHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mContentTitle = null;
    target.mContentAttach = null;
    target.mShortChannel = null;
    target.mContentImage = null;
    target.mLabel = null;
  }
}
