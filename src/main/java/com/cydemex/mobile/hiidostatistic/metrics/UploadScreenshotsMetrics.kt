/*
 * Provides one shared reporter for the multiVideo/uploadAttachment request by wrapping a
 * BaseMetricsReport and forwarding every MetricsReporter call to it. The wrapped report is built
 * lazily from the companion's uri and class name, with callbackId 0 and no end listener, so
 * finished reports notify nobody.
 */
package com.cydemex.mobile.hiidostatistic.metrics

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class UploadScreenshotsMetrics(iMetricReport: MetricsReporter):MetricsReporter {
    private val report:MetricsReporter = iMetricReport

    companion object {
        /**
         * Here this is the companion object, so the name comes from the companion's class.
         */
        private var className:String = this.javaClass.simpleName
        /**
         * Sent as the typeUri argument of reportReturnCode.
         */
        private var uri = "multiVideo/uploadAttachment"

        /**
         * Created once under a lock on the first getInstances call; getUri and getClassName are
         * read at that moment.
         */
        private val lazyInstances by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info(
                "Inject_UploadScreenshotsMetrics\$Companion\$instances\$2",
                "invoke"
            )
            UploadScreenshotsMetrics(
                BaseMetricsReport(
                    getUri(),
                    getClassName()
                )
            )
        }

        fun getClassName(): String {
            LogInjectManager.info(
                "Inject_UploadScreenshotsMetrics\$Companion",
                "getClassName"
            )
            return className
        }

        fun getInstances(): UploadScreenshotsMetrics{
            LogInjectManager.info(
                "Inject_UploadScreenshotsMetrics\$Companion",
                "getInstances"
            )
            return lazyInstances
        }

        fun getUri(): String {
            LogInjectManager.info(
                "Inject_UploadScreenshotsMetrics\$Companion",
                "getUri"
            )
            return uri
        }
    }

    override fun cancelTimer() {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "cancelTimer"
        )
        report.cancelTimer()
    }

    override fun getMetricsClassName(): String {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "getMetricsClassName"
        )
        // Reads the wrapped report's getMetricsClassName() through property syntax.
        return report.metricsClassName
    }

    override fun getTypeUri(): String {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "getTypeUri"
        )
        return report.typeUri
    }

    override fun reportResult(result: Int, time: Long) {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "reportResult",
            result,
            time
        )
        report.reportResult(result, time)
    }

    /**
     * All callers share one wrapped BaseMetricsReport, so a second start before stop restarts its
     * stopwatch and replaces the pending timeout.
     */
    override fun start() {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "start"
        )
        report.start()
    }

    override fun stop(result: Int) {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "stop",
            result
        )
        report.stop(result)
    }

    override fun updateCallbackId(id: Long?) {
        LogInjectManager.info(
            "Inject_UploadScreenshotsMetrics",
            "updateCallbackId",
            id
        )
        // With no end listener attached, the wrapped report only stores this id.
        report.updateCallbackId(id)
    }
}
