/*
 * Keeps one video dating core per type in a SparseArray, each built by the registered factory for
 * that type and wired to its candidate, contributor, guest and live sub-cores. Construction
 * registers type 8 when a factory exists for it. defaultElement looks up the game center model's
 * game type, falling back to 8. registerElement replaces and destroys any earlier core for a type,
 * and release destroys all cores and empties the array.
 */
package com.biz.love.multiplayer.coremodel

import android.util.SparseArray
import app.log.Log2
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactory
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactoryRegistry
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class MultiVideoCoreRegister(sender: VideoDatingCore.Sender) {
    private val cores = SparseArray<VideoDatingCore>()
    private fun createCore(
        factory: CoreFactory,
        sender: VideoDatingCore.Sender
    ): VideoDatingCore {
        val core = factory.createModelCore(sender)
        val videoDatingService = factory.createCandidateCore(sender)
        val loveBusinessContributeCore = factory.createContributorCore(sender)
        val guestSeatService = factory.createGuestCore()
        val teamController = factory.createLiveCore()

        // The model core listens for line status from the candidate core and keeps references to
        // all four sub-cores.
        videoDatingService.setLineStatusListener(core)
        core.setMLoveLiveCore(teamController)
        core.setMMultiLoveBusinessGuestCore(guestSeatService)
        core.setMLoveCandidateCore(videoDatingService)
        core.setMLoveContributorCore(loveBusinessContributeCore)
        return core
    }

    private fun registerDefaultElement(sender: VideoDatingCore.Sender) {
        Log2.LogFacade.info(TAG, "registerDefaultElement")
        if (CoreFactoryRegistry.hasFactory(8)) {
            registerElement(8, sender)
        }
    }

    val defaultElement: VideoDatingCore?
        get() {
            // The type is read on every access, and SparseArray returns null for a type with no
            // stored core, so the default can be null.
            val type =
                LoveModelManager.getModel2(
                    GameCenterModel::class.java
                )?.gameType ?: 8
            Log2.LogFacade.info(TAG, "getDefaultElement curType:$type")
            return cores[type]
        }

    fun getElement(type: Int): VideoDatingCore? {
        Log2.LogFacade.info(TAG, "getElement type:$type")
        return cores[type]
    }

    fun registerElement(type: Int, sender: VideoDatingCore.Sender) {
        Log2.LogFacade.info(TAG, "registerElement type:$type")
        // Replaces any core already stored for the type, destroying the old one.
        val core = createCore(CoreFactoryRegistry.getFactory(type), sender)
        // The new core is built before the old one is destroyed, so if the factory lookup or
        // creation throws, the stored core is left untouched.
        cores[type]?.onDestroy()
        cores.put(type, core)
    }

    fun release() {
        // Every stored core is destroyed before the array is cleared; the size is read once,
        // before the loop.
        val size = cores.size()
        for (i in 0 until size) {
            cores.valueAt(i).onDestroy()
        }
        cores.clear()
    }

    /**
     * This init block comes after the cores property in the class body, so cores is already
     * initialized when registerDefaultElement stores into it.
     */
    init {
        Log2.LogFacade.info(TAG, "init")
        registerDefaultElement(sender)
    }

    companion object {
        private const val TAG = "MultiVideoCoreRegister"
    }
}
