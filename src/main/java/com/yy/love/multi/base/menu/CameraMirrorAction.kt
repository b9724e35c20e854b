/*
 * Drives the camera-mirror menu entry by caching three flags (front camera, mirror on and mirror
 * forbidden) and deriving the item's icon and click behaviour from them. init must run first: it
 * binds camera events through CameraMenuEventProxy and seeds the first two flags from
 * CameraConfig, while onRelease disposes and unbinds. A click toggles mirroring through
 * LiveAnchorApi, and a camera switch recomputes the flags. Both then call onRefresh so the owner
 * can call createMenuItem again, because each item captures its icon only when it is built. Until
 * enableMirror or onSwitchCamera runs, isMirrorForbidden stays false.
 */
package com.yy.love.multi.base.menu

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import camera.SwitchCameraEvent
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.util.ColorUtils
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.garvato.core.CoreManager as CoreServiceLocator
import io.reactivex.disposables.CompositeDisposable

class CameraMirrorAction(private val context: Context?, private val position: Int, private val onRefresh: () -> Unit) : EventCompat{

    private val tag = "CameraMirrorAction"
    private val disposables = CompositeDisposable()

    private var isFrontCamera = true
    private var isMirrorEnabled = false
    private var isMirrorForbidden = false
    private var eventBinder: EventBinder? = null


    private fun enableMirror():Boolean{
        LogInjectManager.info("Inject_CameraMirrorAction", "enableMirror")
        // Checked before the toggle: while mirroring is forbidden the setting is left as it is and
        // no toast is shown.
        isMirrorForbidden = isForbidMirror(LovePluginLiveBusinessModel.getInstance().isVideoPublish, isFrontCamera)
        if(!isMirrorForbidden) {
            // The new value negates CameraConfig.isUseMirror, not the cached flag. With
            // isUseMirror true, false is passed to enableMirror and the mirror-off toast is shown.
            isMirrorEnabled =  (CoreServiceLocator.getService(CameraConfig::class.java) as CameraConfig).isUseMirror.not()
            LiveAnchorApi.CameraControl.enableMirror(isMirrorEnabled)
            showMirrorToast(isMirrorEnabled)
        }
        Logger.info(tag, "enableMirror:$isMirrorEnabled ,isForbidMirror:$isMirrorForbidden")
        onRefresh()
        return isMirrorForbidden
    }


    private fun getCorrectDrawableRes(
        isMirrorEnabled: Boolean,
        isMirrorForbidden: Boolean
    ): Int {
        LogInjectManager.info(
            "Inject_CameraMirrorAction",
            "getCorrectDrawableRes",
            isMirrorEnabled,
            isMirrorForbidden
        )
        // Forbidden takes precedence: forbidden with the mirror on still yields the disable icon.
        return if (isMirrorForbidden) {
            R.drawable.cydemex_moremenu_action_mirror_disable
        } else {
            if (isMirrorEnabled) {
                R.drawable.cydemex_moremenu_action_mirror_open
            } else {
                R.drawable.cydemex_moremenu_action_mirror_close
            }
        }
    }


    private fun isForbidMirror(isVideoPublish : Boolean, isFrontCamera : Boolean) : Boolean{
        LogInjectManager.info(
            "Inject_CameraMirrorAction",
            "isForbidMirror",
            isVideoPublish,
            isFrontCamera
        )
        // Mirroring is allowed only while video is published from the front camera. No video, or
        // video from the rear camera, forbids it.
        return isVideoPublish.not() || isFrontCamera.not()
    }

    private fun showMirrorToast(isMirrorEnabled: Boolean) {
        LogInjectManager.info(
            "Inject_CameraMirrorAction",
            "toast",
            isMirrorEnabled
        )
        // Without a context no toast appears, although enableMirror has already applied the
        // change.
        if (context == null) return

        val string: SpannableString
        val span: ForegroundColorSpan
        if (isMirrorEnabled) {
            string = SpannableString("镜像开启，观众看到的画面与你一致")
            span = ForegroundColorSpan(ColorUtils.getColor(R.color.love_main_theme_color))
        } else {
            string = SpannableString("镜像关闭，观众看到的画面与你相反")
            span = ForegroundColorSpan(ColorUtils.getColor(R.color.love_main_theme_color))
        }
        // Both messages are 16 characters long, so the range 12 to 16 colours their last four
        // characters in the theme colour.
        string.setSpan(span, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ToastUtil.show(string)
    }

    fun init() {
        LogInjectManager.info("Inject_CameraMirrorAction", "init")

        onEventBind()
        // The as? cast with a false default leaves both flags false if the lookup returns null or
        // something other than a CameraConfig.
        isFrontCamera = (CoreServiceLocator.getService(CameraConfig::class.java) as? CameraConfig)?.isFrontCamera ?: false
        isMirrorEnabled = (CoreServiceLocator.getService(CameraConfig::class.java) as? CameraConfig)?.isUseMirror ?: false
    }

    fun createMenuItem(): MenuAction {
        LogInjectManager.info("Inject_CameraMirrorAction", "onCreate")
        val drawableRes = getCorrectDrawableRes(
            isMirrorEnabled,
            isMirrorForbidden
        )
        return MirrorMenuItem(position, drawableRes) {
            LogInjectManager.info("Inject_CameraMirrorAction\$onCreate\$1", "invoke")
            enableMirror()
        }
    }

    fun onRelease() {
        LogInjectManager.info("Inject_CameraMirrorAction", "onRelease")
        disposables.dispose()
        onEventUnBind()
    }

    fun onSwitchCamera(event: SwitchCameraEvent) {
        LogInjectManager.info("Inject_CameraMirrorAction", "onSwitchCamera", event)
        // Flips the cached value instead of reading CameraConfig, so it tracks the camera only as
        // long as each event marks exactly one switch from the value init read.
        isFrontCamera = isFrontCamera.not()
        val isVideoPublish = LovePluginLiveBusinessModel.getInstance().isVideoPublish
        Logger.info(tag,"isFrontCamera:$isFrontCamera ,isVideoPublish:$isVideoPublish")
        isMirrorForbidden = isForbidMirror(isVideoPublish,isFrontCamera)
        // Refreshed from CameraConfig so the next createMenuItem draws the current setting.
        isMirrorEnabled = (CoreServiceLocator.getService(CameraConfig::class.java) as CameraConfig).isUseMirror

        onRefresh()
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_CameraMirrorAction", "onEventBind")
        // The proxy is created once and reused, so binding again after onEventUnBind uses the same
        // binder.
        if (null == eventBinder) {
            eventBinder = CameraMenuEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_CameraMirrorAction", "onEventUnBind")
        // Does nothing if onEventBind never ran.
        if (null != eventBinder) {
            eventBinder!!.unBindEvent()
        }
    }
}
