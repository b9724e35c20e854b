package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.hiidostatistic.MetricsConfig

class JoinChannelMetrics constructor(iMetricReport: IMetricReport) : IMetricReport by iMetricReport {

    companion object {

        /**
         * Named after the outer class; this::class here would give the companion's "Companion".
         */
        var className: String = JoinChannelMetrics::class.java.simpleName

        @JvmStatic
        val instances by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // All calls delegate to one reporter bound to ENTER_CHANNEL_URI.
            JoinChannelMetrics(TimOutMetricsReportImp(MetricsConfig.ENTER_CHANNEL_URI, className))
        }
    }

}
