/*
 * Signals two transitional states: joining is in progress, and leaving is about to happen.
 */
package app.channel.event;

public interface JoinLeaveStatusListener extends CallbackBase {

    /**
     * 正在加入频道
     */
    void onJoinChannelProgressStatus();

    /**
     * 即将离开频道
     */
    void onReadyLeaveChannelStatus();
}
