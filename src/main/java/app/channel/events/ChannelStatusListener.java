/*
 * Two no-argument callbacks, so listeners must read any channel state they need themselves.
 */
package app.channel.events;

public interface ChannelStatusListener {
    //进入频道的进程状态更新
    void onJoinChannelProgressStatus();

    //是否可以退出频道
    void onReadyLeaveChannelStatus();
}
