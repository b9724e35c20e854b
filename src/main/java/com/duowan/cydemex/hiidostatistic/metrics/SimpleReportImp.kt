package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.common.log.MLog
import com.yy.hiidostatis.api.WellatoSDK

/**
 * 简单上报实现
 *
 * param  uri 该上报的Hiido 索引
 * param  className  该上报所在位置 Log 用
 */
class SimpleReportImp(
        val uri: String,
        val className: String
) : IReport {
    private val TAG = "SimpleReportImp"
    /**
     * 该上报的 ClassName
     */
    override val metricsClassName: String
        get() = className

    /**
     * 具体的Hiido URI
     */
    override val typeUri: String
        get() = uri

    /**
     * reportResult
     *
     * @param code 具体的返回码
     * @param timeConsume 具体的时间 可指定 0
     */
    override fun reportResult(code: Int, timeConsume: Long) {
        MLog.info(TAG, "%s reportResult SCode:%d , TypeUri:%s , code:%d time:%d", metricsClassName, 50152, typeUri, code, timeConsume)
        // 50152 is sent as a fixed first argument on every report, and the code goes as a string.
        // Nothing is notified afterwards, unlike the timeout version.
        WellatoSDK.instance().reportReturnCode(50152, typeUri, timeConsume, code.toString())
    }

}
