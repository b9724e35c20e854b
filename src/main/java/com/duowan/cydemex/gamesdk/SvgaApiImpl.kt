/*
 * Provides SVGA animation players and loads single SVGA animations into an SVGAImageView from a
 * URL or from assets. createPlayer returns a SvgaPlayerImpl that forwards each call to one
 * EffectResourcePlayerDelegate, which it creates once for the given container and options. The two
 * load methods build two completion listeners before loading. Once the load succeeds, the kind of
 * drawable decides which listener is attached. That listener reports completion to the caller's
 * SvgaLoadCallback and then detaches itself.
 */
package com.duowan.cydemex.gamesdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.FragmentEvent
import com.yy.common.Image.ImageManager
import com.yy.dreamer.utils.loadAssetSvga
import com.yy.dreamer.utils.loadSvga
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.SvgaDynamicTextData
import com.cydemex.gameapi.service.SvgaEffectListener
import com.cydemex.gameapi.service.SvgaLoadCallback
import com.cydemex.gameapi.service.SvgaPlayer
import com.cydemex.gameapi.service.SvgaPlayerFactory
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate.EffectViewCallback
import android.graphics.drawable.BitmapDrawable
import io.reactivex.Observable

class SvgaApiImpl : SvgaPlayerFactory {
    private val logTag = "SvgaApiImpl"

    override fun createPlayer(
        lifecycleProvider: LifecycleProvider<FragmentEvent>,
        viewGroup: ViewGroup,
        backgroundContainer: Boolean,
        isMp4: Boolean,
        playerType: Int,
        afterBackEffect: Int,
        zoomType: Int
    ): SvgaPlayer {
        // Each call builds a new player with its own delegate, so players never share queue or
        // callback state.
        return SvgaPlayerImpl(lifecycleProvider, viewGroup, backgroundContainer, isMp4, playerType, afterBackEffect, zoomType)
    }

    /**
     * 加载svga
     */
    override fun loadSvgaLoop(context: Context?, svgaUrl: String?, iv: SVGAImageView?, callback: SvgaLoadCallback?) {
        // Used when the loaded drawable is an Animatable2Compat; it reports completion and then
        // unregisters itself, so a reused drawable does not fire this caller's onFinish again.
        val animationListener = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                callback?.onFinish()
                (drawable as? Animatable2Compat)?.unregisterAnimationCallback(this)
            }
        }
        // Used instead for an SVGADrawable, whose completion arrives through the image view's
        // SVGACallback rather than through Animatable2Compat.
        val svgaCallback = object : SVGACallback {
            override fun onPause() {
            }
            override fun onFinished() {
                callback?.onFinish()
                // Clearing the view's callback after the first finish keeps later playbacks on the
                // same view from calling this caller again.
                iv?.callback = null
            }
            override fun onRepeat() {
            }
            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        // The first lambda runs with the loaded drawable on success; the second only logs the
        // error, so callback.onSuccess and onFinish are never called for a failed load.
        ImageManager.instance().loadSvga(context, svgaUrl,
            iv, {
                // With no caller callback, nothing needs to hear completion, so any SVGACallback
                // left on the view by an earlier load is cleared instead.
                if (callback != null) {
                    if (it is Animatable2Compat) {
                        it.registerAnimationCallback(animationListener)
                    } else if (it is SVGADrawable) {
                        // 监听 SVGADrawable 的完成状态
                        iv?.callback = svgaCallback
                    }
                    // onSuccess runs after the listener is attached, for either drawable kind and
                    // for any other drawable type too. In that last case no completion listener
                    // exists and onFinish is never called.
                    callback.onSuccess(iv, it)
                } else {
                    iv?.callback = null
                }
            }, {
                Logger.error(logTag, "loadSvga error: $it")
            })
    }

    /**
     * 加载svga from asset
     */
    override fun loadSvgaFromAssetLoop(context: Context?, svgaUrl: String?, iv: SVGAImageView?, callback: SvgaLoadCallback?) {
        val animationListener = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                callback?.onFinish()
                (drawable as? Animatable2Compat)?.unregisterAnimationCallback(this)
            }
        }
        val svgaCallback = object : SVGACallback {
            override fun onPause() {
            }
            override fun onFinished() {
                callback?.onFinish()
                iv?.callback = null
            }
            override fun onRepeat() {
            }
            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        // Same flow as loadSvgaLoop, except that svgaUrl is passed to the asset loader rather than
        // the network loader.
        ImageManager.instance().loadAssetSvga(context, svgaUrl,
            iv, {
                if (callback != null) {
                    if (it is Animatable2Compat) {
                        it.registerAnimationCallback(animationListener)
                    } else if (it is SVGADrawable) {
                        // 监听 SVGADrawable 的完成状态
                        iv?.callback = svgaCallback
                    }
                    callback.onSuccess(iv, it)
                } else {
                    iv?.callback = null
                }
            }, {
                Logger.error(logTag, "loadSvga error: $it")
            })
    }

    /**
     * 拉取svga配置数据
     */
    override fun pullSvgaConfigData(): Observable<*> {
        return Observable.error<Any>(RuntimeException("no implementation"))
    }

    class SvgaPlayerImpl(
        lifecycle: LifecycleProvider<FragmentEvent>,
        startContainer: ViewGroup,
        backgroundContainer: Boolean,
        isMp4: Boolean,
        playerType: Int,
        afterBackEffect: Int,
        zoomType: Int
    ) : SvgaPlayer {
        /**
         * The view's context comes from startContainer, so the delegate always works in the same
         * context as the container it draws into.
         */
        private val playerDelegate = EffectResourcePlayerDelegate(lifecycle, startContainer, startContainer.context, backgroundContainer, isMp4, playerType, afterBackEffect, zoomType)

        override fun addSvga(svgaUrl: String?, sourceTextDataMap: Map<String, BitmapDrawable>?, dynamicTextDataList: List<SvgaDynamicTextData>?, loopCount: Int) {
            // mapNotNull drops null entries and entries whose conversion returns null. The safe
            // cast to ArrayList yields null if the result is not an ArrayList, and a null input
            // list also gives null; in both cases the delegate gets null.
            val tempList = dynamicTextDataList?.mapNotNull { it?.toDynamicTextData() } as? ArrayList<com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData>
            playerDelegate.addSvgaUrl(svgaUrl, sourceTextDataMap, tempList, loopCount)
        }

        override fun addSvga(svgaResId: Int, sourceTextDataMap: Map<String, android.graphics.Bitmap>?, dynamicTextDataList: List<SvgaDynamicTextData>?, scaleType: ImageView.ScaleType?, loopCount: Int) {
            // Same conversion as the URL variant; scaleType is passed on unchanged, and null is
            // allowed.
            val tempList = dynamicTextDataList?.mapNotNull { it?.toDynamicTextData() } as? ArrayList<com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData>
            playerDelegate.addSvgaResource(svgaResId, sourceTextDataMap, tempList, scaleType, loopCount)
        }

        override fun addSvga(resId: Int, strImgMap: Map<String, BitmapDrawable>?, sourceImgMap: Map<String, String>?, loopCount: Int) {
            // Passes both maps through with no conversion, since this variant takes no dynamic
            // text list.
            playerDelegate.addSvgaResourceWithText(resId, strImgMap, sourceImgMap, loopCount)
        }

        override fun addSvga(svgaUrl: String?, sourceTextDataMap: Map<String, BitmapDrawable>?, dynamicTextDataList: List<SvgaDynamicTextData>?, loopCount: Int, scaleType: ImageView.ScaleType?) {
            val tempList = dynamicTextDataList?.mapNotNull { it?.toDynamicTextData() } as? ArrayList<com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData>
            // Same as the first URL overload, but also passes a scale type; note that loopCount
            // comes before scaleType here.
            playerDelegate.addSvgaUrlWithScale(svgaUrl, sourceTextDataMap, tempList, loopCount, scaleType)
        }

        override fun isCurrentPlay(svga: String): Boolean {
            // Returns true only while the delegate has a current player and its resource id equals
            // the given string exactly. With no active player it returns false even if the id
            // still matches.
            return playerDelegate.currentPlayer != null && playerDelegate.currentPlayerResId == svga
        }

        /**
         * A null listener clears the delegate's callback. Otherwise the listener is wrapped in an
         * adapter, so the delegate never holds the SvgaEffectListener directly.
         */
        override fun setCallback(listener: SvgaEffectListener?) {
            if (listener == null) {
                playerDelegate.setCallback(null)
            } else {
                playerDelegate.setCallback(object : EffectViewCallback {
                    override fun onEffectPlayFinish(view: View?) {
                        listener?.onEffectPlayFinish(view)
                    }

                    override fun onEffectPlayStart(view: View?) {
                        listener?.onEffectPlayStart(view)
                    }

                    override fun onEffectViewClick(view: View?) {
                        listener?.onEffectPlayFinish(view)
                    }
                })
            }
        }

        /**
         * Same effect as setCallback(null).
         */
        override fun removeCallback() {
            playerDelegate.setCallback(null)
        }

        /**
         * Reports whether the delegate still has a queued effect after the current one.
         */
        override fun haveNext(): Boolean {
            return playerDelegate.hasNext()
        }

        /**
         * Stops playback through the delegate. The callback set with setCallback is left in place.
         */
        override fun stopPlay() {
            playerDelegate.stopSvgaPlayer()
        }

        /**
         * Hands teardown to the delegate; the player is not expected to be reused afterwards.
         */
        override fun onDestroyEffect() {
            playerDelegate.destroyEffect()
        }

    }
}
