/*
 * Shows a menu entry only to the compere. Tapping it posts a visibility event on the plugin bus
 * and then dismisses the menu. doLogic sets visibility and the click handler together, and init
 * calls it once so the first state matches the user's role.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import eventargs.VisibilityEventArgs

class EngagementCandidateEnterView(context: Context): BaseEngagementOperaView(context) {
    init {
        icon.setImageResource(R.drawable.cydemex_candidate_enter_menu)
        text.text = "候场嘉宾"
        doLogic()
    }

    override fun doLogic() {
        if (isLoginUserAsCompere()) {
            visibility = View.VISIBLE
            setOnClickListener {
                (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                    VisibilityEventArgs(
                        true,
                    )
                )
                // The event is posted even when no delegate is attached. Only the dismissal is
                // skipped.
                delegate?.dismissTarget()
            }
        } else {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }
}
