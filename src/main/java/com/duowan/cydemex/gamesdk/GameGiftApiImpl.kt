/*
 * Implements ActivityGiftController for the game side. Its only state is a map of
 * ActivityGiftPropsController objects keyed by a caller-chosen string, which callers drive in the
 * order create, then optionally stop, then destroy. createActivityGiftSvga is separate: each call
 * builds a new adapter around the given SVGAImageView and does not store it. queryGiftPackage only
 * starts a package gift query on RevenueGiftDataFetcher and returns nothing to the caller.
 */
package com.duowan.cydemex.gamesdk

import activitygift.ActivityGiftPropsController
import activitygift.ActivityGiftSvgaViewDelegate
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.SVGAImageView
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.datasource.instance
import com.cydemex.gameapi.service.ActivityGiftController
import com.cydemex.gameapi.service.ActivityGiftSvgaPlayer

class GameGiftApiImpl : ActivityGiftController {

    /**
     * An entry lives from createActivityGiftPropsController until
     * destroyActivityGiftPropsController, and only destroy removes it.
     */
    private val controllers = HashMap<String, ActivityGiftPropsController>()
    override fun createActivityGiftPropsController(key: String) {
        LogInjectManager.info("Inject_GameGiftApiImpl", arrayOf<Any?>("createActivityGiftPropsController", key))
        val controller = ActivityGiftPropsController()
        controller.onCreate()
        // A duplicate key overwrites the stored controller. The earlier one is not destroyed here
        // and can no longer be reached through this map.
        controllers[key] = controller
    }

    override fun createActivityGiftSvga(svgaView: SVGAImageView): ActivityGiftSvgaPlayer {
        LogInjectManager.info("Inject_GameGiftApiImpl", arrayOf<Any?>("createActivityGiftSvga", svgaView))
        return ActivityGiftSvgaAdapter(svgaView)
    }

    override fun destroyActivityGiftPropsController(key: String) {
        LogInjectManager.info("Inject_GameGiftApiImpl", arrayOf<Any?>("destroyActivityGiftPropsController", key))
        // An unknown key makes onDestroy a no-op through the safe call, and the remove has no
        // effect either.
        controllers[key]?.onDestroy()
        controllers.remove(key)
    }

    override fun queryGiftPackage() {
        LogInjectManager.info("Inject_GameGiftApiImpl", arrayOf<Any?>("queryGiftPackage"))
        RevenueGiftDataFetcher.instance.queryPackageGiftList()
    }

    override fun stopActivityGiftPropsController(key: String) {
        LogInjectManager.info("Inject_GameGiftApiImpl", arrayOf<Any?>("stopActivityGiftPropsController", key))
        // Stopping leaves the entry in the map, so a later destroy with the same key still finds
        // the controller and calls onDestroy on it.
        controllers[key]?.onStop()
    }

    /**
     * Wraps the view in an ActivityGiftSvgaViewDelegate once, at construction, and forwards each
     * player call to that delegate after logging it. The caller owns the lifecycle and must call
     * onCreate and onDestroy itself.
     */
    private class ActivityGiftSvgaAdapter(controller: SVGAImageView) : ActivityGiftSvgaPlayer {
        private val svgaPlayer = ActivityGiftSvgaViewDelegate(controller)
        override fun isActivityGiftSvgaPlaying(): Boolean {
            LogInjectManager.info("Inject_GameGiftApiImpl\$createActivityGiftSvga\$1", arrayOf<Any?>("isActivityGiftSvgaPlaying"))
            return svgaPlayer.isActivityGiftSvgaPlaying()
        }

        override fun onCreate() {
            LogInjectManager.info("Inject_GameGiftApiImpl\$createActivityGiftSvga\$1", arrayOf<Any?>("onCreate"))
            svgaPlayer.onCreate()
        }

        override fun onDestroy() {
            LogInjectManager.info("Inject_GameGiftApiImpl\$createActivityGiftSvga\$1", arrayOf<Any?>("onDestroy"))
            svgaPlayer.onDestroy()
        }

        override fun playActivityGiftSeatSvga(url: String) {
            LogInjectManager.info("Inject_GameGiftApiImpl\$createActivityGiftSvga\$1", arrayOf<Any?>("playActivityGiftSeatSvga", url))
            svgaPlayer.playActivityGiftSeatSvga(url)
        }

        override fun stopActivityGiftSeatSvga() {
            LogInjectManager.info("Inject_GameGiftApiImpl\$createActivityGiftSvga\$1", arrayOf<Any?>("stopActivityGiftSeatSvga"))
            svgaPlayer.stopActivityGiftSeatSvga()
        }

    }
}
