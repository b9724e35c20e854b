// Stand-in for the host platform's gift send sampling: one record a send result (code, message,
// sender, receivers, gift, text, result, type, app id, channel); sendToDataPool files the record
// set last into the pool the monitor reports from.
package com.yy.dreamer.statisticmonitor.biz.giftsend

class GiftSendSampling {
    private var record: List<Any?> = emptyList()
    val pool = mutableListOf<List<Any?>>()

    @Synchronized
    fun set(vararg fields: Any?): GiftSendSampling {
        record = fields.toList()
        return this
    }

    @Synchronized
    fun sendToDataPool() {
        if (record.isNotEmpty()) {
            pool.add(record)
            record = emptyList()
        }
    }
}
