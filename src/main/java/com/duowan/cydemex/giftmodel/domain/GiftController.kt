/*
 * Combines the proto query API with registration of send interceptors, receive interceptors typed
 * by CONFIG and broadcast listeners. It also has an init and unInit lifecycle.
 */
package com.duowan.cydemex.giftmodel.domain

import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.send.GiftSendInterceptor
import com.duowan.cydemex.giftmodel.proto.GiftProtoApi

/**
 * 包含有[GiftSendController] 发送 和[GiftRecvBroadcastController] 接收功能
 */
interface GiftController<CONFIG> : GiftProtoApi{
    /**
     * In the implementation, only send and receive interceptors are cleared; broadcast listeners
     * remain registered.
     */
    fun clearAllInterceptors()
    fun addRecvBroadcastListener(listener: GiftRecvBroadcastListener)

    /**
     * CONFIG matches the type produced by the controller's receive context creator.
     */
    fun addRecvInterceptor(recvInterceptor: GiftRecvInterceptor<CONFIG>)

    fun addSendInterceptor(sendInterceptor: GiftSendInterceptor)

    fun init()

    fun unInit()

    fun removeRecvBroadcastListener(listener: GiftRecvBroadcastListener)

    fun removeRecvInterceptor(recvInterceptor: GiftRecvInterceptor<CONFIG>)

    fun removeSendInterceptor(sendInterceptor: GiftSendInterceptor)

}
