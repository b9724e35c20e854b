/*
 * Times one request and sends its outcome to WellatoSDK as a return code. start() opens an
 * RxStopWatch, drops any pending timeout and arms a new 5-second one. stop(result) disarms the
 * timeout, stops the watch and reports result with the elapsed value, while a timeout that fires
 * first reports timeoutCode with time 0. After each report the optional end listener receives the
 * current callbackId, and stop reports nothing unless start ran first.
 */
package com.cydemex.mobile.hiidostatistic.metrics

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.RxStopWatch
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BaseMetricsReport(uri:String,className:String,
                        private var callbackId:Long? = 0,
                        private val  endListener: ReportEndListener? = null): MetricsReporter {
    private val typeUri = uri
    private val metricsClassName = className
    private var timerDisposable: Disposable? = null
    private val logTag = "BaseMetricsReport"
    private var callbackSource: RxStopWatch? = null
    private fun getSecondTimeOut():Long{
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "getSecondTimeOut"
        )
        return 5
    }

    /**
     * Fixed code passed as the first argument of every reportReturnCode call made by this class.
     */
    private var sCode:Int = 50153
    /**
     * Result sent when the timeout fires before stop is called.
     */
    private var timeoutCode:Int = -1
    private fun startTimeOut(){
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "startTimeOut"
        )
      // Observable.timer emits once after the delay on RxJava's computation scheduler, so this
      // lambda runs off the caller's thread.
      timerDisposable  =Observable.timer(getSecondTimeOut(),TimeUnit.SECONDS).subscribe(){
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "startTimeOut\$lambda-3",
            this,
            it
        )

        callbackSource?.stop { aLong ->
            LogInjectManager.info(
                "Inject_BaseMetricsReport",
                "startTimeOut\$lambda-3\$lambda-2",
                this,
                aLong
            )

            Logger.logFormat(logTag,"%s TimeOut call ", getMetricsClassName())
        }
        // Runs outside the stopwatch callback, so the timeout is reported with time 0 even when no
        // stopwatch exists.
        reportResult(timeoutCode,0)
    }
    }

    override fun updateCallbackId(id: Long?) {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "updateCallbackId",
            id
        )
        this.callbackId = id
    }
    override fun cancelTimer() {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "cancelTimer"
        )
        timerDisposable?.dispose()
    }


    override fun getMetricsClassName(): String {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "getMetricsClassName"
        )
        return metricsClassName
    }

    override fun getTypeUri(): String {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "getTypeUri"
        )
        return typeUri
    }


    override fun start() {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "start"
        )
        //开始计时
        callbackSource = RxStopWatch.start()
        // Disposing first means a repeated start replaces the old timeout instead of leaving two
        // armed.
        cancelTimer()
        startTimeOut()
    }

    override fun stop(result: Int) {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "stop",
            result
        )
        cancelTimer()
        // A stop without a prior start leaves callbackSource null, so nothing is reported and the
        // listener is not called.
        callbackSource?.stop { aLong ->

            LogInjectManager.info(
                "Inject_BaseMetricsReport",
                "stop\$lambda-1",
                this,
                result,
                aLong
            )

            if(aLong!=null){
                reportResult(result,aLong)
            }
        }
    }

    override fun reportResult(result: Int, time: Long) {
        LogInjectManager.info(
            "Inject_BaseMetricsReport",
            "reportResult",
            result,
            time
        )
        Logger.logFormat(logTag,"%s reportResult SCode:%d , TypeUri:%s , code:%d time:%d",getMetricsClassName(),sCode,getTypeUri(),result,time)

        // For example, result 200 with a watch value of 1234 becomes reportReturnCode(50153,
        // typeUri, 1234, "200").
        WellatoSDK.instance().reportReturnCode(
            sCode, getTypeUri(),  time,result.toString()
        )
        // Also fires after a timeout report, and a null listener skips it.
        endListener?.reportEnd(callbackId)
    }

    interface ReportEndListener {
        fun reportEnd(id:Long?)
    }
}
