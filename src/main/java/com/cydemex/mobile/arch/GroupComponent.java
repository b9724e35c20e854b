/*
 * Abstract container component that fills itself with child components once two conditions hold:
 * its view exists and the channel's live template is active. Subclasses supply a SparseArray
 * mapping container view ids to ChannelComponent instances; each child gets the root template and
 * its fragment is added to the child fragment manager, hidden or shown as the child asks. A
 * main-looper handler is returned by getHandler and cleared of all pending work on destroy.
 */
package com.cydemex.mobile.arch;

import eventargs.LiveTemplateCreateEventArgs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FragmentUtils;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;
import com.yy.mobile.util.LooperHandler;
import com.yy.mobile.util.log.Logger;

public abstract class GroupComponent extends SafeComponent {

    /**
     * Keys are container view ids and values must be ChannelComponent instances, since
     * addChildFragments casts each value; overwritten on every addChildFragments call and emptied
     * in onDestroy.
     */
    protected SparseArray childFragments;

    protected Handler handler = new LooperHandler(Looper.getMainLooper());

    /**
     * True between onViewCreated and onDestroyView; lets onLiveTemplateCreate skip adding children
     * while no view exists.
     */
    private boolean viewCreated;
    private EventBinder eventBinder;

    /**
     * 监听直播间的 live_template_create 通知, 在onViewCreated未调用时, 以防不必要的处理可由子类重写本方法
     */
    public void onLiveTemplateCreate(LiveTemplateCreateEventArgs arg) {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onLiveTemplateCreate", arg});
        Logger.infoFormat(GroupComponent.class.getSimpleName(), "onLiveTemplateCreate mViewCreated:%b", viewCreated);
        // While the view is not yet created this event does nothing; onViewCreated then adds the
        // children itself if the channel is already entered.
        if(viewCreated){
            addChildFragments();
        }
    }

    protected void addChildFragment(int id, ChannelComponent childComponent) {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"addChildFragment", id, childComponent});
        Fragment childFragment = childComponent.getContent();
        if (childComponent.isInitHidden()) {
            FragmentUtils.addHiddenFragment(getChildFragmentManager(), childFragment, id, true, false);
        } else {
            FragmentUtils.addFragment(getChildFragmentManager(), childFragment, id, true);
        }
    }

    protected abstract SparseArray createChildFragments();

    @Override
    public Handler getHandler() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"getHandler"});
        return handler;
    }

    protected void addChildFragments() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"addChildFragments"});
        try {
            // The subclass is asked again on every call and the field is overwritten with its
            // result; a null or empty result adds nothing.
            childFragments = createChildFragments();

            if (childFragments != null && childFragments.size() > 0) {
                // Each value gets the root template set before its fragment is added. Example: a
                // map {id1 → A, id2 → B} with id1 < id2 adds A into container id1, then B into
                // id2, in key order since SparseArray keeps keys sorted.
                for (int i = 0; i < childFragments.size(); i++) {
                    ((ChannelComponent) childFragments.valueAt(i)).setTemplate(getRoot());
                    addChildFragment(childFragments.keyAt(i), (ChannelComponent) childFragments.valueAt(i));
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop but is only logged; children added before it stay in
            // place.
            Logger.error(GroupComponent.class.getSimpleName(), "addChildFragments error", e);
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onEventBind"});
        super.onEventBind();
        // event-binder
        if(eventBinder == null){
            eventBinder = new GroupComponentEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onViewCreated", view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        Logger.infoFormat(GroupComponent.class.getSimpleName(),
                "%s onViewCreated mViewCreated:%b isInChannel:%b", this, viewCreated, LiveTemplateLife.INSTANCE.isInChannel());
        viewCreated = true;
        // If the channel is not entered yet, the children wait for onLiveTemplateCreate, which
        // acts only because viewCreated was set to true just above.
        if (LiveTemplateLife.INSTANCE.isInChannel()) {
            addChildFragments();
        }
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        // event-unbinder
        if(eventBinder != null){
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_GroupComponent", new Object[]{"onDestroy"});
        super.onDestroy();
        // Clearing drops only the references held in the map; it does not remove the fragments
        // already added.
        if (childFragments != null) {
            childFragments.clear();
        }
        // A null token removes every pending callback and message on this main-looper handler, so
        // nothing queued through it runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
