/*
 * Reports how long the user viewed a channel as a count event through WellatoSDK.
 * statReportChannelDetail measures the time since GameLogic.startEnterTime and builds a
 * pipe-separated label from GameLogic fields. reallyReport logs that label and sends it under the
 * logged-in uid.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.hiidostatis.api.WellatoSDK

/**
 * 数据统计上报
 */
object StatisticReport {
    const val TAG = "StatisticReport"

    /**
     * 统计参数2 频道查看过的详细信息
     *
     * @param compereUid 主持uid
     */
    fun statReportChannelDetail(compereUid: Long) {
        val currentTime = System.currentTimeMillis()
        val valueTime = currentTime - GameLogic.startEnterTime
        // Reports only for a positive host uid and a positive elapsed time; entering at 1000 ms
        // and calling at 4000 ms reports value 3000.0 with startTime=1000 and endTime=4000.
        if (compereUid > 0 && valueTime > 0) {
            val reportText = ("compere=" + compereUid
                    + "|sid=" + GameLogic.sid
                    + "|ssid=" + GameLogic.subSid
                    + "|startTime=" + GameLogic.startEnterTime
                    + "|endTime=" + currentTime
                    + "|entry=" + GameLogic.statisticsJoinType)
            reallyReport("v2_ChannelStat", valueTime.toDouble(), reportText)
        }
    }

    /**
     * The value becomes the event's count and the label carries the detail string, both sent with
     * the uid read at call time.
     */
    private fun reallyReport(eventId: String, value: Double, label: String) {
        val myUid = LoginApi.uid
        MLog.info(
            TAG,
            "reallyReport called with myUid:"
                    + myUid
                    + " , eventId:"
                    + eventId
                    + " , value:"
                    + value
                    + " , label:"
                    + label
        )
        WellatoSDK.instance().reportCountEvent(myUid, eventId, value, label)
    }
}
