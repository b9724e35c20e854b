/*
 * Times one operation and reports its return code to the statistics SDK under a fixed service
 * code. If stop is not called within five seconds, it reports -1 instead. start begins a stopwatch
 * and arms a timer, and stop cancels that timer and reports the elapsed time. Either path then
 * passes the current callback ID to the listener, so its owner can reuse this object.
 */
package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.common.log.MLog
import com.duowan.lovebase.utils.RxStopWatch
import com.yy.hiidostatis.api.WellatoSDK

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 包装的上报实现 默认超时是5s
 *
 * param  uri 该上报的Hiido 索引
 * param  className  该上报所在位置 Log 用
 * param  callBackId  回调 Id
 * param  listener  上报结束的监听
 */
class TimOutMetricsReportImp(
        val uri: String,
        val className: String,
        private var callBackId: Long? = 0,
        val listener: OnReportEndListener? = null
) : IMetricReport {

    private var start: RxStopWatch? = null
    private var timeOut: Disposable? = null

    private val TAG = "TimOutMetricsReportImp"

    /**
     * 该上报的 ClassName
     */
    override val metricsClassName: String
        get() = className

    /**
     * 具体的Hiido URI
     */
    override val typeUri: String
        get() = uri

    /**
     * reportResult
     *
     * @param code 具体的返回码
     * @param timeConsume 具体的时间 可指定 0
     */
    override fun reportResult(code: Int, timeConsume: Long) {
        MLog.info(TAG, "%s reportResult SCode:%d , TypeUri:%s , code:%d time:%d", metricsClassName, 50152, typeUri, code, timeConsume)
        WellatoSDK.instance().reportReturnCode(50152, typeUri, timeConsume, code.toString())
        // The listener receives whatever ID is current when the report fires, so updateCallbackId
        // must run before start.
        listener?.reportEnd(callBackId)
    }

    override fun updateCallbackId(callBackId: Long?) {
        this.callBackId = callBackId
    }


    /**
     * 开始统计
     */
    override fun start() {
        start = RxStopWatch.start()
        //取消上一次的超时
        cancelTimer()
        //超时 处理
        startTimeOut()
    }

    /**
     * 停止统计
     */
    override fun stop(@UTMS code: Int) {
        //结束了 关掉超时
        cancelTimer()
        // If the stopwatch yields null, for example when stop runs without a prior start, nothing
        // is reported and the listener is not told.
        start?.stop {
            if (null != it)
                reportResult(code, it)
        }
    }

    /**
     * 超时统计
     */
    private fun startTimeOut() {
        // Observable.timer fires on RxJava's computation scheduler after 5 seconds. It stops the
        // stopwatch only to log, then reports -1 with time 0.
        timeOut = Observable.timer(secondTimeOut, TimeUnit.SECONDS)
                .subscribe {
                    //Log
                    start?.stop {
                        MLog.info(TAG, "%s TimeOut call ", metricsClassName)
                    }
                    //上报
                    reportResult(-1, 0)
                }
    }

    private val secondTimeOut: Long
        get() = 5


    override fun cancelTimer() {
        timeOut?.dispose()
    }

    /**
     * 给外面通知 给到复用时机
     */
    interface OnReportEndListener {
        fun reportEnd(callBackId: Long?)
    }


}
