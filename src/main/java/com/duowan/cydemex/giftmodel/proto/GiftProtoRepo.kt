/*
 * Adds init/unInit lifecycle and GiftProtoListener registration on top of GiftProtoApi.
 */
package com.duowan.cydemex.giftmodel.proto

/**
 * @Description:礼物仓库的抽象接口定义
 *
 */
interface GiftProtoRepo : GiftProtoApi {
    //初始化方法
    fun init()
    //销毁方法
    fun unInit()

    fun addGiftListener(listener: GiftProtoListener)

    fun removeGiftListener(listener: GiftProtoListener)
}
