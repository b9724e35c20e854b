/*
 * Operation view for surrender. It takes its label and icon from a SurrenderAction and, when
 * clicked, passes the delegate's activity to that action. Without a delegate or an activity, the
 * click does nothing, and doLogic only logs.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.love.allador.ui.opt.SurrenderAction

class AllaDorSurrenderView(context: Context) : BaseAllaDorOperaView(context) {
    private val action = SurrenderAction()
    init {
        text.text = action.getName()
        icon.setImageResource(R.drawable.cydemex_surrender)
        setOnClickListener { clickedView ->
            LogInjectManager.info("Inject_AllaDorSurrenderView", arrayOf<Any?>("_init_\$lambda-1", this, action, clickedView))
            delegate?.provideActivity()?.let {
                action.onAction(it)
            }
        }

    }

    override fun doLogic() {
        LogInjectManager.info("Inject_AllaDorSurrenderView", arrayOf<Any?>("doLogic"))
    }

}
