/*
 * Keeps a local cache of channel records and per-subchannel online counts, filled from session
 * events and queried by subchannel id. Full channel-info events append parsed records and post an
 * RxBus change event. Subchannel-info events patch matching records in place and notify
 * NotificationCenter observers. Request methods only send through ChannelApi.mSession, and replies
 * come back through the event handlers. reset empties both caches.
 */
package com.duowan.cydemex.yysdkpackage.channel

import com.duowan.yylove.yysdkpackage.channel.ChannelApi

import android.support.v4.util.LongSparseArray
import android.util.SparseArray
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.kt.toIntWithDefault
import com.duowan.cydemex.kt.toLongWithDefault
import com.duowan.cydemex.kt.toUTF8String
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelInfoChangedEvent
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import com.bratevik.outlet.SessEvent
import com.bratevik.outlet.SessRequest

class ChannelInfoList {

    private val TAG = "ChannelInfoList"

    private val channelInfos = ArrayList<ChannelInfo>()

    private val onlineCounts: LongSparseArray<Int> = LongSparseArray()

    data class ChannelInfo(var ssid: Long, var name: String = "", var style: ChannelStyle = ChannelStyle.MicQueue,
                           var hasPassword: Boolean = false,
                           var logo: String = "", var parentSid: Long = 0, var templateId: String = "", var order: Int
                           = 0,
                           var isReception: Boolean = false)

    // Channel info keys: 256 name, 257 sid, 262 parent sid, 274 has password, 275 style,
    // 290 order, 292 logo url, 293 reception, 8196 template id
    fun onGetChInfoKeyVal(evt: SessEvent.ETGetChInfoKeyVal) {
        // Records are appended without clearing, so getChannelInfo returns the earliest record for
        // a repeated ssid. Unparsable numbers become 0. hasPassword is true for any text other
        // than "0", while isReception needs exactly "1".
        channelInfos.addAll(evt.chInfos.map { chinfokeyvalue ->
            ChannelInfo(
                    ssid = chinfokeyvalue.getStrVal(257).toUTF8String().toLongWithDefault(0),
                    name = chinfokeyvalue.getStrVal(256).toUTF8String(),
                    style = ChannelStyle.ofStyle(chinfokeyvalue.getStrVal(275).toUTF8String().toIntWithDefault(0)),
                    hasPassword = chinfokeyvalue.getStrVal(274).toUTF8String() != "0",
                    logo = chinfokeyvalue.getStrVal(292).toUTF8String(),
                    parentSid = chinfokeyvalue.getStrVal(262).toUTF8String().toLongWithDefault(0),
                    templateId = chinfokeyvalue.getStrVal(8196).toUTF8String(),
                    order = chinfokeyvalue.getStrVal(290).toUTF8String().toIntWithDefault(0),
                    isReception = chinfokeyvalue.getStrVal(293).toUTF8String() == "1"
            )
        })

        MLog.info(TAG, "onGetChInfoKeyVal $channelInfos")

        RxBus.getDefault().post(OnChannelInfoChangedEvent())
    }

    /**
     * Only records whose ssid already matches an incoming entry are changed, and only the keys
     * present in that entry are overwritten. An entry for an unknown ssid changes nothing and
     * notifies nobody.
     */
    fun onGetSubChInfoKeyVal(evt: SessEvent.ETGetSubChInfoKeyVal) {
        evt.chInfos.forEach {
            val ssid = it.getStrVal(257).toUTF8String().toLongWithDefault(0)
            channelInfos.filter { it.ssid == ssid }
                    .apply {
                        forEach { chInfo ->
                            val sparseArray = it.strVal
                            for (i in 0 until sparseArray.size()) {
                                // Key 257 has no branch, so a record's ssid is never rewritten.
                                // Other unlisted keys are skipped.
                                when (sparseArray.keyAt(i)) {
                                    256 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.name = item.toUTF8String()
                                    }
                                    275 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.style = ChannelStyle.ofStyle(item.toUTF8String().toIntWithDefault(0))
                                    }
                                    274 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.hasPassword = item.toUTF8String() != "0"
                                    }
                                    292 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.logo = item.toUTF8String()
                                    }
                                    262 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.parentSid = item.toUTF8String().toLongWithDefault(0)
                                    }
                                    8196 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.templateId = item.toUTF8String()
                                    }
                                    290 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.order = item.toUTF8String().toIntWithDefault(0)
                                    }
                                    293 -> {
                                        val item = sparseArray.valueAt(i)
                                        chInfo.isReception = item.toUTF8String() == "1"
                                    }
                                }
                            }

                            MLog.info(TAG, "onGetSubChInfoKeyVal $chInfo")
                            // Observers are notified once per updated record, after all of that
                            // record's keys are applied.
                            NotificationCenter.getObserver(ChannelApiCallback.SubChannelInfoChange::class.java)
                                    .onSubChannelInfoChange(chInfo)
                        }
                    }
        }
    }

    fun onOnlineCount(evt: SessEvent.ETSessOnlineCount) {
        if (evt.mSuccess) {

            // Counts are merged rather than replaced: sids missing from this event keep their
            // earlier count.
            evt.mSidAndOnLineCntArray.keys.forEach { key ->
                onlineCounts.put(key, evt.mSidAndOnLineCntArray.get(key))
            }
            MLog.info(TAG, "onOnlineCount $onlineCounts")

            // Observers receive the live cached array, not a snapshot, so later events change what
            // they hold.
            NotificationCenter.getObserver(ChannelApiCallback.OnlineCount::class.java).onOnlineCount(onlineCounts)
        } else {
            // A failed event leaves the cached counts unchanged and sends no notification.
            MLog.warn(TAG, "onOnlineCount not success")
        }
    }

    /**
     * The first matching record is returned, so changes to it update the cache. An unknown ssid,
     * for example 5, yields a new ChannelInfo(5) with default fields that is not stored, so
     * changes to it are lost.
     */
    fun getChannelInfo(ssid: Long): ChannelInfo {
        return channelInfos.filter {
            it.ssid == ssid
        }.let { if (it.lastIndex >= 0) it[0] else ChannelInfo(ssid) }
    }

    fun sendGetChannelInfo(_topSid: Long) {
        MLog.info(TAG, "sendGetChannelInfo $_topSid")
        // If no session exists, nothing is sent and nothing is logged beyond the line above.
        ChannelApi.mSession?.sendRequest(SessRequest.SessGetChInfoReq(_topSid))
    }

    fun updateChannelInfoReq(sid: Long, ssid: Long, props: SparseArray<ByteArray>) {
        MLog.info(TAG, "updateChannelInfoReq $ssid $props")
        ChannelApi.mSession?.sendRequest(
                SessRequest.SessUpdateChInfoReq(sid, ssid).apply {
                    for (i in 0 until props.size()) {
                        // Keys are narrowed with toShort, so a key above 32767 wraps. For example,
                        // 40000 becomes -25536, while 8196 is unchanged.
                        setProps(props.keyAt(i).toShort(), props.valueAt(i))
                    }
                }
        )
    }

    fun sendOnlineReq(sid: Long) {
        MLog.info(TAG, "sendOnlineReq sid:$sid")
        // The same id is passed as both arguments of the request.
        ChannelApi.mSession?.sendRequest(SessRequest.SessOnlineReq(sid, sid))
    }

    fun getOnlineCountBySubSid(ssid: Long): Int {
        // A subchannel with no cached count reads as 0.
        return (onlineCounts.get(ssid) ?: 0).also { MLog.info(TAG, "getOnlineCountBySubSid ssid:$ssid count :$it") }
    }

    /**
     * No event or observer call is made, so listeners keep what they last received, including the
     * now-cleared count array.
     */
    fun reset() {
        channelInfos.clear()
        onlineCounts.clear()
    }

    fun getCurrentChannelInfo(): ChannelInfo {
        // Resolves through getChannelInfo, so a subSid with no cached record yields an unstored
        // default record.
        return getChannelInfo(ChannelApi.subSid)
    }

}
