/*
 * Supplies the views for a user-operation panel whose content does not depend on any model state
 * or events. The first row is a fixed list of six views, and the second row is a single
 * FenreNiaFightView with a fixed label. Each entry point first records its name through injectLog.
 */
package app.plugin

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher
import com.cydemex.dreamer.usercontrol.views.MeltaVoView
import com.cydemex.dreamer.usercontrol.views.FenreNiaFightView
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.cydemex.dreamer.usercontrol.views.engagement.EngagementCandidateEnterView
import com.cydemex.dreamer.usercontrol.views.engagement.EngagementGuestOffLineView
import com.cydemex.dreamer.usercontrol.views.engagement.EngagementJoinView

import android.view.View

// Writes the method name and its arguments to the injected call log
private fun String.injectLog(vararg args: Any?) {
    // The method name goes first in the array, followed by the spread arguments, all under one
    // fixed tag for this file.
    LogInjectManager.info("Inject_EngagementUserOperaFetcher", arrayOf<Any?>(this, *args))
}

internal class EngagementUserOperaFetcher: BaseUserOperaFetcher() {
    /**
     * The order is always the same: the mic view first and the candidate-enter view last.
     */
    override suspend fun fetchOperaData() = mutableListOf<View>().apply {
        "fetchRowOne".injectLog()
        add(obtainMicView())
        add(obtainOperaView(EngagementJoinView::class.java))
        add(obtainOperaView(EngagementGuestOffLineView::class.java))
        add(obtainOperaView(LoveOfflineLiveView::class.java))
        add(obtainOperaView(MeltaVoView::class.java))
        add(obtainOperaView(EngagementCandidateEnterView::class.java))
    }

    override suspend fun fetchOperaState(): List<View> {
        "fetchRowTwo".injectLog()
        // The fight view's label is overwritten on every call, and the view is then wrapped in a
        // one-element list.
        return obtainOperaView(FenreNiaFightView::class.java).apply {
            text.text = "乱斗"
        }.let { mutableListOf(it) }
    }

    override fun getOperaType(): String {
        "type".injectLog()
        return EngagementUserOperaFetcher::class.java.simpleName
    }
}
