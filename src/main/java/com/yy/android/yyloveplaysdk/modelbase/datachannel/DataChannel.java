/*
 * Contract for a transport that sends typed requests, hands received responses to a listener and
 * reports connection state changes; init and unInit bracket its use.
 */
package com.yy.android.yyloveplaysdk.modelbase.datachannel;

import com.yy.android.yyloveannotation.ChannelState;

/**
 * 主要是负责数据传输的操作方法实现类，Request的数据发送，Response的数据接收
 * 把这部分单独从Model中抽离出来
 * */
public interface DataChannel<T, R> {
    /**
     * 初始化
     * */
    void init();

    /**
     * 去初始化
     * */
    void unInit();

    void sendRequest(DataRequest<T> data);

    void setOnDataRecvListener(OnDataRecvListener<R> listener);

    void setOnConnectStateChange(OnChannelStateChangeListener listener);

    ChannelState getConnectState();
}
