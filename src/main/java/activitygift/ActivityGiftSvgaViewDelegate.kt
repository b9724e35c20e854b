/*
 * Controls an SVGA image view used for activity gift seat animations: the view starts hidden,
 * playing a URL shows it and starts a looping load through GameApi, and stopping stops the
 * animation and hides it again. A playing flag mirrors these calls and is what onDestroy checks
 * before stopping.
 */
package activitygift

import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.util.log.Logger
import app.gameapi.GameApi

class ActivityGiftSvgaViewDelegate(private val svgaView: SVGAImageView) {
    /**
     * Set true as soon as playback is requested, before the load finishes; cleared only inside
     * stopActivityGiftSeatSvga when the view is visible.
     */
    private var playing = false
    init {
        Logger.d(TAG,"init")
    }

    fun isActivityGiftSvgaPlaying() :Boolean{
        LogInjectManager.info("Inject_ActivityGiftSvgaViewDelegate", arrayOf<Any?>("isActivityGiftSvgaPlaying"))
        return playing
    }
    fun onCreate(){
        LogInjectManager.info("Inject_ActivityGiftSvgaViewDelegate", arrayOf<Any?>("onCreate"))
        Logger.d(TAG,"onCreate")
        // Keeps the view hidden until the first play call.
        svgaView.visibility = View.INVISIBLE
    }
    fun onDestroy(){
        LogInjectManager.info("Inject_ActivityGiftSvgaViewDelegate", arrayOf<Any?>("onDestroy"))
        Logger.d(TAG,"onDestroy")
        // Only stops when the flag says playing, so a view that was never played is left untouched
        // on destroy.
        if(playing){
            stopActivityGiftSeatSvga()
        }

    }

    fun playActivityGiftSeatSvga(url:String){
        LogInjectManager.info("Inject_ActivityGiftSvgaViewDelegate", arrayOf<Any?>("playActivityGiftSeatSvga", url))
        Logger.d(TAG,"playActivityGiftSeatSvga: $url")
        // The view is made visible and the flag set before the load call, so
        // isActivityGiftSvgaPlaying reports true even while the URL is still loading.
        svgaView.visibility = View.VISIBLE
        playing = true
        // last parameter is left at its default value
        GameApi.svgaApi.loadSvgaLoop(svgaView.context,url,svgaView, null)
    }

    fun stopActivityGiftSeatSvga(){
        LogInjectManager.info("Inject_ActivityGiftSvgaViewDelegate", arrayOf<Any?>("stopActivityGiftSeatSvga"))
        Logger.d(TAG,"stopActivityGiftSeatSvga")
        // The guard checks visibility, not the flag: if the view was hidden elsewhere while
        // playing, this does nothing and playing stays true.
        if(svgaView.visibility==View.VISIBLE){
            svgaView.stopAnimation ()
            svgaView.visibility = View.INVISIBLE
            playing = false
        }
    }

    companion object{
        private const val TAG = "ActivityGiftSvgaViewDelegate"
    }
}
