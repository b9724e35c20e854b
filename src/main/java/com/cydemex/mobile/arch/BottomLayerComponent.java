/*
 * A dynamically loaded component that inflates a bottom-layer layout and keeps one child view,
 * layerView, which it slides vertically when a video-move event arrives. Event wiring goes through
 * a BottomLayerEventProxy created on first bind and reused for later binds. When the video stream
 * is cut off it shows a title-and-message dialog on the current activity and toasts the tip text
 * from the event.
 */
package com.cydemex.mobile.arch;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.fennero.video.event.VideoMoveEvent;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.dlc.DynamicLoadComponent;
import app.live.event.Tips;

public class BottomLayerComponent extends DynamicLoadComponent {

    /**
     * Set in onCreateView and null before then; onVideoMoveEvent checks it before animating.
     */
    private View layerView;
    private EventBinder eventBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        Logger.info(BottomLayerComponent.class.getSimpleName(), "onCreateView");
        // attachToRoot is false because a fragment's view is returned from here and attached by
        // the fragment manager.
        View view = inflater.inflate(R.layout.cydemex_fragment_bottomlayer, container, false);
        layerView = view.findViewById(R.id.cydemex_mobile_my_live_component);

        return view;
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onEventBind"});
        super.onEventBind();
        // event-binder
        if (eventBinder == null) {
            // Created once and kept across unbind and bind cycles, since onEventUnBind only
            // unbinds it, so rebinding reuses the same proxy.
            eventBinder = new BottomLayerEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        // event-unbinder
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        Logger.info(BottomLayerComponent.class.getSimpleName(), "onDestroyView");
    }

    public void onVideoMoveEvent(VideoMoveEvent event) {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onVideoMoveEvent", event});
        Logger.info(BottomLayerComponent.class.getSimpleName(), "onVideoMoveEvent called=" + event.getMoveValue());
        if (layerView != null) {
            // translationY is animated to the event's value as an absolute offset in pixels from
            // the laid-out position, not added to the current one: a value of 120 moves the layer
            // to 120 px below its position and a later 0 slides it back, each over 600 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(layerView, "translationY", event.getMoveValue());
            animator.setDuration(600);
            animator.start();
        }
    }

    public void onVideoStreamCutOff(Tips tips) {
        LogInjectManager.info("Inject_BottomLayerComponent", new Object[]{"onVideoStreamCutOffNotice", tips});
        Logger.info(BottomLayerComponent.class.getSimpleName(), "onVideoStreamCutOffNotice:" + tips.getTips());
        // The dialog is built on whatever activity is current at this moment; its title and body
        // both come from string resources, and only the toast uses the tip text from the event.
        DialogLinkManager mDialogLinkManager = new DialogLinkManager(YYActivityManager.INSTANCE.getCurrentActivity());
        mDialogLinkManager.showTitleAndMessageOkDialog(BasicConfig.getInstance().getAppContext().getString(R.string.cydemex_punish_tip), BasicConfig.getInstance().getAppContext().getString(R.string.cydemex_punish_tip_content), true, false, null);
        toast(tips.getTips());

    }

}
