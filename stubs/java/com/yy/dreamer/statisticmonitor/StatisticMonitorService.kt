// Stand-in for the host platform's statistic monitor (com.yy.dreamer.statisticmonitor), which is
// outside this plug-in: hands out one sampling object of each class, created on first use.
package com.yy.dreamer.statisticmonitor

object StatisticMonitorService {
    private val samplings = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> get(clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return samplings.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() as Any } as T
    }
}
