/*
 * Shows a countdown overlay, a circular view plus a seconds label, that is hidden by default.
 * Countdown start events show it and refresh it. The finish event shows 0 and hides it after 500
 * ms. Event binding goes through a proxy that is created once. onStop records the current sub
 * channel id, and onStart hides the overlay if that id has changed, so a countdown from another
 * sub channel is not left on screen.
 */
package com.yy.love.multi.party.view.component;

import com.yy.mobile.util.log.Logger;

import message.CountdownFinishedEventArgs;
import app.message.StartCountdownEventArgs;

import app.channel.service.ChannelServiceDelegate;

import stats.PerfTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.fenvalor.sylevel.ui.view.CircleCountdownView;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.compoment.base.SafeComponent;

/**
 * @Description 开黑房间 倒计时组件
 */
public class SyleVelCountdownComponent extends SafeComponent {

    public static SyleVelCountdownComponent newInstance() {
        SyleVelCountdownComponent houseCountdownComponent = new SyleVelCountdownComponent();

        return houseCountdownComponent;
    }

    private View rootView;
    private CircleCountdownView countdownView;
    private TextView secondsText;
    private Runnable hideTask;
    /**
     * The sub channel id seen at the last onStop. It starts at 0, so the first onStart hides the
     * overlay unless the current id is also 0.
     */
    private long lastSubSid = 0;
    /**
     * Set once onCreateView has found the views. Both event handlers return early until then,
     * because their fields would still be null.
     */
    private boolean viewReady = false;

    private EventBinder eventBinder;

    public void onCountdownFinished(CountdownFinishedEventArgs event) {
        if (!viewReady) {
            return;
        }
        // 显示0秒, 500毫秒后隐藏
        secondsText.setText("0");

        // hideTask holds the last runnable handed over. It is passed to G before a new one
        // replaces it, and again in onDestroyView.
        if (hideTask != null) {
            YYTaskExecutor.G(hideTask);
        }
        YYTaskExecutor.E(hideTask = new Runnable() {
            @Override
            public void run() {
                // The runnable passes itself to G before calling hide.
                YYTaskExecutor.G(this);
                hide();
            }
        }, 500);
    }

    public void updateCountdown(StartCountdownEventArgs event) {
        Logger.debug("SyleVelCountdownComponent", "onStartCountdown " + viewReady);

        if (!viewReady) {
            return;
        }

        PerfTracker.track("52701", "0135");

        // Integer division drops the fraction. For example, 3400 ms gives 3, and 800 ms gives 0.
        long remainSeconds = event.remainMs / 1000;

        secondsText.setText("" + remainSeconds);

        // The overlay is shown only when it is GONE, so repeated events just refresh the text and
        // the circle.
        if (rootView.getVisibility() == View.GONE) {
            show();
        }

        // The value passed is the sub-second part plus 1000, so it always falls between 1000 and
        // 1999. For example, 3400 ms gives 3400 - 2000 = 1400, and 800 ms gives 800 + 1000 = 1800.
        countdownView.setRemainingMillis(event.remainMs - (remainSeconds - 1) * 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the caller.
        rootView = inflater.inflate(R.layout.cydemex_sylevel_countdown_component, container, false);
        countdownView = rootView.findViewById(R.id.sylevel_countdown_view);
        secondsText = rootView.findViewById(R.id.sylevel_countdown_second);

        viewReady = true;

        // Hidden at creation, so the overlay appears only once a start event arrives.
        hide();
        return rootView;
    }

    @Override
    public void onDestroy() {
        Logger.verbose("SyleVelCountdownComponent", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.verbose("SyleVelCountdownComponent", "onDestroyView");
        if (hideTask != null) {
            YYTaskExecutor.G(hideTask);
        }
        super.onDestroyView();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The proxy is created once and rebound on every bind; unbinding keeps the instance for
        // reuse.
        if (eventBinder == null) {
            eventBinder = new SyleVelCountdownEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onStart() {
        // The check runs before super.onStart, so the overlay is already hidden when the start
        // steps run.
        if (lastSubSid != ChannelServiceDelegate.INSTANCE.subSid()) {
            hide();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        lastSubSid = ChannelServiceDelegate.INSTANCE.subSid();
        super.onStop();
    }

    private void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        rootView.setVisibility(View.GONE);
    }
}
