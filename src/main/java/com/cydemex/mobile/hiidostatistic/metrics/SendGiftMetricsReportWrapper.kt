/*
 * Tracks send-gift reporters by callback id and keeps finished ones in a bounded pool. As a
 * ReportEndListener, reportEnd removes the reporter for the ended id from reportingMap and hands
 * it to the singleton's recycle. recycle pushes it onto a list capped at eight entries, dropping
 * the oldest. SendGiftMetricsReport is an inner wrapper that forwards every MetricsReporter call
 * to the reporter it was built with.
 */
package com.cydemex.mobile.hiidostatistic.metrics

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * 用于统计发送礼物多次的上报
 *
 */
class SendGiftMetricsReportWrapper :
    BaseMetricsReport.ReportEndListener {

    companion object {
        /**
         * Created once under a lock on the first getInstances call.
         */
        private val lazyInstances by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$Companion\$instances\$2",
                "invoke"
            )
            SendGiftMetricsReportWrapper()
        }

        fun getInstances():SendGiftMetricsReportWrapper{
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$Companion",
                "getInstances"
            )
            return lazyInstances
        }

    }
    private val logTag  = "SendGiftMetricsReportWrapper"
    /**
     * Keyed by nullable callback id; while the map is null, lookups return null and removals do
     * nothing.
     */
    private var reportingMap:MutableMap<Long?,SendGiftMetricsReport>? = null;
    private fun ensureNoNull(){
        LogInjectManager.info(
            "Inject_SendGiftMetricsReportWrapper",
            "ensureNoNull"
        )
        if(pool ==null){
            pool = mutableListOf()
        }
    }
    /**
     * The oldest entry sits at index 0 and is the one removed when the cap is passed.
     */
    private var pool:MutableList<SendGiftMetricsReport> = mutableListOf()
    private val maxPoolSize = 8
    private fun push(empty:SendGiftMetricsReport?){
        LogInjectManager.info(
            "Inject_SendGiftMetricsReportWrapper",
            "push",
            empty
        )
        // A null report, as from removing an unknown id, is dropped without logging.
        if(empty==null){
            return
        }

        pool.add(empty)
        // With eight pooled, a ninth push makes the size 9, so index 0 is removed and the size
        // returns to 8.
        if (pool.size>maxPoolSize){
            pool.removeAt(0)
            Logger.log(logTag,"pool is out, remove 0")
        }
        Logger.logFormat(logTag,"pool size = %d , push call report = %s",pool.size,empty.hashCode())
    }

    private fun recycle(empty:SendGiftMetricsReport?){
        LogInjectManager.info(
            "Inject_SendGiftMetricsReportWrapper",
            "recycle",
            empty
        )
        ensureNoNull()
        push(empty)
    }

     fun getReporting(id:Long): SendGiftMetricsReport? {
         LogInjectManager.info(
             "Inject_SendGiftMetricsReportWrapper",
             "getReporting",
             id
         )
         // Null when the map is unset or holds no entry for id.
         return reportingMap?.get(id)
    }

    /**
     * The id arrives from BaseMetricsReport.reportResult through its end listener. An id absent
     * from the map gives null, which push discards.
     */
    override fun reportEnd(id: Long?) {
        LogInjectManager.info(
            "Inject_SendGiftMetricsReportWrapper",
            "reportEnd",
            id
        )
        // the finished report goes back into the shared instance's pool
        getInstances().recycle(reportingMap?.remove(id))
    }

    /**
     * Being inner, each instance is bound to the wrapper that created it.
     */
    inner class  SendGiftMetricsReport(iMetricReport: MetricsReporter):MetricsReporter{
        private val report:MetricsReporter = iMetricReport
        /**
         * Starts as the wrapped reporter, and every override below delegates to this field.
         */
        private var currentReport:MetricsReporter = report

        override fun cancelTimer() {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "cancelTimer"
            )
            currentReport.cancelTimer()
        }

        override fun getMetricsClassName(): String {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "getMetricsClassName"
            )
            // Property syntax here calls the delegate's getMetricsClassName().
            return currentReport.metricsClassName
        }

        override fun getTypeUri(): String {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "getTypeUri"
            )
            return currentReport.typeUri
        }

        override fun reportResult(result: Int, time: Long) {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "reportResult",
                result,
                time
            )
            currentReport.reportResult(result, time)
        }

        override fun start() {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "start"
            )
            currentReport.start()
        }

        override fun stop(result: Int) {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "stop",
                result
            )
            currentReport.stop(result)
        }

        override fun updateCallbackId(id: Long?) {
            LogInjectManager.info(
                "Inject_SendGiftMetricsReportWrapper\$SendGiftMetricsReport",
                "updateCallbackId",
                id
            )
            // Changes the id the delegate later passes to its end listener.
            currentReport.updateCallbackId(id)
        }


    }


}
