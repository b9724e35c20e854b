/*
 * Binds each field of SubscribeLivingView to a required view of its layout, throwing with the
 * field's name when an id is missing or of the wrong type, and routes a click on the root view to
 * onViewClicked. The lookups run in field order, so a failure leaves the fields before it set and
 * those after it untouched. unbind() clears every field and the listener and may run once.
 */
package com.duowan.cydemex.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

/**
 * Binds SubscribeLivingView's fields to the views of its layout and its click on the root view;
 * unbind() clears them again.
 */
public class SubscribeLivingView_ViewBinding implements Unbinder {
    private SubscribeLivingView target;
    private View viewRoot;

    @UiThread
    public SubscribeLivingView_ViewBinding(SubscribeLivingView target) {
        // The one-argument form looks the views up inside the view itself.
        this(target, target);
    }

    @UiThread
    public SubscribeLivingView_ViewBinding(final SubscribeLivingView target, View source) {
        this.target = target;

        // This id comes from the biz module's R class, unlike the others, which come from the
        // app's.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.duowan.cydemex.biz.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.view_subscribe_root_view, "field 'mViewSubscribeRootView' and method 'onViewClicked'");
        target.mViewSubscribeRootView = Utils.castView(view, R.id.view_subscribe_root_view, "field 'mViewSubscribeRootView'", FrameLayout.class);
        // Kept so unbind() can remove the click listener from the same view.
        viewRoot = view;
        // Debounced, so a second click arriving before the first is handled is dropped and
        // onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivNoLiving = Utils.findRequiredViewAsType(source, R.id.iv_no_living, "field 'ivNoLiving'", ImageView.class);
        target.tvNoSscLiving = Utils.findRequiredViewAsType(source, R.id.tv_no_ssc_living, "field 'tvNoSscLiving'", TextView.class);
        target.pbLoadingSubscribe = Utils.findRequiredViewAsType(source, R.id.pb_loading_subscribe, "field 'pbLoadingSubscribe'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeLivingView target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSubscribeCount = null;
        target.mViewSubscribeRootView = null;
        target.ivNoLiving = null;
        target.tvNoSscLiving = null;
        target.pbLoadingSubscribe = null;

        // Removing the listener stops a later click from reaching a view whose fields are already
        // null.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
