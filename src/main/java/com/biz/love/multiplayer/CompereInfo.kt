/*
 * Reports the compere uid from the held user model's engagementId.
 */
package com.biz.love.multiplayer

import com.cydemex.mobile.model.GamePluginModel

internal class CompereInfo : DynamicComponentLoader {
    override fun getCompereUid(): Long {
        // Throws if no user model is held.
        return GamePluginModel.UserModelHolder.get()!!.engagementId
    }
}
