package com.duowan.cydemex.hiidostatistic.metrics

/**
 * Adds a timed lifecycle to IReport: start(), then stop(code) or cancelTimer().
 */
interface IMetricReport : IReport {

    /**
     * just like timer's do some init stuff.
     */
    fun start()

    /**
     * just like timer's cancel
     */
    fun cancelTimer()

    /**
     * once invoke this method let the caller know what happened
     *
     * @param code
     */
    fun stop(code: Int)

    fun updateCallbackId(callBackId: Long?)
}
