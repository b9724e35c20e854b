/*
 * Supplies the compere uid as the plugin model singleton's engagement id, throwing if that
 * singleton is null.
 */
package com.biz.love.multiplayer

import com.cydemex.mobile.model.CydeMexGamePluginModel

class CompereCore : CompereUidProvider {
    override fun getCompereUid(): Long {
        return CydeMexGamePluginModel.getInstance()!!.getEngagementId()
    }
}
