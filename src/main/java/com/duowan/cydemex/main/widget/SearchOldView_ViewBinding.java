/*
 * Connects SearchOldView to its layout through ButterKnife's Utils lookups, which throw naming the
 * field when a required id is missing or has the wrong view type, and unbind() takes all of it
 * back.
 */
package com.duowan.cydemex.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

/**
 * Binds the list and the delete button of SearchOldView; a click on delete calls onClick.
 */
public class SearchOldView_ViewBinding implements Unbinder {
  private SearchOldView target;

  private View viewDelete;

  @UiThread
  public SearchOldView_ViewBinding(SearchOldView target) {
    // The one-argument form looks the views up inside the view itself.
    this(target, target);
  }

  @UiThread
  public SearchOldView_ViewBinding(final SearchOldView target, View source) {
    this.target = target;

    View view;
    target.oldSearchListView = Utils.findRequiredViewAsType(source, R.id.old_search_list_view, "field 'oldSearchListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Kept so unbind() can remove the click listener from the same view.
    viewDelete = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOldView target = this.target;
    // unbind() may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldSearchListView = null;
    target.ivDelete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
