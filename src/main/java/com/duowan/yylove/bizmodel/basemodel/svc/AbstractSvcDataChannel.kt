/*
 * Data channel base that, on init, subscribes to the appid of every SvcApp constant and, on
 * unInit, cancels those same subscriptions and drops both listeners. Subclasses implement the
 * actual subscribe and cancel calls. They report incoming responses and connection state through
 * the two protected notify helpers, which forward to whichever listener was last set.
 */
package com.duowan.yylove.bizmodel.basemodel.svc

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp

import android.support.annotation.CallSuper
import com.yy.android.yyloveannotation.ChannelState
import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataChannel
import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataResponse
import com.yy.android.yyloveplaysdk.modelbase.datachannel.OnChannelStateChangeListener
import com.yy.android.yyloveplaysdk.modelbase.datachannel.OnDataRecvListener

/**
 * 描述 只负责data层 ,不负责model的维护和可用性判断
 */

abstract class AbstractSvcDataChannel : DataChannel<SvcDataRequest<Any>, SvcDataResponse>{

    private var mOnChannelStateChangeListener: OnChannelStateChangeListener? = null

    private var mOnDataRecvListener: OnDataRecvListener<SvcDataResponse>? = null

    /**
     * Overrides must call super, or the SvcApp subscription is skipped.
     */
    @CallSuper
    override fun init() {
        subscribeSvcApp(SvcApp.values().map { it.appid })
    }

    @CallSuper
    override fun unInit() {
        cancelSubscribeSvcApp(SvcApp.values().map { it.appid })
        // After unInit both notify helpers do nothing until new listeners are set.
        mOnDataRecvListener = null
        mOnChannelStateChangeListener = null
    }

    /**
     * Only one listener is kept; a new call replaces it and null clears it.
     */
    override fun setOnConnectStateChange(listener: OnChannelStateChangeListener?) {
        mOnChannelStateChangeListener = listener
    }

    override fun setOnDataRecvListener(listener: OnDataRecvListener<SvcDataResponse>?) {
        mOnDataRecvListener = listener
    }

    abstract fun subscribeSvcApp(svcAppIds : List<Int>)

    abstract fun cancelSubscribeSvcApp(svcAppIds : List<Int>)

    protected fun notifyOnDataRecv(response : DataResponse<SvcDataResponse>){
        mOnDataRecvListener?.onDataRecv(response)
    }

    protected fun notifyOnChannelConnectStateChange(state: ChannelState){
        mOnChannelStateChangeListener?.onChannelStateChange(state)
    }

    companion object {
        private val TAG = "AbstractSvcDataChannel"

    }
}
