/*
 * Wraps one GiftAllServiceBroadcast as an event; getData logs the access and returns the wrapped
 * broadcast as held.
 */
package app.event

import gift.torlatec.queue.GiftAllServiceBroadcast
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class ServiceBcEvent(data: GiftAllServiceBroadcast) {
    private val data= data

    fun getData(): GiftAllServiceBroadcast {
        LogInjectManager.info("Inject_CydeMexAllServiceBcEvent", arrayOf("getData"))
        return data
    }
}
