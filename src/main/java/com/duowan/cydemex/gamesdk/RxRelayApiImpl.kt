/*
 * Gives the game API the grab-love type change relay held by LovePluginComponentModel. The relay
 * is fetched on each call and returned unwrapped, so callers can both push SubSidPair values and
 * subscribe.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginComponentModel
import com.jakewharton.rxrelay2.Relay
import com.cydemex.gameapi.service.GrabLoveRelayProvider
import com.duowan.cydemex.playmodel.SubSidPair

class RxRelayApiImpl : GrabLoveRelayProvider {
    override fun getGrabLoveTypeChangeRelay(): Relay<SubSidPair> {
        LogInjectManager.info("Inject_RxRelayApiImpl", arrayOf("getGrabLoveTypeChangeRelay"))
        return LovePluginComponentModel.getInstance().getGrabLoveTypeChangeRelay()
    }
}
