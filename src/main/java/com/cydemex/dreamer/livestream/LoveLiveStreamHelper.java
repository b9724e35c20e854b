/*
 * Tracks whether a room without a video stream uses a supported template, and wires the listeners
 * behind it. init subscribes to NoVideoStreamEvent on the main thread and registers a
 * LoveLiveStreamThunderListener with ThunderManager. When the event arrives and the current
 * template is supported, the flag and relay switch to true and the video first-frame timing is
 * cancelled. resetNoVideoLiveInfoNotifyRelay pushes false and clears the flag; uninit does the
 * same and then drops the bus subscription. The flag and relay are static, while the subscription
 * and listener are held by the single instance.
 */
package com.cydemex.dreamer.livestream;

import videoevent.NoVideoStreamEvent;

import statistics.StatisticsReporter;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.dispatch.RoomTemplateType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tv.athena.live.streambase.thunder.ThunderManager;

public final class LoveLiveStreamHelper {

    public static final LoveLiveStreamHelper instance = new LoveLiveStreamHelper();

    /** The helper under the name the room container presenter calls it by. */
    public static final LoveLiveStreamHelper Companion = instance;

    /**
     * Set to true only by the no-video handler and cleared only by the reset.
     */
    private static boolean templateSupported = false;

    /**
     * BehaviorRelay replays its latest value to new subscribers and holds no value until the first
     * accept.
     */
    private static BehaviorRelay<Boolean> noVideoLiveInfoRelay = BehaviorRelay.create();

    /**
     * Current bus subscription; null before the first init and after uninit.
     */
    private Disposable noVideoDisposable;

    private LoveLiveStreamThunderListener thunderListener;

    private LoveLiveStreamHelper() {
    }

    private final void registerLiveInfoArrived() {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"onLiveInfoArrivedRegister"});
        Logger.info("LoveLiveStreamHelper", "onLiveInfoArrivedRegister");

        if (thunderListener == null) {
            thunderListener = new LoveLiveStreamThunderListener();
            ThunderManager.getInstance().registerListener(thunderListener);
        }
    }

    private final void registerNoLiveInfoListener() {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"onNoLiveInfoListener"});
        Logger.info("LoveLiveStreamHelper", "onNoLiveInfoListener");

        // Handled on the main thread. uninit removes this subscription.
        if (noVideoDisposable != null) {
            // Disposing the earlier subscription first keeps repeated init calls from handling
            // each event twice.
            noVideoDisposable.dispose();
        }
        noVideoDisposable = EventBus.getDefault()
                .observe(NoVideoStreamEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> onNoVideoStreamEvent(it));
    }

    private static final void onNoVideoStreamEvent(NoVideoStreamEvent it) {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"onNoLiveInfoListener$lambda-0", it});

        // The template id is read when the event arrives, not when the subscription was made.
        boolean isSupportTemplate = RoomTemplateType.isSupportTemplate(ChannelApi.Factory.get().getTemplateId());
        Logger.info("LoveLiveStreamHelper", "NoVideoStreamEvent back isSupportTemplate:" + isSupportTemplate);
        if (isSupportTemplate) {
            templateSupported = true;
            noVideoLiveInfoRelay.accept(true);
            // Cancels the video first-frame timing under the same key the Thunder listener
            // reports.
            StatisticsReporter.Companion.getInstance().cancel("mf_video_first_frame_timecost");
        }
    }

    /**
     * Each call subscribes again; the listener object is registered only once.
     */
    public final void init() {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"init"});

        registerNoLiveInfoListener();
        registerLiveInfoArrived();
    }

    public final void resetNoVideoLiveInfoNotifyRelay() {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"resetNoVideoLiveInfoNotifyRelay"});

        Logger.info("LoveLiveStreamHelper", "resetNoVideoLiveInfoNotifyRelay");
        // Current subscribers see false at once, and later subscribers get false replayed.
        noVideoLiveInfoRelay.accept(false);
        templateSupported = false;
    }

    public final void uninit() {
        LogInjectManager.info("Inject_LoveLiveStreamHelper", new Object[]{"unInit"});

        // Resets state and removes the bus subscription. The Thunder listener stays registered.
        resetNoVideoLiveInfoNotifyRelay();
        if (noVideoDisposable != null) {
            noVideoDisposable.dispose();
            // Nulling marks the helper as unsubscribed, so the next init skips the dispose step.
            noVideoDisposable = null;
        }
    }
}
