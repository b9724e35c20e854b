/*
 * Brawl menu item backed by an OverTimeAction created once per view. Its label comes from the
 * action, and a click passes the delegate's activity to the action.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.love.allador.ui.opt.OverTimeAction

class AllaDorOverTimeView(context: Context) : BaseAllaDorOperaView(context) {

    private fun handleClick(view: AllaDorOverTimeView, action: OverTimeAction, it: View) {
        view.delegate?.provideActivity()?.let { action.onAction(it) }
    }

    init {
        val overTimeAction = OverTimeAction()
        // 设置默认数据
        text.text = overTimeAction.getName()
        icon.setImageResource(R.drawable.cydemex_over_time)

        setOnClickListener {
            handleClick(this, overTimeAction, it)
        }
    }

    /**
     * Nothing here depends on room state, so refreshes leave the item unchanged.
     */
    override fun doLogic() {
    }
}
