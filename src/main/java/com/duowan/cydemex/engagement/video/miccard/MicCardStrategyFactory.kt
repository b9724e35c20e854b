/*
 * Returns the mic card model strategy for the live template currently active, through one lazily
 * created factory instance. Each call asks LiveTemplateManager which template applies. It checks
 * AllaDor first, then MidaTia, and otherwise falls back to the normal strategy. Each kind is
 * created on first use and cached in its own field, so repeated calls return the same object.
 */
package com.duowan.cydemex.engagement.video.miccard

import com.duowan.cydemex.LiveTemplateManager.INSTANCE as LiveTemplateManager
import com.duowan.cydemex.engagement.video.miccard.imp.strategy.AllaDorMicCardModelStrategy
import com.duowan.cydemex.engagement.video.miccard.imp.strategy.NormalMicCardModelStrategy
import com.duowan.cydemex.engagement.video.miccard.imp.strategy.MidaTiaMicCardModelStrategy
import com.duowan.cydemex.engagement.video.miccard.inter.IMicCardModelStrategy

import kotlin.jvm.JvmStatic

class MicCardStrategyFactory {

    companion object {
        @JvmStatic
        val instance: MicCardStrategyFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MicCardStrategyFactory()
        }
    }

    /**
     * Each field stays null until its template is first seen and is never cleared afterwards, so
     * switching templates back and forth reuses earlier instances.
     */
    private var mMNormalMicCardMode: IMicCardModelStrategy? = null
    private var mMAllaDorMicCardMode: IMicCardModelStrategy? = null
    private var mMidaTiaMicCardModelStrategy: IMicCardModelStrategy? = null

    fun getMicCardModeStrategy(): IMicCardModelStrategy? {
        // The order decides ties: if both template checks were true, the AllaDor strategy would be
        // returned.
        if (LiveTemplateManager.isAllaDorTemplate()) {
            if (mMAllaDorMicCardMode == null) {
                mMAllaDorMicCardMode = AllaDorMicCardModelStrategy()
            }
            return mMAllaDorMicCardMode
        } else if (LiveTemplateManager.isMidaTiaTemplate()) {
            if (mMidaTiaMicCardModelStrategy == null) {
                mMidaTiaMicCardModelStrategy = MidaTiaMicCardModelStrategy()
            }
            return mMidaTiaMicCardModelStrategy
        } else {
            if (mMNormalMicCardMode == null) {
                mMNormalMicCardMode = NormalMicCardModelStrategy()
            }
            return mMNormalMicCardMode
        }
    }
}
