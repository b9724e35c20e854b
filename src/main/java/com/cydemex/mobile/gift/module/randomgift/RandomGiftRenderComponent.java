/*
 * A UI component that inflates the random-gift render layout and plays an effect for each
 * SendRandomGiftEvent it receives. When an activity is present, onCreateView builds a
 * RandomGiftEffectPlayController over the inflated view and marks it ready. onEventBind creates a
 * RandomGiftEventProxy once and binds this component to it. The proxy then calls
 * onRandomGiftAnimReceiver, which passes non-null events to the controller. onDestroyView releases
 * the controller and onEventUnBind unbinds the proxy.
 */
package com.cydemex.mobile.gift.module.randomgift;

import app.event.args.SendRandomGiftEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.arch.component.SafeComponent;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.util.log.Logger;

/**
 * @ClassName: RandomGiftRenderComponent
 */
public class RandomGiftRenderComponent extends SafeComponent {

    /**
     * Stays null until onCreateView runs with an activity attached; each use checks it for null
     * first.
     */
    private RandomGiftEffectPlayController animPresenter;

    private View rootView;

    /**
     * Set true only after the controller has been built; events that arrive before that are
     * ignored.
     */
    private boolean presenterReady;

    private EventBinder eventBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        Logger.info("RandomGiftRenderComponent", "onCreateView");
        // attachToRoot is false, so the view is returned to the caller and not added to container
        // here.
        rootView = inflater.inflate(R.layout.cydemex_random_gift_render_component, container, false);
        // With no activity, no controller is made and presenterReady stays false, so every later
        // event is dropped.
        if (getActivity() != null) {
            animPresenter = new RandomGiftEffectPlayController(getActivity(), rootView);
            presenterReady = true;
        }
        return rootView;
    }

    /**
     * Destroy the view of this component.
     */
    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        if (animPresenter != null) {
            animPresenter.release();
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onEventBind"});
        super.onEventBind();
        // The same proxy is reused on later binds, and its registerTarget only takes effect the
        // first time.
        if (eventBinder == null) {
            eventBinder = new RandomGiftEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        if (eventBinder != null) {
            // Does nothing if onEventBind never ran.
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onResume() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onResume"});
        super.onResume();
    }


    /**
     * Called when the component becomes visible for users.
     */
    @Override
    public void onStart() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onStart"});
        Logger.info("RandomGiftRenderComponent", "onStart");
        super.onStart();
    }

    /**
     * Called when the component is invisible for users.
     */
    @Override
    public void onStop() {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onStop"});
        super.onStop();
    }

    public void onRandomGiftAnimReceiver(SendRandomGiftEvent event) {
        LogInjectManager.info("Inject_RandomGiftRenderComponent", new Object[]{"onRandomGiftAnimReceiver", event});
        Logger.info("RandomGiftRenderComponent", "onRandomGiftAnimReceiver:%s", event);

        // Each guard ends the call without playing anything: the controller is not ready, the
        // event is null, or the controller is missing.
        if (!presenterReady) {
            return;
        }
        if (event == null) {
            return;
        }
        if (animPresenter != null) {
            animPresenter.onReceiveRandomGift(event);
        }
    }
}
