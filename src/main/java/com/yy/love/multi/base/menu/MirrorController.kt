/*
 * Tracks the mirror menu state and turns it into a MirrorMenuAction: whether mirroring is on,
 * whether it is forbidden, and whether the front camera is active. resume() binds camera-switch
 * events through CameraSwitchEventProxy and reads the camera facing and mirror setting from
 * CameraController. Without it, frontCamera stays true and useMirror stays false. A menu click
 * runs applyMirror, and each CameraSwitchEvent runs onCameraSwitched. Both end by calling
 * onRefresh so a fresh item can be taken from createMenuItem. destroy() disposes the disposables
 * and unbinds the events.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import cameraapi.BizApiHolder
import cameraapi.CameraController
import cameraevent.CameraSwitchEvent
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastHelper
import com.yy.peiwan.util.ColorUtil
import com.garvato.core.ComponentUtils
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import io.reactivex.disposables.CompositeDisposable

class MirrorController(private val context: Context?, private val menuId: Int, private val onRefresh: () -> Unit) : EventCompat {

    /**
     * resume() does not set this. It changes only in applyMirror and onCameraSwitched, so until
     * one of them runs, createMenuItem picks the open or closed icon.
     */
    private var forbidMirror = false
    private var useMirror = false // 是否开启镜像

    private var eventBinder: EventBinder? = null
    private val tag = "CameraMirrorAction"

    private val disposables = CompositeDisposable()
    // 是否为前置摄像头
    private var frontCamera = true

    private fun applyMirror(): Boolean {
        // Checked before toggling, so the refreshed icon reflects publishing and camera facing, and
        // while mirroring is forbidden the setting is left as it is and no hint toast appears.
        forbidMirror = isMirrorForbidden(LovePluginLiveBusinessModel.getLiveApi().isVideoPublish, frontCamera)
        if (!forbidMirror) {
            // Inverts the setting CameraController reports now, not the local useMirror field.
            useMirror = !ComponentUtils.getComponent(CameraController::class.java).isUseMirror
            BizApiHolder.api.enableMirror(useMirror)
            showMirrorHint(useMirror)
        }
        Logger.info(tag, "enableMirror:$useMirror ,isForbidMirror:$forbidMirror")
        onRefresh.invoke()
        // Goes back to MirrorMenuAction, which passes its negation to the click listener.
        return forbidMirror
    }
    
    private fun getMirrorIcon(useMirror: Boolean, forbidMirror: Boolean): Int {
        return if (forbidMirror) {
            R.drawable.cydemex_moremenu_action_mirror_disable
        } else if (useMirror) {
            R.drawable.cydemex_moremenu_action_mirror_open
        } else {
            R.drawable.cydemex_moremenu_action_mirror_close
        }
    }
    
    /**
     * 是否应该将镜像置灰：前置摄像头才允许镜像切换
     */
    private fun isMirrorForbidden(isVideoPublish: Boolean, frontCamera: Boolean): Boolean {
        // Mirroring is allowed only while video is published and the front camera is in use. For
        // example, publishing with the back camera gives !true || !false = true, so it is
        // forbidden.
        return !isVideoPublish || !frontCamera
    }

    private fun showMirrorHint(useMirror: Boolean) {
        if (context == null) {
            return
        }
        val content: SpannableString
        val colorSplit: ForegroundColorSpan
        if (useMirror) {
            content = SpannableString("镜像开启，观众看到的画面与你一致")
            colorSplit = ForegroundColorSpan(ColorUtil.getColor(R.color.love_main_theme_color))
            // Indices 12 to 16, end exclusive, colour the last four characters of the 16-character
            // hint.
            content.setSpan(colorSplit, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            content = SpannableString("镜像关闭，观众看到的画面与你相反")
            colorSplit = ForegroundColorSpan(ColorUtil.getColor(R.color.love_main_theme_color))
            content.setSpan(colorSplit, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ToastHelper.show(content)
    }

    fun resume() {
        onEventBind()
        // 初始化的时候，检查一下当前摄像头是不是前置摄像头
        frontCamera = ComponentUtils.getComponent(CameraController::class.java).isFrontCamera
        // Syncs the stored mirror setting so the next createMenuItem shows it.
        useMirror = ComponentUtils.getComponent(CameraController::class.java).isUseMirror
    }

    fun createMenuItem(): ClickAction {
        // The icon is fixed when the item is built, so a state change only shows on an item
        // created after onRefresh.
        val mirrorIconRes = getMirrorIcon(useMirror, forbidMirror)
        val clickAction = MirrorMenuAction(menuId, mirrorIconRes) {
            applyMirror()
        }
        return clickAction
    }

    fun destroy() {
        disposables.dispose()
        onEventUnBind()
    }

    /**
     * 摄像头切换回调
     */
    fun onCameraSwitched(event: CameraSwitchEvent?) {
        // Facing is toggled locally rather than read back. It stays correct only if resume() read
        // the real facing and each switch delivers exactly one event.
        frontCamera = !frontCamera
        val isPublishing = LovePluginLiveBusinessModel.getLiveApi().isVideoPublish
        Logger.info(tag, "isFrontCamera:$frontCamera ,isVideoPublish:$isPublishing")
        forbidMirror = isMirrorForbidden(isPublishing, frontCamera)
        useMirror = ComponentUtils.getComponent(CameraController::class.java).isUseMirror
        onRefresh.invoke()
    }

    override fun onEventBind() {
        if (eventBinder == null) {
            // The proxy is created once and reused across repeated resume() and destroy() cycles.
            eventBinder = CameraSwitchEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }
}
