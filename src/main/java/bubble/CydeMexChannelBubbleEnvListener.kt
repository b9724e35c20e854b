/*
 * Keeps a process-wide snapshot of which web views and panels are showing in a channel, so bubble
 * code can ask whether something already covers the screen. Callers set the three web view flags
 * directly, two plugin_cydemex bus handlers and onQuadeLioStatusReceive record panel visibility,
 * and the getters only read the flags. init binds the bus handlers through a binder that is
 * created once and reused. uInit resets all seven flags to false and then unbinds, so reads after
 * it stay false until new events or setter calls arrive.
 */
package bubble

import app.live.event.SyleVelCandidatePanelEvent
import app.live.event.LinkReqControlPanelEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.QuadeLioVisibilityEvent

object CydeMexChannelBubbleEnvListener : EventCompat {

    // web view states checked by hasWebViewShow
    private var oldHalfShow = false
    private var newHalfShow = false
    private var oldFullScreenShow = false
    private var quadeLioVisible = false
    private var linkPanelVisible = false
    private var candidatePanelVisible = false
    private var moreMenuPanelVisible = false

    fun getCandidatePanelVisible(): Boolean {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("getCandidatePanelVisible"))
        return candidatePanelVisible
    }

    fun getQuadeLioVisible(): Boolean {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("getQuadeLioVisible"))
        return quadeLioVisible
    }

    fun getLinkPanelVisible(): Boolean {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("getLinkPanelVisible"))
        return linkPanelVisible
    }

    fun getMoreMenuPanelVisible(): Boolean {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("getMoreMenuPanelVisible"))
        return moreMenuPanelVisible
    }

    fun hasWebViewShow(): Boolean {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("hasWebViewShow"))
        // True if any one of the three web view flags is set; for example, only newHalfShow true
        // still gives true.
        return oldHalfShow || newHalfShow || oldFullScreenShow
    }

    fun init() {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("init"))
        // Calling init twice reuses the same binder, because onEventBind creates one only while
        // eventBinder is null.
        onEventBind()
    }

    fun onQuadeLioStatusReceive(arg: QuadeLioVisibilityEvent) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("onQuadeLioStatusReceive", arg))
        Logger.info(
            "CydeMexChannelBubbleEnvListener",
            "onQuadeLioStatusReceive called " + "arg.open " + arg.open
        )
        // This method has no @BusEvent annotation, so the flag changes only when a caller passes
        // the event in directly.
        quadeLioVisible = arg.open
    }

    fun setNewHalfShow(isShow: Boolean) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("setNewHalfShow", isShow))
        newHalfShow = isShow
    }

    fun setOldFullScreenShow(isShow: Boolean) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("setOldFullScreenShow", isShow))
        oldFullScreenShow = isShow
    }

    fun setOldHalfShow(isShow: Boolean) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("setOldHalfShow", isShow))
        oldHalfShow = isShow
    }

    fun uInit() {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("uInit"))
        oldHalfShow = false
        newHalfShow = false
        oldFullScreenShow = false

        quadeLioVisible = false
        linkPanelVisible = false
        candidatePanelVisible = false
        moreMenuPanelVisible = false
        // The flags are cleared before unbinding, and the binder object is kept, so a later init
        // rebinds that same binder.
        onEventUnBind()
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("onEventBind"))
        // The PanelEventProxy is created lazily on the first bind.
        if (eventBinder == null) {
            eventBinder = PanelEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener", arrayOf("onEventUnBind"))
        // If no binder exists yet, as when uInit runs before init, nothing is unbound.
        eventBinder?.unBindEvent()
    }

    /**
     * Delivered on the plugin_cydemex bus, and only while the binder is bound through init.
     */
    @BusEvent(busName = "plugin_cydemex", busType = 1)
    fun onSyleVelCandidatePanelStatusReceive(arg: SyleVelCandidatePanelEvent) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener",
                arrayOf("onSyleVelCandidatePanelStatusReceive", arg))
        Logger.info(
            "CydeMexChannelBubbleEnvListener",
            "onSyleVelCandidatePanelStatusReceive called " + "arg.isShow " + arg.isShow
        )
        candidatePanelVisible = arg.isShow
    }

    /**
     * Listens on the same bus as the candidate handler and copies the event's show value into
     * linkPanelVisible.
     */
    @BusEvent(busName = "plugin_cydemex", busType = 1)
    fun onSyleVelLinkPanelStatusReceive(arg: LinkReqControlPanelEvent) {
        LogInjectManager.info("Inject_CydeMexChannelBubbleEnvListener",
                arrayOf("onSyleVelLinkPanelStatusReceive", arg))
        Logger.info(
            "CydeMexChannelBubbleEnvListener",
            "onSyleVelLinkPanelStatusReceive called " + "arg.isShow " + arg.show
        )
        linkPanelVisible = arg.show
    }

    /**
     * Starts null, is set on the first onEventBind, and survives uInit.
     */
    private var eventBinder: EventBinder? =
        null
}
