/*
 * Keeps the mirror menu entry in step with the camera. init binds events and reads the
 * front-camera and mirror flags from CameraConfig. createMenuItem reads them again and builds a
 * MirrorMenuItem whose icon reflects the mirror and forbid state, and whose click runs
 * enableMirror. Mirroring is forbidden whenever video is not published or the back camera is
 * active, and a switch-camera event recomputes this. Each state change calls onRefresh so the
 * owner can rebuild the menu, and release disposes the subscriptions and unbinds events.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi
import com.yy.dreamer.bottomsheet.MenuAction
import camera.SwitchCameraEvent
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.getColor
import com.yy.love.multi.base.menu.MirrorMenuItem
import com.garvato.core.CoreManager
import io.reactivex.disposables.CompositeDisposable

class CameraMirrorAction(private val context: Context?, private val menuId: Int, private val onRefresh: () -> Unit) : EventCompat {
    private var eventBinder: EventBinder? = null
    private val tag = "CameraMirrorAction"
    private val disposables = CompositeDisposable()
    /**
     * Only enableMirror and onSwitchCamera set this, and it stays false until one of them runs. So
     * the first item built shows the open or close icon, never the disabled one.
     */
    private var forbidMirror = false
    /**
     * Toggled on each SwitchCameraEvent; init and createMenuItem set it again from CameraConfig.
     */
    private var frontCamera = true
    private var useMirror = false

    /**
     * Returns the forbid flag, which MirrorMenuItem inverts before reporting the click finished.
     */
    private fun enableMirror(): Boolean {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("enableMirror"))

        val cameraConfig = CoreManager.getService(CameraConfig::class.java)
        val korScreen = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        forbidMirror = isForbidMirror(korScreen != null && korScreen.isVideoPublish, frontCamera)
        // While mirroring is forbidden the setting is left as it is and no toast is shown.
        if (!forbidMirror) {
            // The new value is the inverse of CameraConfig's current setting, not of the cached
            // useMirror.
            useMirror = !cameraConfig.isUseMirror
            LiveAnchorApi.CameraControl.enableMirror(useMirror)
            showToast(useMirror)
        }
        Logger.info(tag, "enableMirror:$useMirror ,isForbidMirror:$forbidMirror")
        // onRefresh runs even when mirroring was forbidden, so the icon can switch to disabled.
        onRefresh()
        return forbidMirror
    }

    /**
     * The forbid flag wins: (true, true) still yields the disabled icon.
     */
    private fun getCorrectDrawableRes(enableMirror: Boolean, forbidMirror: Boolean): Int {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("getCorrectDrawableRes", enableMirror, forbidMirror))

        return if (forbidMirror) {
            R.drawable.cydemex_moremenu_action_mirror_disable
        } else {
            if (enableMirror) {
                R.drawable.cydemex_moremenu_action_mirror_open
            } else {
                R.drawable.cydemex_moremenu_action_mirror_close
            }
        }
    }

    private fun isForbidMirror(videoOpen: Boolean, frontCamera: Boolean): Boolean {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("isForbidMirror", videoOpen, frontCamera))

        // Example: video published with the back camera gives false || true = true, which is
        // forbidden. Only video on with the front camera allows mirroring.
        return !videoOpen || !frontCamera
    }

    private fun showToast(enableMirror: Boolean) {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("toast", enableMirror))

        // Without a context no toast is shown, but the mirror change has already been applied.
        if (context == null) return
        val spannableString = if (enableMirror) {
            SpannableString("镜像开启，观众看到的画面与你一致").apply {
                // The span covers characters 12 up to 16 (exclusive), which are the last four
                // characters of the 16-character message. The same range works for both messages.
                setSpan(ForegroundColorSpan(getColor(R.color.love_main_theme_color)), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString("镜像关闭，观众看到的画面与你相反").apply {
                setSpan(ForegroundColorSpan(getColor(R.color.love_main_theme_color)), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        ToastUtil.show(spannableString)
    }

    fun init() {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("init"))

        // Events are bound before the flags are read, so a switch event after this point updates
        // state.
        onEventBind()
        val cameraConfig = CoreManager.getService(CameraConfig::class.java)
        frontCamera = cameraConfig.isFrontCamera
        useMirror = cameraConfig.isUseMirror
    }

    fun createMenuItem(): MenuAction {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("onCreate"))

        val cameraConfig = CoreManager.getService(CameraConfig::class.java)
        // The flags are read again here so the icon reflects the current config rather than values
        // cached at init.
        frontCamera = cameraConfig.isFrontCamera
        useMirror = cameraConfig.isUseMirror

        return MirrorMenuItem(menuId, getCorrectDrawableRes(useMirror, forbidMirror)) {
            LogInjectManager.info("Inject_CameraMirrorAction\$onCreate\$1", arrayOf<Any?>("invoke"))

            enableMirror()
        }
    }

    fun release() {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("onRelease"))

        // A disposed CompositeDisposable disposes anything added later at once, so this instance
        // is not meant to be reused after release.
        disposables.dispose()
        onEventUnBind()
    }

    fun onSwitchCamera(evt: SwitchCameraEvent) {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("onSwitchCamera", evt))

        // The flag is toggled rather than read from CameraConfig, so it stays correct only with
        // one event per switch since the last sync.
        frontCamera = !frontCamera
        val korScreen = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        val videoOpen = korScreen != null && korScreen.isVideoPublish
        Logger.info(tag, "isFrontCamera:$frontCamera ,isVideoPublish:$videoOpen")
        forbidMirror = isForbidMirror(videoOpen, frontCamera)

        val cameraConfig = CoreManager.getService(CameraConfig::class.java)
        useMirror = cameraConfig.isUseMirror
        // update menu
        onRefresh()
    }


    override fun onEventBind() {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("onEventBind"))

        if (eventBinder == null) {
            // The binder is created once and reused by later binds.
            this.eventBinder = NewCameraMenuEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_CameraMirrorAction", arrayOf<Any?>("onEventUnBind"))

        // Unbinding before any bind does nothing.
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }
}
