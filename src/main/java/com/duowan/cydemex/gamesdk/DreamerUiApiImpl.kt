/*
 * Implements ComponentHost by handing game-side UI requests to the host app: fonts, a default
 * portrait drawable, main-thread dispatch, toasts, a confirm dialog and event-bus posts. Each
 * override first logs its name and arguments through LogInjectManager under one tag and then calls
 * a host utility, model or bus. The class holds no state of its own, so calls can come in any
 * order. DialogCallbackWrapper turns the host dialog's button callbacks back into the caller's
 * ConfirmDialogCallback.
 */
package com.duowan.cydemex.gamesdk

import android.graphics.Typeface
import android.os.Looper
import events.VideoLayoutDoneEvent
import app.font.FontProvider
import app.love.CydeMexToastUtil
import channel.ChannelComponentsGiftBtnClickEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FontsManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.TipDialogListener as DialogCallback
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogConfig
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.gameapi.service.ComponentHost
import com.cydemex.gameapi.service.ConfirmDialogCallback
import com.cydemex.mobile.gift.OpenQuadeLioEvent
import com.duowan.cydemex.model.LovePluginComponentModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class DreamerUiApiImpl : ComponentHost {
    override fun getBattleTimeFont(): Typeface? {
            LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("getBattleTimeFont"))
            // The font comes from whatever FontProvider DartsApi hands back; if that lookup gives
            // null, the safe call makes the result null too, so callers must handle a missing
            // font.
            return DartsApi.getDartsNullable(FontProvider::class.java)?.battleTimeFont
        }

    override fun getDefaultFontType(): Typeface? {
            LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("getDefaultFontType"))
            return FontsManager.instance().getDefaultTypeface()
        }
    override fun getDefaultPortraitCircleResId(): Int {
            LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("getDefaultPortraitCircleResId"))
            // The drawable belongs to this module's own R class, so the id only resolves against
            // this module's resources.
            return R.drawable.default_portrait_circle
        }

    override fun invokeInUI(task: () -> Unit) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("invokeInUI", task))
        // When the caller is already on the main looper the task runs at once, before invokeInUI
        // returns. From any other thread it is only queued, so the caller cannot assume it has run
        // on return.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task()
        } else {
            YYTaskExecutor.postToMainThread {
                LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("invokeInUI\$lambda-1", task))
                task()
            }
        }
    }

    /**
     * Asks for a chat layout refresh by posting VideoLayoutDoneEvent on the "plugin_cydemex"
     * plugin bus. If that bus is not available, the safe call skips the post without raising an
     * error.
     */
    override fun refreshChatLayout() {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("refreshChatLayout"))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus?)?.post(VideoLayoutDoneEvent())
    }

    override fun showDialog(title: CharSequence?, okLabel: CharSequence, cancelLabel: CharSequence, cb: ConfirmDialogCallback?) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("showDialog", title, okLabel, cancelLabel, cb))
        // Without a parent activity the dialog is not shown and only a log line is written. The
        // callback is then never invoked, so the caller gets neither onOk nor onCancel.
        val context = GameSdk.instance.getParentActivity()
        context?.run {
            DialogManager(context).showDialog(DialogConfig(title, okLabel, cancelLabel, true, true, DialogCallbackWrapper(cb)))
        } ?: Logger.info("DreamerUiApi", "showDialog context is null")
    }


    override fun showQuadeLio(uid: Long) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("showQuadeLio", uid))
        // A positive uid goes to the default EventBus as a gift-button click for that user. A uid
        // of 0 or below posts OpenQuadeLioEvent(true) on the plugin bus instead, with no user
        // attached.
        if (uid > 0) {
            EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(uid))
        } else {
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(OpenQuadeLioEvent(true))
        }
    }

    override fun showIconToast(iconResId: Int, msg: String, duration: Int) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("showIconToast", iconResId, msg, duration))
        CydeMexToastUtil.showIconToast(iconResId, msg, duration)
    }

    override fun startLoadLazyComponent() {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("startLoadLazyComponent"))
        LoveModelManager.getModel2(LovePluginComponentModel::class.java)?.startLoadLazyComponent()
    }

    override fun tipsResult(message: CharSequence, code: Int, delay: Int) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("tipsResult", message, code, delay))
        val content = message.toString()
        // Only code 0 gets the success-style toast; any other code, negative ones included, shows
        // the plain info toast with the same text.
        if (code == 0) {
            CydeMexToastUtil.showSuccessInfo(content)
        } else {
            CydeMexToastUtil.showInfo(content)
        }
    }

    override fun toast(resId: Int) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("toast", resId))
        ToastUtil.showRes(resId)
    }

    override fun toast(message: CharSequence, duration: Int) {
        LogInjectManager.info("Inject_DreamerUiApi", arrayOf<Any?>("toast", message, duration))
        ToastUtil.showText(message.toString(), duration)
    }

    /**
     * Forwards each dialog button to the wrapped callback. With a null callback both buttons only
     * dismiss and nobody is notified.
     */
    private class DialogCallbackWrapper(private val confirmCallback: ConfirmDialogCallback?) : DialogCallback {
        override fun onCancel() {
            LogInjectManager.info("Inject_DreamerUiApi\$showDialog\$1\$1", arrayOf<Any?>("onCancel"))
            confirmCallback?.onCancel()
        }

        override fun onOk() {
            LogInjectManager.info("Inject_DreamerUiApi\$showDialog\$1\$1", arrayOf<Any?>("onOk"))
            confirmCallback?.onOk()
        }
    }
}
