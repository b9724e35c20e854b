/*
 * Carries the ViewGroup of a shown fight panel; getView logs each read through
 * LogInjectManager.info, then returns that same view.
 */
package app.event.args

import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class FightPanelShowEvent {
    private val view: ViewGroup

    constructor(view: ViewGroup) : super() {
        this.view = view
    }

    fun getView(): ViewGroup {
        LogInjectManager.info("Inject_OnFightPanelShowEventArgs", arrayOf<Any>("getView"))
        return view
    }
}
