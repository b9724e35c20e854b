/*
 * Abstracts a byte channel: send writes outgoing proto packets, and incoming ones reach the
 * listener, which may be null.
 */
package com.duowan.cydemex.giftmodel.proto

/**
 * @Description: 数据通道封装
 */
interface DataChannel {
    //设置proto包接受监听器
    fun setProtoRecvListener(recvListener: RecvListener?)

    /**
     * 发送proto包
     */
    fun send(byteArray: ByteArray)

    /**
     * proto包接收监听器
     */
    interface RecvListener {
        fun onRecv(byteArray: ByteArray)
    }
}
