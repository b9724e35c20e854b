package com.duowan.cydemex.hiidostatistic.metrics

/**
 * for report business's result and error
 */
interface IReport {

    /**
     * as biz's name identifier. this is better to use auto gen
     *
     * @return biz's identifier
     */
    val metricsClassName: String

    /**
     * uri config see @{@link MetricsConfig}
     *
     * @return biz's uri config.
     */
    val typeUri: String

    /**
     * report result history Note: should startRunnable to  be reported
     *
     * @param code     when biz ret called, input this would be convenience for report.
     * @param timeConsume times consume for biz running
     */
    fun reportResult(code: Int, timeConsume: Long)
}
