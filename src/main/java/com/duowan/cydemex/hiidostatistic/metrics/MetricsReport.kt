package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.common.log.MLog
import com.yy.hiidostatis.api.WellatoSDK

object MetricsReport {
    private const val TAG = "MetricsReport"
    private const val SCODE = 50152
    private const val URI_JOIN_CHANNEL = "channel/enter_channel_result"

    fun reportJoinChannelResult(code: Int, timeConsume: Long) {
        MLog.info(TAG, "reportJoinChannelResult code:%d time:%d", code, timeConsume)
        // Reports to WellatoSDK directly, with no timer, sending the code as a string. The scode and
        // uri match MetricsConfig.
        WellatoSDK.instance().reportReturnCode(SCODE, URI_JOIN_CHANNEL, timeConsume, code.toString())
    }

}
