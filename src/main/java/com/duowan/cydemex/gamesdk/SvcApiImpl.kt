/*
 * Forwards seat subscription and cancellation for app ids to ServiceUtils, handling one id at a
 * time.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.sdkwrapper.valrelin.utils.ServiceUtils
import com.cydemex.gameapi.service.SeatSubscriptionService

class SvcApiImpl : SeatSubscriptionService {

    override fun subscribe(appIds: IntArray) {
        LogInjectManager.info("Inject_SvcApiImpl", arrayOf("subscribe", appIds))
        appIds.forEach {
            // Each id is wrapped in a one-element array, so three ids make three calls and an
            // empty array makes none.
            ServiceUtils.subscribe(intArrayOf(it))
        }
    }

    override fun cancelSubscribe(appIds: IntArray) {
        LogInjectManager.info("Inject_SvcApiImpl", arrayOf("cancelSubscribe", appIds))
        appIds.forEach {
            ServiceUtils.cancelSubscribe(intArrayOf(it))
        }
    }
}
