/*
 * Menu entry whose icon and label come from a FenreNiaFightAction's data. A click runs that action
 * on the delegate's activity and dismisses the delegate's target only when the action reports that
 * it has finished. doLogic shows the entry only when isLoginUserAsCompere() is true.
 */
package com.cydemex.dreamer.usercontrol.views

import com.yy.dreamer.bottomsheet.DismissCallback
import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.visibleIf
import com.yy.peiwan.util.KtExtentionsUtil
import com.cydemex.dreamer.room.menu.FenreNiaFightAction
import com.cydemex.dreamer.usercontrol.views.engagement.BaseEngagementOperaView

class FenreNiaFightView(context: Context) : BaseEngagementOperaView(context) {

    init {
        val action = FenreNiaFightAction()
        KtExtentionsUtil.loadImage(getIcon(), action.data.imageUrl)
        getText().text = action.data.menuName

        setOnClickListener {
            LogInjectManager.info("Inject_FenreNiaFightView", arrayOf<Any?>("_init_\$lambda-1", this, action, it))
            // With no delegate or no activity, the click does nothing.
            getDelegate()?.provideActivity()?.let { activity ->
                action.onClick(activity, activity.supportFragmentManager, object : DismissCallback {
                    override fun onClickFinished(userUpdated: Boolean) {
                        LogInjectManager.info("Inject_FenreNiaFightView\$1\$1\$1", arrayOf<Any?>("onClickFinished", userUpdated))
                        getDelegate()?.dismissTarget()
                    }
                })
            }
        }

        // Runs once at creation, before any delegate is attached; the owning fetcher runs it again
        // after attaching.
        doLogic()
    }

    override fun doLogic() {
        LogInjectManager.info("Inject_FenreNiaFightView", arrayOf<Any?>("doLogic"))
        visibleIf(isLoginUserAsCompere())
    }

}
