package com.duowan.cydemex.hiidostatistic

import com.duowan.cydemex.hiidostatistic.metrics.IMetricReport
import com.duowan.cydemex.hiidostatistic.metrics.JoinChannelMetrics
import com.duowan.cydemex.hiidostatistic.metrics.LoginMetrics
import com.duowan.cydemex.hiidostatistic.metrics.RechargeMetrics
import com.duowan.cydemex.hiidostatistic.metrics.SendGiftMetricsReportWrapper

class MetricFactory {

    companion object {
        /**
         * login metric
         */
        @JvmField
        var TYPE_LOGIN_METRIC = 10
        /**
         * join channel metric
         */
        @JvmField
        var TYPE_JOIN_CHANNEL_METRIC = 11

        @JvmField
        var TYPE_RECHARGE_METRIC = 12

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MetricFactory()
        }
    }

    /**
     * @param type which type of metric you'd like to report.
     * now only have above values.
     */
    fun type(type: Int): IMetricReport? {
        // Each type maps to a shared lazy singleton, so all callers of a type use the same
        // reporter.
        if (type == TYPE_LOGIN_METRIC) return LoginMetrics.Instance
        if (type == TYPE_JOIN_CHANNEL_METRIC) return JoinChannelMetrics.instances
        if (type == TYPE_RECHARGE_METRIC) return RechargeMetrics.instances
        // Any unlisted type gives null, so callers must handle a missing reporter.
        return null
    }

    /**
     * make sure you call after you obtain SendGiftReportToStart with the same callbackId
     * @param callbackId which use to identify the summary callback.
     */
    fun getSendGiftReportToStop(callbackId : Long) : IMetricReport? {
        // The reporter is looked up by the same callbackId passed to obtainSendGiftReportToStart.
        return SendGiftMetricsReportWrapper.instances.getReporting(callbackId)
    }

    /**
     * make sure you call before you do getSendGiftReportToStop with the same callbackId
     * @param callbackId which use to identify the summary maCallback
     */
    fun obtainSendGiftReportToStart(callbackId : Long) : IMetricReport? {
        return SendGiftMetricsReportWrapper.instances.obtain(callbackId)
    }
}
