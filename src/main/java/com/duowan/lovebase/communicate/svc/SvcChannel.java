package com.duowan.lovebase.communicate.svc;

/**
 * 声明SVC通讯通道。
 */
public interface SvcChannel {

    /**
     * 初始化
     */
    void init();

    /**
     * 反注册
     */
    void uninit();

    /**
     * 发送SVC数据包
     *
     * @param data 数据包内容
     */
    void send(final int seq, final byte[] data, final long key, final long timeout);

    /**
     * 发送SVC数据包
     *
     * @param data 数据包内容
     */
    void send(final int seq, final byte[] data);

    /**
     * 获取当前SVC通讯通道的状态。
     * @return 通讯状态
     */
    int getCurrentState();


    /**
     * 协议接收监听器
     */
    public interface ReceiveListener {
        /**
         * Called with the sequence number and the raw bytes of one received packet.
         */
        void onReceive(int seq, byte[] data);
    }
}
