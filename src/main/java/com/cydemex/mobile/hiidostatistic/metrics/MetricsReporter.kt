package com.cydemex.mobile.hiidostatistic.metrics

/** One timed metric: started, stopped with a result, and reported under its type uri. */
interface MetricsReporter {
    fun updateCallbackId(id: Long?)
    fun cancelTimer()
    fun getMetricsClassName(): String
    fun getTypeUri(): String
    fun start()
    fun stop(result: Int)
    fun reportResult(result: Int, time: Long)
}
