package app.channel.event;

/**
 * 开始直播和停止直播回调
 */
public interface LiveStateListener extends CallbackBase {

    /**
     * 开始直播
     */
    void onStartLive();

    /**
     * 已停止直播
     */
    void onStopLive();
}
