/*
 * Sets up the gift module and builds controllers. init optionally installs a logger, then passes
 * the client version, channel, cache directory and change callback to the shared ResourceCenter.
 * createGiftController wraps a new proto repo in a GiftControllerImpl on every call. Each repo is
 * built over the given data channel with its own new cache. Controllers made by separate calls
 * therefore never share a repo or cache instance, even over the same channel.
 */
package com.duowan.cydemex.giftmodel

import com.duowan.cydemex.giftmodel.domain.GiftController
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.domain.impl.GiftControllerImpl
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.log.Logger
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.GiftConstant
import com.duowan.cydemex.giftmodel.proto.GiftModelException
import com.duowan.cydemex.giftmodel.proto.GiftProtoRepo
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.impl.GiftCacheImpl
import com.duowan.cydemex.giftmodel.proto.impl.GiftProtoRepoImpl

/**
 * Package: com.duowan.cydemex.giftmodel
 * FileName: GiftFactory
 * <p/>
 * 创建GiftController  和资源加载
 */
object GiftFactory {

    /**
     * 资源更新回调[ResourceChangeCallback]
     */
    @Throws(GiftModelException::class, Throwable::class)
    fun init(glog: Logger? = null,
             clientVersion: String, // 客户端版本号
             usedChannel: GiftConstant.UsedChannelEnum, // 使用的渠道
             giftCacheDir: String, // gift资源目录
             changeCallback: ResourceChangeCallback?) {
        val l = glog
        // A null logger leaves whatever logger GLog already holds in place.
        if (l != null) {
            GLog.setSLogger(l)
        }
        // ResourceCenter is a single shared instance, so repeated init calls all configure the
        // same resource center.
        ResourceCenter.instance.init(clientVersion, usedChannel, giftCacheDir, changeCallback)
    }

    fun <T> createGiftController(dataChannel: DataChannel,
                                recvInterceptorContextCreator: GiftRecvInterceptorContextCreator<T>?=null): GiftController<T> {
        return GiftControllerImpl(createGiftProtoRepo(dataChannel), recvInterceptorContextCreator)
    }

    private fun createGiftProtoRepo(dataChannel: DataChannel): GiftProtoRepo {
        // A fresh GiftCacheImpl per repo keeps cached data scoped to one controller.
        return GiftProtoRepoImpl(dataChannel, GiftCacheImpl())
    }

}
