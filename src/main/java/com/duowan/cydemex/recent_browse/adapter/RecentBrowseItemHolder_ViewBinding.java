/*
 * Connects a RecentBrowseItemHolder to its row view. The constructor finds four required child
 * views by id, casts them to their types and stores them in the holder's fields. It then attaches
 * a debouncing click listener to rl_recent_browse_item that forwards to target.onClick. unbind
 * undoes all of this and works only once: a second call throws IllegalStateException. The
 * @UiThread annotation marks binding as a main-thread operation.
 */
package com.duowan.cydemex.recent_browse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;

public class RecentBrowseItemHolder_ViewBinding implements Unbinder {
    private RecentBrowseItemHolder target;

    /**
     * Row view that carries the click listener, kept so that unbind can detach it.
     */
    private View view2131363274;

    @UiThread
    public RecentBrowseItemHolder_ViewBinding(final RecentBrowseItemHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted string names the field in that error.
        target.mCircleHead = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'mCircleHead'", CircleImageView.class);
        target.mNick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'mNick'", TextView.class);
        target.mBrowseTime = Utils.findRequiredViewAsType(source, R.id.browse_time, "field 'mBrowseTime'", TextView.class);
        target.mLivingView = Utils.findRequiredViewAsType(source, R.id.living_view, "field 'mLivingView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_recent_browse_item, "method 'onClick'");
        view2131363274 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
        // open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentBrowseItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call fails the
        // check above.
        this.target = null;

        target.mCircleHead = null;
        target.mNick = null;
        target.mBrowseTime = null;
        target.mLivingView = null;

        // Removing the listener drops the anonymous class's reference to the holder along with the
        // view reference.
        view2131363274.setOnClickListener(null);
        view2131363274 = null;
    }
}
