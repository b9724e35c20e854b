// Stand-in for the service SDK's subscription helper (com.yy.mobile.sdkwrapper.valrelin.utils):
// subscribes app ids on the ServiceSpi stand-in.
package com.yy.mobile.sdkwrapper.valrelin.utils

import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi

object ServiceUtils {
    fun subscribe(vararg appIds: Int) {
        ServiceSpi.instance().subscribe(appIds)
    }

    fun unsubscribe(vararg appIds: Int) {
        ServiceSpi.instance().unsubscribe(appIds)
    }

    fun cancelSubscribe(vararg appIds: Int) {
        unsubscribe(*appIds)
    }

    @JvmName("subscribeArray")
    fun subscribe(appIds: IntArray) = subscribe(*appIds)

    @JvmName("cancelSubscribeArray")
    fun cancelSubscribe(appIds: IntArray) = unsubscribe(*appIds)
}
