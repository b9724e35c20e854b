/*
 * Forwards audio events from the default RxBus to the "plugin_cydemex" plugin bus as MicPageEvent
 * posts, each carrying a uid and a volume. onCreate starts three listeners and then a mic-state
 * listener. The own-capture listener tags each MicVolumeInfoEventArgs volume with
 * LovePluginModel.getMyUid(). The others listener passes on each OkCancelDialog's uid and volume.
 * The speaker listener takes LoginInfo events of TYPE_SPEAKER and posts volume -1. Each
 * subscription lives in its own Disposable field, where null means not subscribed; the callers
 * check that before registering, onDestroy disposes each one and sets it back to null, and every
 * handler observes on the Android main thread.
 */
package com.cydemex.mobile.media;

import audio.LoginInfo;
import audio.MicStateInfoEventArgs;
import audio.MicVolumeInfoEventArgs;
import audio.OkCancelDialog;

import app.model.ChannelModel;

import app.callback.events.MicPageEvent;

import app.camera.layout.LiveStreamController;

import app.videostatus.PlayStatusHelper;

import com.duowan.cydemex.model.LovePluginModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import services.ServiceLocator;

/**
 * 音量显示MODEL
 */

public class AudioVolumeModel extends ChannelModel {

    /**
     * Subscription to OkCancelDialog events; enableRenderVolume registers it only while this is
     * null.
     */
    private Disposable othersVolumeDisposable;
    private Disposable speakerInfoDisposable;

    /**
     * Subscription to MicStateInfoEventArgs, created in onCreate and cleared only by
     * unregisterMicStateEvent.
     */
    private Disposable micStateDisposable;
    private Disposable selfVolumeDisposable;

    /**
     * Fetches the instance from ModelRegistry rather than constructing one.
     */
    public static AudioVolumeModel getInstance() {
        return ModelRegistry.getModel(AudioVolumeModel.class);
    }

    private void registerAudioSpeakerInfo() {

        Logger.info("LovePluginAudioVolumnModel", "registerAudioSpeakerInfoEventArgs");

        // No null check here; startSpeakerListener calls this only while speakerInfoDisposable is
        // null, which keeps it to one subscription.
        speakerInfoDisposable = RxBus.getDefault().toObservable(LoginInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo audioSpeakerInfoEventArgs) {
                        // Events of any other type are dropped, and the forwarded post uses -1 in
                        // place of a measured volume.
                        if (audioSpeakerInfoEventArgs.type == LoginInfo.TYPE_SPEAKER) {
                            Logger.debug("LovePluginAudioVolumnModel", "AudioSpeakerInfoEventArgs " + audioSpeakerInfoEventArgs.uid);
                            RxBus rx = com.yy.android.sniper.api.event.EventApi.<RxBus>getPluginBus("plugin_cydemex");
                            rx.post(new MicPageEvent(audioSpeakerInfoEventArgs.uid, -1));
                        }
                    }
                });
    }

    private void registerMicStateEvent() {

        // While a subscription exists, repeated calls do nothing.
        if (null == micStateDisposable) {
            micStateDisposable = RxBus.getDefault().toObservable(MicStateInfoEventArgs.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<MicStateInfoEventArgs>() {
                                @Override
                                public void accept(MicStateInfoEventArgs micStateInfoEventArgs) {
                                    int info = micStateInfoEventArgs.micState;
                                    // State 1 re-runs enableCaptureVolume, which turns the capture
                                    // display on again; state 2 calls onMicStateStopped; any other
                                    // value is ignored.
                                    if (info == 1) {
                                        enableCaptureVolume();
                                    } else if (info == 2) {
                                        onMicStateStopped();
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                // Only logs; under RxJava an error ends this subscription, and
                                // micStateDisposable stays set.
                                @Override
                                public void accept(Throwable onError) {
                                    Logger.error("LovePluginAudioVolumnModel", "registerMicStateInfoEventArgs onError");
                                }
                            });
        }
    }

    /**
     * 注册自己（capture）的音量监听，并开启采集音量显示
     */
    public void enableCaptureVolume() {

        // onCreate and mic state 1 both reach this method, so the null check prevents a second
        // self-volume subscription, while the display call below runs on every call.
        if (selfVolumeDisposable == null) {
            registerSelfAudioVolume();
        }
        // When ServiceLocator yields no controller, the display step is skipped but the volume
        // subscription stays registered.
        LiveStreamController controller = ServiceLocator.get(LiveStreamController.class);
        if (null != controller) {
            controller.enableCaptureVolumeDisplay(true);
        }

    }

    public void onMicStateStopped() {

    }

    private void registerOthersAudioVolume() {

        Logger.info("LovePluginAudioVolumnModel", "registerOthersAudioVolume");

        // Each OkCancelDialog's uid and volume go to the plugin bus unchanged.
        othersVolumeDisposable = RxBus.getDefault().toObservable(OkCancelDialog.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OkCancelDialog>() {
                    @Override
                    public void accept(OkCancelDialog othersAudioEventArgs) {
                        RxBus rx = com.yy.android.sniper.api.event.EventApi.<RxBus>getPluginBus("plugin_cydemex");
                        rx.post(new MicPageEvent(othersAudioEventArgs.uid, othersAudioEventArgs.volume));
                    }
                });
    }

    private void registerSelfAudioVolume() {

        Logger.info("LovePluginAudioVolumnModel", "registerSelfAudioVolume");

        selfVolumeDisposable = RxBus.getDefault().toObservable(MicVolumeInfoEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MicVolumeInfoEventArgs>() {
                    @Override
                    public void accept(MicVolumeInfoEventArgs micVolumeInfoEventArgs) {
                        RxBus rx = EventApi.<RxBus>getPluginBus("plugin_cydemex");
                        // The uid comes from LovePluginModel.getMyUid(), not from the event.
                        rx.post(new MicPageEvent(LovePluginModel.getMyUid(), micVolumeInfoEventArgs.volume));
                    }
                });
    }

    @Override
    public void onReceive(int uri, byte[] data) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.info("LovePluginAudioVolumnModel", "onCreate");

        // The listeners start before the mic-state subscription, so a later state-1 event finds
        // selfVolumeDisposable set and repeats only the display call.
        startListenerAll();
        registerMicStateEvent();
    }

    /**
     * 开启各种音量的监听
     * 包括对方（render)）的音量显示和自己（capture）的音量显示
     */
    private void startListenerAll() {

        Logger.info("LovePluginAudioVolumnModel", "startListenerAll");

        // Order: capture volume, then render volume, then speaker; each starts its own
        // subscription only if none exists.
        enableCaptureVolume();
        enableRenderVolume();
        startSpeakerListener();
    }

    /**
     * 监听是谁在说话
     */
    private void startSpeakerListener() {

        if (speakerInfoDisposable == null) {
            registerAudioSpeakerInfo();
        }
    }

    /**
     * 监听对方（render）的音量，并开启播放音量显示
     */
    private void enableRenderVolume() {

        if (othersVolumeDisposable == null) {
            registerOthersAudioVolume();
        }
        // Runs on every call, even when the subscription already existed.
        PlayStatusHelper.getAudioManager().enableRenderVolumeDisplay(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.info("LovePluginAudioVolumnModel", "onDestroy");

        // stopListenerAll runs before the subscriptions are disposed.
        stopListenerAll();

        // Nulling after dispose lets a later onCreate pass the null checks and subscribe again.
        if (selfVolumeDisposable != null) {
            selfVolumeDisposable.dispose();
            selfVolumeDisposable = null;
        }

        if (othersVolumeDisposable != null) {
            othersVolumeDisposable.dispose();
            othersVolumeDisposable = null;
        }

        if (speakerInfoDisposable != null) {
            speakerInfoDisposable.dispose();
            speakerInfoDisposable = null;
        }

        // The mic-state subscription is released last, through its own helper.
        unregisterMicStateEvent();
    }

    private void releaseResources() {

    }

    private void stopListenerAll() {

        Logger.info("LovePluginAudioVolumnModel", "stopListenerAll");
        onMicStateStopped();
        releaseResources();
    }

    private void unregisterMicStateEvent() {

        // Does nothing when no subscription exists, so repeated onDestroy calls are harmless.
        if (null != micStateDisposable) {
            micStateDisposable.dispose();
            micStateDisposable = null;
        }
    }
}
