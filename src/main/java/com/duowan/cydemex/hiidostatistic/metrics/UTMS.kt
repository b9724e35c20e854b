package com.duowan.cydemex.hiidostatistic.metrics

/**
 * Marks a result code reported to the statistics SDK (0 success, -500 failure, -1 timeout, as in
 * MetricsConfig).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class UTMS
