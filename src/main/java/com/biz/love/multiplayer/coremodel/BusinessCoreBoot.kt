/*
 * Holds the active video dating core and drives its lifecycle. launch calls onCreate and then
 * onResume on the default core. switchType pauses the current core and activates the one for a
 * supported type, creating it on first use, and release destroys every registered core.
 */
package com.biz.love.multiplayer.coremodel

import app.log.Log2

class BusinessCoreBoot(private val sender: VideoDatingCore.Sender) {
    private val coreRegister = MultiVideoCoreRegister(sender)
    /**
     * Read once at construction from the register's default; null when no core was registered for
     * the current game type.
     */
    var currentCore: VideoDatingCore? = coreRegister.defaultElement
        private set

    init {
        Log2.LogFacade.info(TAG, "BusinessCoreBoot")
    }

    fun launch() {
        Log2.LogFacade.info(TAG, "launch")
        currentCore?.onCreate()
        currentCore?.onResume()
    }

    fun switchType(type: Int, switched: () -> Unit) {
        Log2.LogFacade.info(TAG, "switch type:$type")
        // Types other than 18, 19 and 8 are only logged: the current core keeps running and
        // switched is not called.
        if (supportedTypes.contains(type)) {
            currentCore?.onPause()
            val core = coreRegister.getElement(type)
            // A core already registered is only resumed; a newly registered one gets switched
            // first, then onCreate, then onResume.
            if (core != null) {
                currentCore = core
                switched()
            } else {
                coreRegister.registerElement(type, sender)
                currentCore = coreRegister.getElement(type)
                switched()
                currentCore?.onCreate()
            }
            currentCore?.onResume()
        } else {
            Log2.LogFacade.info(
                TAG,
                "the play type:$type is not support in businessCoreBoot"
            )
        }
    }

    fun release() {
        Log2.LogFacade.info(TAG, "release")
        coreRegister.release()
    }

    companion object {
        private const val TAG = "BusinessCoreBoot"
        private val supportedTypes =
            arrayOf(
                18,
                19,
                8
            )
    }
}
