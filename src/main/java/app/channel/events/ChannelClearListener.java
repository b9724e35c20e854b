/*
 * Callback interface notified once a channel's internal data has been cleared.
 */
package app.channel.events;

public interface ChannelClearListener {
    //channel内部数据清理完成
    void onChannelClear();
}
