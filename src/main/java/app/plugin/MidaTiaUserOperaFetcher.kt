/*
 * Lists the operation views for this mode. The first row is a fixed set of a mic view followed by
 * four opera views. The second row holds one fight view with a fixed label.
 */
package app.plugin

import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher
import com.cydemex.dreamer.usercontrol.views.MeltaVoView
import com.cydemex.dreamer.usercontrol.views.FenreNiaFightView
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.cydemex.dreamer.usercontrol.views.midatia.MidaTiaGuestOffLineView
import com.cydemex.dreamer.usercontrol.views.midatia.MidaTiaJoinView

class MidaTiaUserOperaFetcher : BaseUserOperaFetcher() {
    override fun getOperaType(): String {
        LogInjectManager.info("Inject_MidaTiaUserOperaFetcher", arrayOf<Any?>("type"))
        // This uses the class literal rather than javaClass, so a subclass would still report this
        // class's simple name.
        return MidaTiaUserOperaFetcher::class.java.getSimpleName()
    }

    override suspend fun fetchOperaData(): List<View?> {
        LogInjectManager.info("Inject_MidaTiaUserOperaFetcher", arrayOf<Any?>("fetchRowOne"))
        // The order is fixed: the mic view always comes first, then the join, guest offline,
        // offline live and MeltaVo views.
        return listOf<View?>(
            obtainMicView(),
            obtainOperaView(MidaTiaJoinView::class.java),
            obtainOperaView(MidaTiaGuestOffLineView::class.java),
            obtainOperaView(LoveOfflineLiveView::class.java),
            obtainOperaView(MeltaVoView::class.java))
    }

    override suspend fun fetchOperaState(): List<View?> {
        LogInjectManager.info("Inject_MidaTiaUserOperaFetcher", arrayOf<Any?>("fetchRowTwo"))
        val midaTiaView = obtainOperaView(FenreNiaFightView::class.java)
        // The label is written again each time the state row is fetched.
        midaTiaView.text.setText("乱斗")
        return listOf<View?>(midaTiaView)
    }
}
