/*
 * Routes game-API statistics to the host's reporting services. Event reports go to StatisticApi
 * through DartsApi, and metrics go to MetricFactory. Completion-rate marks go to the
 * RoomSeatLoadedSampling monitor, and room parameters come from DreamerStatReporter. The DartsApi
 * and MetricFactory paths use nullable lookups, so a missing service or metric drops the report
 * silently instead of failing.
 */
package com.duowan.cydemex.gamesdk

import app.countdown.CountdownController
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.statisticmonitor.StatisticMonitorService
import com.yy.dreamer.statisticmonitor.biz.completionrate.sampling.RoomSeatLoadedSampling
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.cydemex.gameapi.service.ReportService
import com.cydemex.mobile.hiidostatistic.MetricFactory
import statistic.StatisticApi

class StatisticsReportApiImpl : ReportService {
    override fun report(eventId: String, label: String) {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("report", eventId, label))
        // When StatisticApi is not registered, getDartsNullable yields null and the event is
        // discarded with no error.
        DartsApi.getDartsNullable(StatisticApi::class.java)?.sendEventStatistic(eventId, label)
    }

    override fun reportMetric(metricName: Int, code: Int, duration: Long) {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("reportMetric", metricName, code, duration))
        // metricName is used as the metric type key. An unknown type returns null, and then
        // nothing is reported.
        MetricFactory.getInstanceLazy().getMetricsByType(metricName)?.reportResult(code, duration)
    }

    override fun report(eventId: String, label: String, properties: Map<String, String>) {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("report", eventId, label, properties))
        // This overload adds the properties map and drops the event in the same way when
        // StatisticApi is absent.
        DartsApi.getDartsNullable(StatisticApi::class.java)?.sendEventStatistic(eventId, label, properties)
    }

    override fun reportMetricStop(taskName: String, metricKey: Int, metricValue: Boolean) {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("reportMetricStop", taskName, metricKey, metricValue))
        // This ends through the same path as stopUICount, so the two calls have the same effect.
        stopUICount()
    }

    override fun stopUICount() {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("stopUICount"))
        // When no CountdownController is registered, the call does nothing.
        DartsApi.getDartsNullable(CountdownController::class.java)?.stopUICount()
    }

    override fun markCompletionRateEvent(type: String, eventId: String, uniqueKey: String) {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("markCompletionRateEvent", type, eventId, uniqueKey))
        // Only the "seat" type is recorded, and other types are ignored.
        if ("seat" == type) {
            // The type check is case-sensitive, so "Seat" is ignored while "seat" records eventId
            // under uniqueKey.
            StatisticMonitorService.get(RoomSeatLoadedSampling::class.java).addEvent(eventId, uniqueKey)
        }
    }

    override fun markCompletionRateUidList(uids: List<Long>) {
        // The uid list always goes to the seat sampling.
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("markCompletionRateUidList", uids))
        StatisticMonitorService.get(RoomSeatLoadedSampling::class.java).setUidList(uids)
    }

    override fun getRoomParams(): Map<String, String> {
        LogInjectManager.info("Inject_StatisticsReportApiImpl", arrayOf("getRoomParams"))
        // The map comes straight from DreamerStatReporter, and this class does not copy or filter
        // it.
        return DreamerStatReporter.getRoomParams()
    }


}
