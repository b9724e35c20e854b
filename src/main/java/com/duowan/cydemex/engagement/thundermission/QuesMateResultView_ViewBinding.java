/*
 * Links QuesMateResultView's noScrollListView field to the view with id no_scroll_list_view, and
 * clears that field again on unbind.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.person.widget.NotScrollListView;

public class QuesMateResultView_ViewBinding implements Unbinder {
  private QuesMateResultView target;

  @UiThread
  public QuesMateResultView_ViewBinding(QuesMateResultView target) {
    // The single-argument form searches the target view itself for the child.
    this(target, target);
  }

  @UiThread
  public QuesMateResultView_ViewBinding(QuesMateResultView target, View source) {
    this.target = target;

    // A missing view, or one that is not a NotScrollListView, makes this lookup fail.
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list_view, "field 'noScrollListView'", NotScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuesMateResultView target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noScrollListView = null;
  }
}
