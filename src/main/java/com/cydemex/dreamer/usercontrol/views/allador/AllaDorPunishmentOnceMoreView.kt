/*
 * Brawl menu item backed by a PunishmentOnceMoreAction created once per view. It reuses the
 * once-more icon and takes its label from the action. A click passes the delegate's activity to
 * the action.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.love.allador.ui.opt.PunishmentOnceMoreAction

class AllaDorPunishmentOnceMoreView(context: Context) : BaseAllaDorOperaView(context) {

    private fun handleClick(
        view: AllaDorPunishmentOnceMoreView,
        action: PunishmentOnceMoreAction,
        it: View
    ) {
        view.delegate?.provideActivity()?.let { action.onAction(it) }
    }

    init {
        val onceMoreAction = PunishmentOnceMoreAction()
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
