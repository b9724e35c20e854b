/*
 * Exposes one login reporter, built lazily under synchronization, that forwards every
 * IMetricReport call to a TimOutMetricsReportImp using the login URI.
 */
package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.hiidostatistic.MetricsConfig

class LoginMetrics constructor(iMetricReport: IMetricReport):
        IMetricReport by iMetricReport {

    companion object {
        var className: String = LoginMetrics::class.java.simpleName

        @JvmStatic
        val Instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginMetrics(TimOutMetricsReportImp(MetricsConfig.LOGIN_URI, className))
        }
    }

}
