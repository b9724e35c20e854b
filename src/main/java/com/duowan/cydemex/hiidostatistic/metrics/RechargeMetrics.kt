/*
 * Exposes one recharge reporter, built lazily under synchronization, that forwards every
 * IMetricReport call to a TimOutMetricsReportImp created with the recharge URI and class name.
 */
package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.hiidostatistic.MetricsConfig

class RechargeMetrics constructor(iMetricReport: IMetricReport) : IMetricReport by iMetricReport {

    companion object {

        var className: String = RechargeMetrics::class.java.simpleName

        @JvmStatic
        val instances by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RechargeMetrics(TimOutMetricsReportImp(MetricsConfig.RECHARGE_URI, className))
        }
    }
}
