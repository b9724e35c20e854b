/*
 * Gives Java callers static entry points, through @JvmStatic, that forward to GameApi.giftApi.
 * Activity gift props controllers are created, stopped and destroyed by the same string key, the
 * gift package is queried, and an SVGA view is wrapped in a player.
 */
package app.gift.activity

import app.gameapi.GameApi
import com.opensource.svgaplayer.SVGAImageView
import com.cydemex.gameapi.service.ActivityGiftSvgaPlayer

object ActivityGiftFacade {
    @JvmStatic
    fun destroyGiftPropsController(key: String) {
        GameApi.giftApi.destroyActivityGiftPropsController(key)
    }

    @JvmStatic
    fun queryGiftPackage2() {
        GameApi.giftApi.queryGiftPackage()
    }

    @JvmStatic
    fun createGiftPropsController(key: String) {
        GameApi.giftApi.createActivityGiftPropsController(key)
    }

    @JvmStatic
    fun createGiftSvga(svgaView: SVGAImageView): ActivityGiftSvgaPlayer =
        GameApi.giftApi.createActivityGiftSvga(svgaView)

    @JvmStatic
    fun stopGiftPropsController(key: String) {
        GameApi.giftApi.stopActivityGiftPropsController(key)
    }
}
