/*
 * Hands out metric reporters from one process-wide factory. getSendGiftReportToStop looks up an
 * in-flight send-gift reporter by callback id in the SendGiftMetricsReportWrapper singleton, and
 * getMetricsByType maps a numeric type to a shared reporter singleton. Each method first logs its
 * entry through LogInjectManager.
 */
package com.cydemex.mobile.hiidostatistic

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.hiidostatistic.metrics.MetricsReporter
import com.cydemex.mobile.hiidostatistic.metrics.SendGiftMetricsReportWrapper
import com.cydemex.mobile.hiidostatistic.metrics.UploadScreenshotsMetrics

class MetricFactory {

    companion object {
        /**
         * Built on first access under a lock, so concurrent first callers all receive the same
         * instance.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info(
                "Inject_MetricFactory\$Companion\$instance\$2",
                "invoke"
            )
            MetricFactory()
        }

        @JvmStatic
        fun getInstance(): MetricFactory {
            LogInjectManager.info(
                "Inject_MetricFactory\$Companion",
                "getInstance"
            )
            return lazyInstance
        }

        /** The shared factory, under the name the report API and the gift sender reach it by. */
        @JvmStatic
        fun getInstanceLazy(): MetricFactory = getInstance()

        const val UPLOAD_SCREENSHOTS_TYPE = 10
    }

    fun getSendGiftReportToStop(id:Long): MetricsReporter? {
        LogInjectManager.info(
            "Inject_MetricFactory",
            "getSendGiftReportToStop",
            id
        )
       // Null when the wrapper holds no reporter for this id.
       return SendGiftMetricsReportWrapper.getInstances().getReporting(id)
    }

    fun getMetricsByType(type:Int): MetricsReporter? {
        LogInjectManager.info(
            "Inject_MetricFactory",
            "type",
            type
        )
        // Type 10 yields the shared UploadScreenshotsMetrics, and any other value, such as 3,
        // yields null.
        return when(type){
            UPLOAD_SCREENSHOTS_TYPE->UploadScreenshotsMetrics.getInstances()

            else->null
        }
    }

}
