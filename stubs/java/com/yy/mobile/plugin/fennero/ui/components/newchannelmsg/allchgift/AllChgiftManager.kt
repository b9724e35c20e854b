// Stand-in for the platform's all-channel gift message bar (newchannelmsg.allchgift): the parts that
// follow it and whether it is shown; the host shows no such bar.
package com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift

object AllChgiftManager {
    private val features = mutableSetOf<RevenueConsumeFeature>()

    @JvmStatic
    fun register(feature: RevenueConsumeFeature) {
        features.add(feature)
    }

    @JvmStatic
    fun unregister(feature: RevenueConsumeFeature) {
        features.remove(feature)
    }

    @JvmStatic
    fun isShowing(): Boolean = false
}
