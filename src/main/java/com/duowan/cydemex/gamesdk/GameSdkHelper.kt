package com.duowan.cydemex.gamesdk

import com.yy.mobile.util.log.Logger

/**
 * Starts and stops the game SDK for the room plugin: init registers the SDK's Darts factories,
 * start loads the SDK (GameApi gets the host's APIs) and release unloads it. start and release
 * act once each until the other has run, so a second start does not load the SDK twice.
 */
object GameSdkHelper {
    private const val TAG = "GameSdkHelper"

    private var loaded = false

    fun init() {
        Logger.info(TAG, "init")
        GameSdk.initDarts()
    }

    @Synchronized
    fun start() {
        if (loaded) {
            return
        }
        Logger.info(TAG, "start")
        GameSdk.load()
        loaded = true
    }

    @Synchronized
    fun release() {
        if (!loaded) {
            return
        }
        Logger.info(TAG, "release")
        GameSdk.unload()
        loaded = false
    }
}
