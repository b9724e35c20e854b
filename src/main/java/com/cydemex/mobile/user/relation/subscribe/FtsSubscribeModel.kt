/*
 * Receives subscribe-service packets for the channel, decodes them and applies the result.
 * onReceive accepts only the Subscribe app id, unpacks the bytes and hands them to
 * onReceiveProtocol. That method parses a SubscribeAck and picks a handler by its uri. The
 * subscribe, unsubscribe and status handlers record per-id flags in subscribeStatus and publish
 * results on the two PublishSubjects, while the broadcast handler posts a public chat line
 * instead.
 */
package com.cydemex.mobile.user.relation.subscribe

import proto.CompereBeSubscribedBroadcast
import proto.GetSubscribeStatusResp
import app.proto.ItemBundle
import proto.SubscribeAck
import proto.UnsubscribeResp

import app.plugin2.ChannelModel

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.gameapi.service.SubscribeType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.BottomItemStyle
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.env.SvcApp

import io.reactivex.subjects.PublishSubject

import subscribe.BatchSubscribeResult
import subscribe.SubscribeResult

class FtsSubscribeModel : ChannelModel() {

    private val tag = "FtsSubscribeModel"
    companion object {
        /**
         * The instance is taken from LoveModelManager on first access, and the !! throws if no
         * FtsSubscribeModel is registered there.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info("Inject_FtsSubscribeModel\$Companion\$instance\$2", "invoke")
            LoveModelManager.getModel(FtsSubscribeModel::class.java)!!
        }
    }
    /**
     * Holds the latest known subscribed flag per id, merged across all success responses; entries
     * are overwritten and never removed.
     */
    private val subscribeStatus = mutableMapOf<Long, Boolean>()
    private val subscribeEvents: PublishSubject<SubscribeResult> = PublishSubject.create()
    private val statusEvents: PublishSubject<BatchSubscribeResult> = PublishSubject.create()

    private fun handleBatchGetSubscribeStatus(resp: GetSubscribeStatusResp){
        LogInjectManager.info("Inject_FtsSubscribeModel", "handleBatchGetSubscribeStatus", resp)
        // Only priority 0 counts as success; any other value drops the response silently, with no
        // log and no event.
        if (resp.result.priority == 0) {
            // Unlike subscribeStatus, this map holds only this response's entries, so two entries
            // produce a result with two keys, tagged with the current user's uid.
            val map = mutableMapOf<Long, Boolean>()
            resp.subscribeInfo.forEach {
                subscribeStatus.put(it.timestamp, it.enabled)
                map[it.timestamp] = it.enabled
            }
            statusEvents.onNext(BatchSubscribeResult(LoginManager.getMyUid(), map))
        }

    }
    private fun handleBatchSubscribeCompere(resp: ItemBundle) {
        LogInjectManager.info("Inject_FtsSubscribeModel", "handleBatchSubscribeCompere", resp)
        // A missing item counts as -1, so it takes the failure branch and is logged with a null
        // code and a null message.
        if ((resp.item?.priority ?: -1) == 0) {
            // Each id in compereList gets its own SubscribeResult, so a batch of three ids emits
            // three events.
            resp.compereList.forEach {
                subscribeStatus.put(it, true)
                subscribeEvents.onNext(SubscribeResult(SubscribeType.subscribe, uid = it))
            }

        } else {
            Logger.warn(tag, "handleBatchSubscribeCompere code:" + resp.item?.priority + ", msg: " + resp.item?.label)
        }

    }

    private fun handleBatchUnSubscribeCompere(resp: UnsubscribeResp) {
        LogInjectManager.info("Inject_FtsSubscribeModel", "handleBatchUnSubscribeCompere", resp)
        // Elvis binds tighter than ==, so this reads as (priority ?: -1) == 0, the same test the
        // subscribe handler uses.
        if (resp.item?.priority ?: -1 == 0) {
            resp.compereList.forEach {
                subscribeStatus.put(it, false)
                subscribeEvents.onNext(SubscribeResult(SubscribeType.unSubscribe, uid = it))
            }
        } else {
            Logger.warn(tag, "handleBatchUnSubscribeCompere code:" + resp.item?.priority + ", msg: " + resp.item?.label)
        }

    }

    private fun handleCompereBeSubscribedBroadcast(resq: CompereBeSubscribedBroadcast) {

        LogInjectManager.info("Inject_FtsSubscribeModel", "handleCompereBeSubscribedBroadcast", resq)
        Logger.info(tag, "handleCompereBeSubscribedBroadcast " + resq.content)

        // Nothing is written to subscribeStatus or published here; this broadcast only produces a
        // public-screen message.
        var item = BottomItemStyle()
        item.uid = resq.uid
        item.nick = resq.nick
        item.content = resq.content
        item.actionText = "订阅了"
        // 公屏消息类型：主播被订阅
        item.type = 913
        item.iconUrl = resq.iconUrl
        var chatApi= CoreApiManager.getInstance().getApi(IChannelChatApi::class.java) as IChannelChatApi
        chatApi?.addChannelMessage(item)
    }

    override fun onReceive(appid: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_FtsSubscribeModel", "onReceive", appid, data)
        when (appid) {
            SvcApp.Subscribe.getAppid() -> {
                // Packets for other app ids are ignored, and so are null payloads.
                data?.let { onReceiveProtocol(unpackData(it)) }
            }
        }
    }

    private fun onReceiveProtocol(buf: ByteArray) {
        LogInjectManager.info("Inject_FtsSubscribeModel", "onReceiveProtocol", buf)
        try {
            val ack = SubscribeAck.parseFrom(buf)
            Logger.info(tag, "onReceiveProtocol, uri:" + ack.uri)
            // Any uri other than the four below is only logged above and is otherwise ignored.
            when (ack.uri) {
                // 订阅结果
                501 -> handleBatchSubscribeCompere(ack.subscribeResp)
                // 取消订阅结果
                503 -> handleBatchUnSubscribeCompere(ack.unsubscribeResp)
                // 订阅状态查询结果
                505 -> handleBatchGetSubscribeStatus(ack.getSubscribeStatusResp)
                // 主播被订阅广播
                514 -> handleCompereBeSubscribedBroadcast(ack.compereBeSubscribedBroadcast)

            }
        } catch (e: Exception) {
            // Parse and handler exceptions are caught and logged here, so one bad packet does not
            // propagate out of onReceive.
            Logger.error(tag, "onReceiveProtocol error", e)
        }

    }



}
