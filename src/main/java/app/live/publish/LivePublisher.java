/*
 * Defines the operations a caller uses to control local live publishing. It starts and stops video
 * and audio streams separately, starts and stops forwarding to other channels, and reports camera,
 * video and audio state. It also registers and removes LovePublisherEventHandler listeners and
 * exposes the video view, which may be null.
 */
package app.live.publish;

import android.view.View;

import com.cydemex.mobile.flowmanagement.LoveAudioState;
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.athena.live.api.stream.param.ForwardStreamParam;
import tv.athena.live.api.stream.param.PublishStreamParam;

public interface LivePublisher {

    /**
     * 开启视频推流
     */
    void startVideoPublish(@NotNull PublishStreamParam param);

    /**
     * 开启音频推流
     */
    void startAudioPublish(boolean useSDK);

    /**
     * 停止视频推流
     */
    void stopVideoPublish();

    /**
     * 停止音频推流
     */
    void stopAudioPublish();

    /**
     * 启动视频转推
     */
    void startForwardChannels(@NotNull ForwardStreamParam param);

    /**
     * 停止转推
     */
    void stopAllForwardChannels();

    /**
     * 获取摄像头是否开启
     */
    boolean isCameraOpen();

    /**
     * 获取视频状态
     */
    @NotNull LoveVideoState getVideoState();

    /**
     * 获取音频状态
     */
    @NotNull LoveAudioState getAudioState();

    /**
     * 添加推流事件监听
     */
    void addPublisherEventHandler(@NotNull LovePublisherEventHandler eventHandler);

    /**
     * 删除推流事件监听
     */
    void removePublisherEventHandler(@NotNull LovePublisherEventHandler eventHandler);

    /**
     * 获取 VideoView
     */
    @Nullable View getVideoView();


}
