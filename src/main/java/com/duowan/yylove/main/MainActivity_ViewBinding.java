/*
 * Wires a MainActivity's views and click handling to its layout, then undoes that wiring. The
 * constructor looks up each required view under a root view, casts it to the type of the matching
 * activity field, and assigns it. For seven views it installs a DebouncingOnClickListener that
 * forwards to target.onClick, and it keeps those views in this object's own fields so unbind can
 * detach them. unbind nulls the activity fields and removes the listeners, and works once per
 * binding; a second call throws IllegalStateException.
 */
package com.duowan.yylove.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.yylove.main.widget.CurrentChannelView;
import com.duowan.yylove.main.widget.MainTitleView;
import com.duowan.cydemex.main.widget.ProtectViewTopTipView;
import com.duowan.cydemex.main.widget.SubscribeLivingView;
import com.duowan.cydemex.main.widget.SwipeControllableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MainActivity target;

    /**
     * These fields hold every view that got a listener. ll_main_home, ll_main_find and ll_main_me
     * have no activity field, so these references are the only way unbind can reach them.
     */
    private View view2131362593;
    private View view2131362592;
    private View view2131362595;
    private View view2131362830;
    private View view2131362728;
    private View view2131362727;
    private View view2131362729;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window rather than a single sub-tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error, so a layout change fails at bind time instead
        // of later with a null field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_activity_content_pager, "field 'mViewPager'", SwipeControllableViewPager.class);
        target.msgNotifyView = Utils.findRequiredView(source, R.id.view_msg_notify, "field 'msgNotifyView'");
        // Looks the view up once and reuses it for the field, the saved reference and the
        // listener, so all three refer to the same instance.
        view = Utils.findRequiredView(source, R.id.iv_main_home, "field 'ivMainHome' and method 'onClick'");
        target.ivMainHome = Utils.castView(view, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
        view2131362593 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has re-enabled clicks after the previous one. This state is shared by all debounced
        // listeners, so a quick tap on a second view can also be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener here calls the same onClick, so the activity must tell the source
                // apart by clickedView's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_find, "field 'ivMainCenter' and method 'onClick'");
        target.ivMainCenter = Utils.castView(view, R.id.iv_main_find, "field 'ivMainCenter'", ImageView.class);
        view2131362592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_me, "field 'ivMainMe' and method 'onClick'");
        target.ivMainMe = Utils.castView(view, R.id.iv_main_me, "field 'ivMainMe'", ImageView.class);
        view2131362595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_activity_tab_bar, "field 'mainBottom'", LinearLayout.class);
        target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
        target.tvMainCenter = Utils.findRequiredViewAsType(source, R.id.tv_main_center, "field 'tvMainCenter'", TextView.class);
        target.tvMainMe = Utils.findRequiredViewAsType(source, R.id.tv_main_me, "field 'tvMainMe'", TextView.class);
        target.mainCurrentChannelView = Utils.findRequiredViewAsType(source, R.id.main_current_channel_view, "field 'mainCurrentChannelView'", CurrentChannelView.class);
        target.subscribeLivingView = Utils.findRequiredViewAsType(source, R.id.subscribe_living_view, "field 'subscribeLivingView'", SubscribeLivingView.class);
        view = Utils.findRequiredView(source, R.id.main_home_title, "field 'mainHomeTitle' and method 'onClick'");
        target.mainHomeTitle = Utils.castView(view, R.id.main_home_title, "field 'mainHomeTitle'", MainTitleView.class);
        view2131362830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mainHomeProtectTitle = Utils.findRequiredViewAsType(source, R.id.main_home_protect_title, "field 'mainHomeProtectTitle'", ProtectViewTopTipView.class);
        target.bubbleSubscribeView = Utils.findRequiredViewAsType(source, R.id.bubble_subscribe_view, "field 'bubbleSubscribeView'", TextView.class);
        // Binds only a click handler here. The container ll_main_home and the icon iv_main_home
        // both reach onClick, so the activity can receive either id for the same tab; the same
        // holds for the find and me pairs below.
        view = Utils.findRequiredView(source, R.id.ll_main_home, "method 'onClick'");
        view2131362728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_find, "method 'onClick'");
        view2131362727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_me, "method 'onClick'");
        view2131362729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before the fields, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        target.mViewPager = null;
        target.msgNotifyView = null;
        target.ivMainHome = null;
        target.ivMainCenter = null;
        target.ivMainMe = null;
        target.mainBottom = null;
        target.tvMainHome = null;
        target.tvMainCenter = null;
        target.tvMainMe = null;
        target.mainCurrentChannelView = null;
        target.subscribeLivingView = null;
        target.mainHomeTitle = null;
        target.mainHomeProtectTitle = null;
        target.bubbleSubscribeView = null;

        // Removing each listener drops the anonymous class that captures the activity. Only then
        // is the view reference dropped; reversing these two steps would leave the listener
        // attached.
        view2131362593.setOnClickListener(null);
        view2131362593 = null;
        view2131362592.setOnClickListener(null);
        view2131362592 = null;
        view2131362595.setOnClickListener(null);
        view2131362595 = null;
        view2131362830.setOnClickListener(null);
        view2131362830 = null;
        view2131362728.setOnClickListener(null);
        view2131362728 = null;
        view2131362727.setOnClickListener(null);
        view2131362727 = null;
        view2131362729.setOnClickListener(null);
        view2131362729 = null;
    }
}
