/*
 * Contract for a component that tracks real-name verification, camera permission and no-video
 * publishing support, tied to lifecycle callbacks and raw packet delivery. Real-name status is
 * held as an integer code through a setter and getter, and requestRealNameVerifyStatus issues the
 * query.
 */
package app.project.events;

import app.dreamer.lifecycle.LifecycleCallback;
import app.video.wire.OutgoingPacket;

import com.yy.android.sniper.api.event.EventCompat;

import org.jetbrains.annotations.NotNull;

public interface ProjectStatusListener extends EventCompat, LifecycleCallback {
    public void setRealNameVerifyCode(int realNameVerifyCode);

    public int getRealNameVerifyCode();

    /**
     * 是否开启了无视频开播功能
     */
    public boolean isSupportNoVideoPublish();

    @kotlin.Deprecated(message = "随机撩不由玩法SDK控制")
    public boolean isSupportRandomGiftAct();

    @kotlin.Deprecated(message = "随机撩移出gamesdk")
    public void queryIsSupportRandomGiftActFunction();

    /**
     * 是否有打开相机的权限
     */
    public boolean hasCameraAuth();


    /**
     * Builds the request packet for the no-video-publish whitelist config, and it is declared
     * never null.
     */
    @NotNull
    public OutgoingPacket getIsSupportNoVideoPublishWhiteListConfigRequest();

    /**
     * 检查相机权限
     */
    public boolean checkCameraAuth();

    /**
     * 获取实名认证的状态
     */
    public void requestRealNameVerifyStatus();

    /**
     * Receives raw protocol data keyed by an integer uri, and the byte array is declared non-null.
     */
    public void onReceive(int uri, @NotNull byte[] data);

    @Override
    void onResume();

    @Override
    void onPause();

    @Override
    void onCreate();

    @Override
    void onDestroy();
}
