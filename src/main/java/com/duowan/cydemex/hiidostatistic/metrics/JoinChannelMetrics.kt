package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.hiidostatistic.MetricsConfig

class JoinChannelMetrics constructor(iMetricReport: IMetricReport) : IMetricReport by iMetricReport {

    companion object {

        /**
         * Here this is the companion, so simpleName yields "Companion" rather than the outer class
         * name.
         */
        var className: String = this::class.java.simpleName

        @JvmStatic
        val instances by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // All calls delegate to one reporter bound to ENTER_CHANNEL_URI.
            JoinChannelMetrics(TimOutMetricsReportImp(MetricsConfig.ENTER_CHANNEL_URI, className))
        }
    }

}
