/*
 * Supplies the views for a two-row user-operation panel: a fixed first row, and a second row
 * chosen from the current GameCenterModel and AllaDorModel2 state. The second row is rebuilt on
 * every fetchOperaState call and is not cached between calls. onAttach binds this object to a
 * PluginEventProxy and onDetach unbinds it. Status-change and left-compere events ask the attached
 * delegate to reload. Each entry point first records its name and arguments through injectLog.
 */
package app.plugin

import app.allador.event.AllaDorStatusChangeEventArgs
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import com.cydemex.dreamer.usercontrol.views.MeltaVoView
import com.cydemex.dreamer.usercontrol.views.FenreNiaFightView
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorGuestOffLineView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorJoinView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorOnceMoreView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorOverTimeView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorPunishmentOnceMoreView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorRematchView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorSurrenderView

import android.view.View

// Writes the method name and its arguments to the injected call log
private fun String.injectLog(vararg args: Any?) {
    // The method name goes first in the array, followed by the spread arguments, all under one
    // fixed tag for this file.
    LogInjectManager.info("Inject_AllaDorUserOperaFetcher", arrayOf<Any?>(this, *args))
}

/**
 * It implements EventCompat so that onEventBind can pass this instance to the event binder.
 */
internal class AllaDorUserOperaFetcher : BaseUserOperaFetcher(), EventCompat {

    /**
     * The binder is created on the first bind and reused on later attach cycles. Unbinding checks
     * isInitialized, so a detach before any attach does not throw.
     */
    private lateinit var eventBinder: EventBinder

    /**
     * The first row does not depend on game state: it is always these five views, in this order,
     * with the mic view first.
     */
    override suspend fun fetchOperaData(): List<View> {
        "fetchRowOne".injectLog()
        return mutableListOf<View>().apply {
            add(obtainMicView())
            add(obtainOperaView(AllaDorJoinView::class.java))
            add(obtainOperaView(AllaDorGuestOffLineView::class.java))
            add(obtainOperaView(LoveOfflineLiveView::class.java))
            add(obtainOperaView(MeltaVoView::class.java))
        }
    }

    override suspend fun fetchOperaState(): List<View> {
        "fetchRowTwo".injectLog()
        // The result can be an empty list when the current user and game type do not qualify.
        return buildOperaViews()
    }

    override fun onAttach(delegate: IUserOperaDelegate) {
        "onAttach".injectLog(delegate)
        super.onAttach(delegate)
        // Binding runs after the base class has handled the delegate, so events arrive only once
        // that attach work is done.
        onEventBind()
    }

    override fun onDetach() {
        "onDetach".injectLog()
        super.onDetach()
        // Unbinding happens after the base detach and is a no-op if binding never happened.
        onEventUnBind()
    }

    override fun getOperaType(): String {
        "type".injectLog()
        // The class's simple name doubles as the log tag in the event handlers below.
        return AllaDorUserOperaFetcher::class.java.simpleName
    }

    fun onAllaDorStatusChange(args: AllaDorStatusChangeEventArgs) {
        "onAllaDorStatusChange".injectLog(args)
        Logger.info(getOperaType(), "onAllaDorStatusChange ${args.newStatus} ")
        // getDelegate() is nullable, so an event that arrives while nothing is attached does
        // nothing.
        getDelegate()?.reload()
    }

    fun onLeftCompereChanged(eventArgs: GameCenterKeyInfoEventArgs?) {
        "onLeftCompereChanged".injectLog(eventArgs)
        Logger.info(getOperaType(), "onLeftCompereChanged $eventArgs")
        // A null eventArgs is only logged; it still triggers a reload.
        getDelegate()?.reload()
    }

    private fun buildOperaViews(): MutableList<View> {
        "getFightActionInState".injectLog()
        val views = mutableListOf<View>()
        // Both flags are nullable Booleans. A missing GameCenterModel yields null, and the check
        // below treats null the same as false.
        val isCompere = LoveModelManager.getModel2(GameCenterModel::class.java)?.isSubSessionActive
        val isGameType7 = LoveModelManager.getModel2(GameCenterModel::class.java)?.isGameType7
        // A missing AllaDorModel2 is treated as status 0.
        val status = LoveModelManager.getModel2(AllaDorModel2::class.java)?.gameStatus ?: 0
        Logger.debug("GarraTiaComponent", "onLeftCompereChanged isCompere:$isCompere $isGameType7 ")
        // Both flags must be exactly true. For example, isCompere true with isGameType7 null gives
        // an empty second row.
        if (isCompere != true || isGameType7 != true) {
            return views
        }
        // The when yields the final view, and statuses 2 to 4 add extra views ahead of it. For
        // example, status 2 gives [OverTime, Surrender, Fight], and status 3 gives
        // [PunishmentOnceMore, Rematch]. Any status outside 0 to 4 returns an empty list.
        val view = when (status) {
            0 -> {
                obtainOperaView(FenreNiaFightView::class.java).apply {
                    text.text = "开始匹配"
                }
            }
            1 -> {
                obtainOperaView(FenreNiaFightView::class.java).apply {
                    text.text = "匹配设置"
                }
            }
            2 -> {
                views.add(obtainOperaView(AllaDorOverTimeView::class.java))
                views.add(obtainOperaView(AllaDorSurrenderView::class.java))
                obtainOperaView(FenreNiaFightView::class.java).apply {
                    text.text = "断开连麦"
                }
            }
            3 -> {
                views.add(obtainOperaView(AllaDorPunishmentOnceMoreView::class.java))
                obtainOperaView(AllaDorRematchView::class.java)
            }
            4 -> {
                views.add(obtainOperaView(AllaDorOnceMoreView::class.java))
                obtainOperaView(AllaDorRematchView::class.java)
            }
            else -> return views
        }
        // Appending last keeps the main action view after any status-specific extras.
        views.add(view)
        return views
    }

    override fun onEventBind() {
        "onEventBind".injectLog()
        // Reusing an existing binder avoids creating a new proxy on each attach.
        if (!::eventBinder.isInitialized) {
            eventBinder = PluginEventProxy()
        }
        eventBinder.bindEvent(this)
    }

    override fun onEventUnBind() {
        "onEventUnBind".injectLog()
        if (::eventBinder.isInitialized) {
            // It only unbinds when a binder exists; the instance is kept so a later bind can reuse
            // it.
            eventBinder.unBindEvent()
        }
    }
}
