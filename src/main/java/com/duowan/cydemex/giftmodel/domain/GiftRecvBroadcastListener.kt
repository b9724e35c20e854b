package com.duowan.cydemex.giftmodel.domain

import com.duowan.cydemex.giftmodel.proto.entity.FloatWebConfig

/**
 * Package: com.duowan.cydemex.giftmodel.domain
 * FileName: GiftRecvBroadcastListener
 * <p/>
 * 接收到广播消息的监听
 */
interface GiftRecvBroadcastListener {
    /**
     * 收到打开网页的配置
     */
    fun onProcessOpenUrlMessage(config: FloatWebConfig?)

}
