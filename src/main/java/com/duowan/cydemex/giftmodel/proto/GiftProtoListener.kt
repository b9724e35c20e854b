package com.duowan.cydemex.giftmodel.proto

import com.duowan.cydemex.giftmodel.proto.entity.FloatWebConfig
import com.duowan.cydemex.giftmodel.proto.entity.RecvGiftBroacastInfo

/**
 * @Description: 经过proto sdk解析后的数据包监听
 */
interface GiftProtoListener {
    //收到使用道具广播
    fun onUseProp(broacastInfo: RecvGiftBroacastInfo)
    //监听网页类型的消息
    fun onProcessOpenUrlMessage(config: FloatWebConfig?)
}
