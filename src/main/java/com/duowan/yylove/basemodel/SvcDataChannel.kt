/*
 * Adapts the SvcApi service channel to the data-channel base class. Outgoing requests go to
 * SvcApi.send, while received data and connection-state events come in through the event binder
 * and are passed on through notifyOnDataRecv and notifyOnChannelConnectStateChange. It keeps a
 * list of subscribed app ids so they can be subscribed again whenever the connection reports state
 * 2. Events reach it only after init has bound the binder.
 */
package com.duowan.yylove.basemodel

import com.duowan.yylove.bizmodel.basemodel.svc.AbstractSvcDataChannel
import com.duowan.yylove.bizmodel.basemodel.svc.SvcDataRequest
import com.duowan.yylove.bizmodel.basemodel.svc.SvcDataResponse
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.yysdkpackage.svc.SvcApi
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcConnState_EventArgs
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveannotation.ChannelState
import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataRequest
import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataResponse

class SvcDataChannel : AbstractSvcDataChannel(), EventCompat {

    private var mSvcDataChannelSniperEventBinder: EventBinder? = null

    /**
     * May hold duplicates, since subscribeSvcApp appends without checking; cancelSubscribeSvcApp's
     * removeAll drops every copy of each id given.
     */
    private val mDataChannelSvcAppIds = ArrayList<Int>()

    companion object {
        private var TAG = "SvcDataChannel"
    }

    override fun subscribeSvcApp(svcAppIds: List<Int>) {
        // the ids are subscribed now if the svc channel is in state 2, and again on each state-2 report
        mDataChannelSvcAppIds.addAll(svcAppIds)
        // With an empty list nothing is sent to SvcApi, even when connected.
        if (SvcApi.connectState == 2 && svcAppIds.isNotEmpty()) {
            SvcApi.subscribe(svcAppIds.toIntArray())
        }
    }

    override fun cancelSubscribeSvcApp(svcAppIds: List<Int>) {
        // Unsubscribe is sent whatever the current connection state.
        SvcApi.unsubscribe(svcAppIds.toIntArray())
        mDataChannelSvcAppIds.removeAll(svcAppIds)
    }

    override fun init() {
        MLog.info(TAG, "init")
        super.init()
        onEventBind()
    }

    override fun unInit() {
        MLog.info(TAG, "unInit")
        super.unInit()
        onEventUnBind()
    }

    override fun sendRequest(data: DataRequest<SvcDataRequest<Any>>?) {
        MLog.debug(TAG, "sendData")
        // A null request or a null payload is ignored silently.
        data?.data?.let {
            SvcApi.send(it.svcApp, it.sid, it.ssid, it.packedData)
        }

    }

    @BusEvent
    fun onReceive(eventArgs: OnSvcDataReceive_EventArgs) {
        MLog.debug(TAG, "onReceive appid:" + eventArgs.appid + ", dataSize:" + eventArgs.data?.size)
        val dataResponse = DataResponse<SvcDataResponse>()
        dataResponse.result = SvcDataResponse(eventArgs.appid, eventArgs.data)
        notifyOnDataRecv(dataResponse)
    }

    @BusEvent
    fun onReceive(eventArgs: OnSvcConnState_EventArgs) {
        MLog.info(TAG, "OnSvcConnState:${eventArgs.mSvcChannelState}")
        val channelState = ChannelState.make(eventArgs.mSvcChannelState)
        notifyOnChannelConnectStateChange(channelState)

        // Listeners are told the new state first, then the saved ids are subscribed again.
        if (eventArgs.mSvcChannelState == 2) {
            subscribeSvcAppIds()
        }
    }

    private fun subscribeSvcAppIds() {
        if (mDataChannelSvcAppIds.isNotEmpty()) {
            SvcApi.subscribe(mDataChannelSvcAppIds.toIntArray())
        }
    }

    override fun getConnectState(): ChannelState {
        // Read live from SvcApi on each call rather than cached from events.
        val svcAppState = SvcApi.connectState
        return ChannelState.make(svcAppState)
    }

    override fun onEventBind() {
        if (mSvcDataChannelSniperEventBinder == null) {
            mSvcDataChannelSniperEventBinder = `SvcDataChannel$$EventBinder`()
        }
        mSvcDataChannelSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mSvcDataChannelSniperEventBinder?.unBindEvent()
    }

}
