/*
 * Brawl menu item backed by a OnceMoreAction created once per view. Its label comes from the
 * action, and a click passes the delegate's activity to the action.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.love.allador.ui.opt.OnceMoreAction

class AllaDorOnceMoreView(context: Context) : BaseAllaDorOperaView(context) {

    private fun handleClick(view: AllaDorOnceMoreView, action: OnceMoreAction, it: View) {
        view.delegate?.provideActivity()?.let { action.onAction(it) }
    }

    init {
        val onceMoreAction = OnceMoreAction()
        // 设置默认数据
        text.text = onceMoreAction.getName()
        icon.setImageResource(R.drawable.cydemex_once_more)

        setOnClickListener {
            handleClick(this, onceMoreAction, it)
        }
    }

    /**
     * Nothing here depends on room state, so refreshes leave the item unchanged.
     */
    override fun doLogic() {
    }
}
