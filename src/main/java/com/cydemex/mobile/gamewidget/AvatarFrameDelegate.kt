/*
 * Shows a user's avatar frame in one SVGA view, preferring the animated SVGA URL and falling back
 * to a static image URL. The delegate registers as a watcher on AvatarFrameModel in init and
 * unregisters in release. updateUserId sets the watched uid and applies any cached frame. Later
 * model pushes arrive through onUserAvatarFrameChange. The view's tag holds the URL last started,
 * so repeated pushes of the same URL are skipped. needsReload marks a failed SVGA load, so the
 * next updateUserId for the same uid tries again.
 */
package com.cydemex.mobile.gamewidget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.image.ImageApi
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.SvgaLoadCallback
import com.cydemex.gameapi.service.UserAvatarFrame
import com.cydemex.mobile.model.AvatarFrameModel
import com.cydemex.mobile.util.CollectionUtils
import app.gameapi.GameApi
import com.yy.mobile.util.log.Logger

class AvatarFrameDelegate(
    private val svgaView: SVGAImageView?,
    private val visibilityCheck:((Long) -> Boolean)?) : AvatarFrameWatcher {

    /**
     * Includes the instance hash so logs from several delegates can be told apart.
     */
    private val LOG_TAG = "AvatarFrameDelegate[${this.hashCode()}]"

    /**
     * 0 means no user; watchUserId reports this value to the model, and the async load callbacks
     * compare against it to ignore results for a user no longer shown.
     */
    private var userId = 0L

    /**
     * Set after a failed SVGA load; cleared when the view is released, when a load succeeds or
     * when a static image is chosen.
     */
    private var needsReload = false

    fun init() {
        Logger.debug(LOG_TAG, "init")
        LoveModelManager.getModel2(AvatarFrameModel::class.java)?.addWatcher(this)
    }

    fun release() {
        Logger.debug(LOG_TAG, "release")
        userId = 0L
        releaseUserAvatarFrame()
        LoveModelManager.getModel2(AvatarFrameModel::class.java)?.removeWatcher(this)
    }

    fun updateUserId(uid: Long) {
        // Skips work only when the uid is unchanged and nothing failed, e.g. calling
        // updateUserId(5) twice returns early the second time, but after a failed load for uid 5
        // it loads again.
        if (uid == userId && !needsReload) {
            return
        }
        userId = uid
        loadUserAvatarFrame(uid)
    }

    private fun loadUserAvatarFrame(uid: Long) {
        Logger.debug(LOG_TAG, "loadUserAvatarFrame:${uid}")
        // A zero uid clears the view instead of querying the model.
        if (uid == 0L) {
            releaseUserAvatarFrame()
            return
        }
        // 是否有缓存
        LoveModelManager.getModel2(AvatarFrameModel::class.java)?.getAvatarFrame(uid)
            ?.let { onUserAvatarFrameChange(it) }
            ?: run {
                // With no cached frame the view is cleared until the frame arrives.
                Logger.debug(LOG_TAG, "loadUserAvatarFrame $uid no cache")
                releaseUserAvatarFrame()
            }
    }

    private fun releaseUserAvatarFrame() {
        Logger.debug(LOG_TAG, "releaseUserAvatarFrame")
        // Clearing the tag ensures the next frame's URL never matches a stale one, so it is always
        // loaded.
        svgaView?.apply {
            clearAnimation()
            stopAnimation(true)
            setImageDrawable(null)
            setTag(null)
            visibility = View.INVISIBLE
        }
        needsReload = false
    }

    override fun onUserAvatarFrameChange(frame: UserAvatarFrame) {
        // With no visibilityCheck the frame counts as not allowed, so every push clears the view.
        val visibilityAvailable = visibilityCheck?.invoke(userId) ?: false
        Logger.info(LOG_TAG, "onUserAvatarFrameChange:${frame}, ${visibilityAvailable}")
        // Pushes for another user, or when display is not allowed, blank the view.
        if (frame.uid != userId || !visibilityAvailable) {
            releaseUserAvatarFrame()
            return
        }
        svgaView ?: return
        val curUrl = svgaView.getTag()
        if (!CollectionUtils.isEmpty(frame.urlSvga)) {
            try {
                // Same SVGA URL already started on this view, so nothing is reloaded.
                if (curUrl == frame.urlSvga) {
                    return
                }
                // The tag is set before the async load, so a repeated push during loading is
                // skipped.
                svgaView.tag = frame.urlSvga
                GameApi.instance.getSvgaApi()
                    .loadSvgaLoop(svgaView.context, frame.urlSvga, svgaView, object : SvgaLoadCallback {
                        override fun onSuccess(view: ImageView?, drawable: Drawable?) {
                            Logger.debug(LOG_TAG, "onUserAvatarFrameChange onSuccess uid=$userId frame=${frame.uid}")
                            // userId may have changed while loading; only the still-current user
                            // is made visible, a cleared delegate (uid 0) blanks the view, and any
                            // other uid is left to its own load.
                            if (userId == frame.uid) {
                                svgaView.visibility = View.VISIBLE
                                needsReload = false
                            } else if (userId == 0L) {
                                releaseUserAvatarFrame()
                            }
                        }

                        override fun onFinish() {

                        }

                        override fun onFailed(cause: Exception?) {
                            Logger.debug(LOG_TAG, "onUserAvatarFrameChange onFailed uid=$userId frame=${frame.uid}")
                            if (userId == frame.uid) {
                                svgaView.stopAnimation()
                                // Clearing the tag lets the same URL be attempted again on the
                                // next push.
                                svgaView.setTag(null)
                                needsReload = true
                                Logger.infoFormat(LOG_TAG, "onUserAvatarFrameChange uid=${userId} url=${frame.urlSvga} load error:", cause)
                            } else if (userId == 0L) {
                                releaseUserAvatarFrame()
                            }
                        }
                    })
            } catch (e: Exception) {
                // A synchronous throw from loadSvgaLoop is handled like an async failure: the tag
                // is cleared and a reload is flagged.
                Logger.errorWithThrowable(LOG_TAG, "onUserAvatarFrameChange uid=${userId} url=${frame.urlSvga} parse err:", e)
                svgaView.setTag(null)
                needsReload = true
            }
        } else if (!CollectionUtils.isEmpty(frame.url)) {
            // Static images are not tracked for retry, so any earlier failure flag is dropped.
            needsReload = false
            if (curUrl == frame.url) {
                return
            }
            svgaView.setTag(frame.url)
            // Stops any running SVGA animation before the static image replaces it.
            svgaView.clearAnimation()
            svgaView.stopAnimation()
            svgaView.visibility = View.VISIBLE
            ImageApi.loadImage2(frame.url!!, svgaView)
        } else {
            releaseUserAvatarFrame()
        }
    }

    override fun watchUserId(): Long {
        return userId
    }

    override fun isReleased(): Boolean {
        // The view being missing or detached from its window counts as released.
        return svgaView?.isAttachedToWindow != true
    }
}
