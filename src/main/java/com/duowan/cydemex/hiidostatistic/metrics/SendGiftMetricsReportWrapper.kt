/*
 * Hands out reusable timeout reports for the gift-send result. It keeps a pool of at most 8 idle
 * reports and a map from callback ID to the report in flight. obtain pops a pooled report or
 * builds a new one, rebinds its callback ID and records it in the map. When that report finishes
 * it calls reportEnd, which removes the map entry and pushes the report back into the pool.
 * getReporting lets callers find the in-flight report by its ID.
 */
package com.duowan.cydemex.hiidostatistic.metrics

import com.duowan.cydemex.common.log.MLog

/**
 * <p> 发送礼物 Metics 论上报的包装类
 * 复用上报对象 减少开销
 * <p>
 */
class SendGiftMetricsReportWrapper : TimOutMetricsReportImp.OnReportEndListener {
    //内存缓存池
    private var pool = mutableListOf<SendGiftMetricsReport>()

    private var mMetricsReportMap: MutableMap<Long, SendGiftMetricsReport>? = null

    private val TAG = "SendGiftMetricsReportWrapper"

    private val POOL_MAX_SIZE = 8

    /**
     * 取出一个上报 缓存池为空时新建
     *
     * @param callbackId 该上报的 ID
     * @return SendGiftMetricsReport
     */
    @Synchronized
    fun obtain(callbackId: Long): SendGiftMetricsReport {
        // pop takes the most recently pushed report, so the pool is used last-in, first-out.
        val report = if (isEmpty()) {
            SendGiftMetricsReport(TimOutMetricsReportImp("gift/send_gift_result", this::class.java.simpleName, callbackId, this))
        } else {
            pop()
        }
        // A reused report still carries the previous caller's ID, so it must be rebound here
        // before use.
        report.mBaseReport.apply {
            //更新TimOutMetricsReportImp 回调Id 便于Map上报的值删除
            updateCallbackId(callbackId)
        }
        MLog.info(TAG, "obtain call return report = %s", report.hashCode())
        if (mMetricsReportMap == null) {
            mMetricsReportMap = mutableMapOf()
        }
        // Putting an ID that is already present replaces the earlier entry, and that earlier
        // report is never recycled.
        mMetricsReportMap?.put(callbackId, report)
        return report
    }

    private fun recycle(report: SendGiftMetricsReport?) {
        ensureNoNull()
        push(report)
    }


    //>>>>>>>>>>>>>>>>>>>>>>>内部管理自己的栈集合


    private fun push(report: SendGiftMetricsReport?) {
        if (null == report) return
        pool.add(report)
        // For example, a ninth push drops the oldest report at index 0, which keeps the size at 8.
        if (pool.size > POOL_MAX_SIZE) {
            pool.removeAt(0)
            MLog.info(TAG, "pool is out, remove 0")
        }
        MLog.info(TAG, "pool size = %d , push call report = %s", pool.size, report.hashCode())
    }

    private fun pop(): SendGiftMetricsReport {
        val report = pool.removeAt(pool.size - 1)
        MLog.info(TAG, "pool size = %d , pop call report = %s", pool.size, report.hashCode())
        return report
    }

    private fun ensureNoNull() {
        if (null == pool) {
            pool = mutableListOf()
        }
    }


    private fun isEmpty(): Boolean {
        return pool.size == 0
    }


    companion object {
        /**
         * 单例
         */
        @JvmStatic
        val instances: SendGiftMetricsReportWrapper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SendGiftMetricsReportWrapper() }
    }

    fun getReporting(callbackId: Long): SendGiftMetricsReport? {
        return mMetricsReportMap?.get(callbackId)
    }

    @Synchronized
    override fun reportEnd(callBackId: Long?) {
        // An unknown or already-removed ID gives null, which push ignores, so repeated reportEnd
        // calls for one ID recycle it only once. The report always goes back to the singleton's
        // pool.
        instances.recycle(mMetricsReportMap?.remove(callBackId))
    }


    //包装一起
    inner class SendGiftMetricsReport(iMetricReport: IMetricReport) : IMetricReport by iMetricReport {
        /**
         * Keeps the delegate so obtain can call updateCallbackId on it directly.
         */
        var mBaseReport: IMetricReport = iMetricReport
    }

}
