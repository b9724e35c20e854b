/*
 * ButterKnife binding for WhisperListActivity. The two-argument constructor looks up each view by
 * id under a root view, casts it and writes it into the activity's field. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, naming the field in its message. unbind
 * reverses this: it nulls the same five fields and drops the target.
 */
package com.duowan.yylove.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.EmptyView;
import com.duowan.cydemex.common.MFTitle;

/** The views of WhisperListActivity's @BindView fields, as ButterKnife.bind in BaseActivity looks them up. */
public class WhisperListActivity_ViewBinding implements Unbinder {
  private WhisperListActivity target;

  @UiThread
  public WhisperListActivity_ViewBinding(WhisperListActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhisperListActivity_ViewBinding(WhisperListActivity target, View source) {
    this.target = target;
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.mf_title, "field 'mfTitle'", MFTitle.class);
    // This id comes from the biz module's R class rather than the app's, so the layout must define
    // recycler_view under that module's resources.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.duowan.yylove.biz.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.msgListRoot = Utils.findRequiredViewAsType(source, R.id.msg_list_root, "field 'msgListRoot'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhisperListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.msgListRoot = null;
    target.viewEmpty = null;
  }
}
