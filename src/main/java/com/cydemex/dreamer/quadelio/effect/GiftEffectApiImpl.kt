/*
 * Decides whether gift effects may play and builds the list of text and image keys that fill in an
 * MP4 gift effect. parseMp4Keys joins two sources: keys built here from sender, receiver and mic
 * compere user info plus a channel id, and keys from GiftPropsResolver. The two results are merged
 * through zip, and any error becomes an empty list. The shared disposables map tracks in-flight
 * user-info requests by a unique numeric key until their callback runs.
 */
package com.cydemex.dreamer.quadelio.effect

import android.os.SystemClock
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.dreamer.baseapi.common.CommonApi
import com.yy.mobile.plugin.fennero.gift.GiftConfigResult
import com.yy.mobile.plugin.fennero.gift.GiftPropsResolver
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.channel.publicchat.ZwUserInfoGetter
import com.cydemex.mobile.gift.model.LovePluginGiftProto.EffectInfo
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import app.gift.GiftEffectChecker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import services.ServiceLocator
import shield.ShieldConfig
import app.user.UserCore
import java.util.Collections

/**
 * 礼物特效相关工具
 */
class GiftEffectApiImpl : GiftEffectChecker {

    private val logTag: String = "GiftEffectApiImpl"

    /**
     * Synchronized map of pending user-info requests. A key is first reserved with a null value so
     * parallel requests cannot claim the same key, then filled with the request's Disposable once
     * the request call returns.
     */
    private val disposables: MutableMap<Long, Disposable?> = Collections.synchronizedMap(mutableMapOf<Long, Disposable?>())


    override fun canShowGiftEffect(): Boolean {
        val result: Boolean
        // When no ShieldConfig can be obtained, the flag defaults to false, so effects are shown.
        val closeGiftEffect = DartsApi.getDartsNullable(ShieldConfig::class.java)?.isShieldSlight ?: false
        result = !closeGiftEffect
        LogInjectManager.info("Inject_GiftEffectApiImpl", "canShowGiftEffect" )
        return result
    }

    override fun parseMp4Keys(gift: GiftNormalReceiveBroadInfo, effectInfo: EffectInfo): Observable<List<GiftConfigResult>> {
        LogInjectManager.info("Inject_GiftEffectApiImpl", "parseMp4Keys", gift, effectInfo)
        val parseMp4Keys: Observable<List<GiftConfigResult>>
        // The parsed expand map is used twice: for the mic compere uid below and as input to
        // GiftPropsResolver.
        val expandKeyMap = JsonParser.parseMap(gift.expand, String::class.java, Any::class.java)
        // targetMicCompere wins over micCompere, and a value that does not parse as Long falls
        // through. For example, targetMicCompere "abc" with micCompere "123" gives 123. If neither
        // is usable the result is 0L, and 0L is still sent in the user-info lookup.
        val micCompere = (expandKeyMap["targetMicCompere"]?.toString()?.toLongOrNull()
            ?: expandKeyMap["micCompere"]?.toString()?.toLongOrNull())
            ?: 0L
        val realChannelSenderUid = gift.senderuid
        val realChannelRecvUid = gift.recveruid
        Logger.debug(logTag, "mp4key parseMp4Keys:")
        Logger.debug(logTag, "mp4key expandKeyMap:${expandKeyMap.keys}")

        Logger.debug(logTag, "mp4key pelbeZaKeys:${effectInfo.pelbeZaKeys.keys}")

        // The body runs once per subscription. zip below subscribes once, so each parseMp4Keys
        // result triggers one user-info request.
        val parseSelfKey: Observable<List<GiftConfigResult>> = Observable.create { emitter ->
            LogInjectManager.info(
                "Inject_GiftEffectApiImpl",
                "parseMp4Keys\$lambda-0",
                this,
                realChannelSenderUid,
                realChannelRecvUid,
                micCompere,
                effectInfo,
                gift,
                emitter
            )
            val disposableMap = disposables
            // 以当前线程时间作为请求 key，回调时据此取出并释放对应的订阅
            var cacheTime = SystemClock.currentThreadTimeMillis()
            synchronized(disposableMap) {
                // Locking the synchronized map itself shares its internal lock, making probe and
                // reserve atomic. For example, if keys 500 and 501 are taken, 500 becomes 502.
                while (disposableMap.containsKey(cacheTime)) cacheTime++
                disposableMap[cacheTime] = null
            }
            val disposable = ZwUserInfoGetter.batchZwUserInfoCacheFirst(
                cacheTime,
                listOf(
                    realChannelSenderUid,
                    realChannelRecvUid,
                    micCompere
                )
            ) { key, userInfos ->
                LogInjectManager.info("Inject_GiftEffectApiImpl\$parseMp4Keys\$1\$1", "invoke", key, userInfos)
                // Releases the request's entry using the key handed back to the callback. If the
                // entry is still the reserved null, nothing is disposed.
                disposables.remove(key)?.dispose()

                val senderUserInfo = userInfos[realChannelSenderUid]
                val recvUserInfo = userInfos[realChannelRecvUid]
                // A nickname carried on the broadcast is preferred over the fetched one. If
                // neither exists, the value is an empty string.
                val senderName = gift.sendernickname?: senderUserInfo?.nick?:""
                val receiverName = gift.recvernickname?:recvUserInfo?.nick?:""


                val micCompereInfo = userInfos[micCompere]
                val list = mutableListOf<GiftConfigResult>()
                val realChannelSenderNick: String = senderName
                // Each key is added only if the effect's key map has a non-null entry for it. The
                // value computed here becomes the result's default value, not its text.
                val senderKeyResult = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_user_nick",
                    false,
                    realChannelSenderNick,
                )
                senderKeyResult?.let { list.add(it) }

                // A missing avatar falls back to the user service's default avatar URL. The same
                // fallback is used for receiver and compere.
                val realChannelSenderAvatar: String = senderUserInfo?.avatar ?: loadDefaultAvatarUrl()
                val senderAvatarKeyResult = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_user_avatar",
                    true,
                    realChannelSenderAvatar,
                )
                senderAvatarKeyResult?.let { list.add(it) }

                val realChannelRecvNick: String = receiverName
                val receiverKeyResult = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_recv_nick",
                    false,
                    realChannelRecvNick,
                )
                receiverKeyResult?.let { list.add(it) }

                val realChannelRecvAvatar: String = recvUserInfo?.avatar ?: loadDefaultAvatarUrl()
                val receiverAvatarKeyResult = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_recv_avatar",
                    true,
                    realChannelRecvAvatar,
                )
                receiverAvatarKeyResult?.let { list.add(it) }

                val realSyriRelNick: String = micCompereInfo?.nick?: ""
                val micKeyResult = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_compere_nick",
                    false,
                    realSyriRelNick,
                )
                micKeyResult?.let { list.add(it) }

                val realSyriRelAvatar: String = micCompereInfo?.avatar ?: loadDefaultAvatarUrl()
                val micKeyResult2 = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_compere_avatar",
                    true,
                    realSyriRelAvatar,
                )
                micKeyResult2?.let { list.add(it) }


                // A positive topASid is used first. Otherwise the sid is used, and an empty string
                // if expendInfo is null. For example, topASid 0 with sid 12345 gives "12345".
                val keyResult: String = if (gift.expendInfo?.topASid != null && gift.expendInfo!!.topASid > 0L)
                    gift.expendInfo?.topASid.toString()
                else
                    gift.expendInfo?.let { it.getSid()?.toString() } ?: ""
                val value = effectInfo.pelbeZaKeys.buildGiftConfigResult(
                    "mp4_ext_asid",
                    false,
                    keyResult,
                )
                value?.let { list.add(it) }
                Logger.info(logTag, "gift:${gift.getPropsId()}::user key size:${list.size}")
                // Exactly one list is emitted and then the stream completes. zip needs one item
                // from each side to produce its single merged list.
                emitter.onNext(list)

                emitter.onComplete()
            }
            disposableMap.put(
                cacheTime,
                disposable,
            )
        }

        // The merged list keeps the locally built keys first, followed by the resolver's keys, in
        // the order each source emitted them.
        parseMp4Keys = Observable.zip(
            parseSelfKey,
            GiftPropsResolver.resolveGiftProps(
                effectInfo.pelbeZaKeys,
                expandKeyMap,
                gift.expendInfo?.mp4_ext,
                CommonApi.getInstance().market(),
            )
        ) { selfMp4Key, remoteMp4Keys ->
            LogInjectManager.info(
                "Inject_GiftEffectApiImpl",
                "parseMp4Keys\$lambda-1",
                this,
                gift,
                selfMp4Key,
                remoteMp4Keys
            )
            Logger.info(logTag, "gift:${gift.getPropsId()}::remote key size:${remoteMp4Keys.size}")
            val combinedKeys = selfMp4Key
                .plus(remoteMp4Keys)
            Logger.debug(logTag,"mp4key merge-> $combinedKeys")
            combinedKeys
        }.onErrorResumeNext(Function<Throwable, Observable<List<GiftConfigResult>>> { e: Throwable ->
            LogInjectManager.info("Inject_GiftEffectApiImpl", "parseMp4Keys\$lambda-2", this, gift, e)
            Logger.error(logTag, "gift:${gift.getPropsId()}::processGiftMp4Keys error:", e)
            val onErrorReturn: Observable<List<GiftConfigResult>> = Observable.just(emptyList<GiftConfigResult>())
            onErrorReturn
        })

        return parseMp4Keys
    }

    /**
     * 构建单个特效文案信息
     *
     * @receiver [EffectInfo.pelbeZaKeys]
     * @param key 请求的key
     * @param isImageUrl 请求的key是否是头像
     * @param defaultValue 默认值
     * @return [GiftConfigResult]
     */
    private fun Map<String, Any>.buildGiftConfigResult(
        key: String,
        isImageUrl: Boolean,
        defaultValue: String
    ): GiftConfigResult? {
        LogInjectManager.info("Inject_GiftEffectApiImpl", "createGiftConfigResult", this, key, isImageUrl, defaultValue)
        // Returns null when the key is absent or maps to null. Otherwise the map value's toString
        // becomes kText and kType is left empty.
        return if (
            containsKey(key) && get(key) != null
        ) GiftConfigResult(
            kName = key,
            kType = "",
            kText = get(key).toString(),
            isImageUrl,
            defaultValue
        ) else null
    }

    /**
     * 加载默认头像链接
     * @return 默认头像
     */
    private fun loadDefaultAvatarUrl(): String {
        LogInjectManager.info("Inject_GiftEffectApiImpl", "defaultAvatarUrl")
        // Looks up UserCore through ServiceLocator on every call, with no caching here.
        return ServiceLocator.getService(UserCore::class.java).userDefaultAvatarUrl
    }
}
