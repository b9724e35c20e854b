/*
 * Lets a seated user leave the engagement after confirming. The click handler is set once in init,
 * while doLogic only toggles visibility from isMeOnSeat. On confirmation it sends the leave
 * message, reports an event, resets pendingCompereUid to 0 and dismisses the menu.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import com.cydemex.dreamer.usercontrol.views.showConfirm
import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.ifTrue

class EngagementGuestOffLineView(context: Context): BaseEngagementOperaView(context) {
    init {
        icon.setImageResource(R.drawable.cydemex_love_off_line)
        text.text = "断开连线"
        setOnClickListener {
            delegate?.showConfirm("确认退出约会", true, {
                // If the engagement model is absent, nothing is sent or reported, but the menu is
                // still dismissed.
                LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
                    //发送离开的消息
                    it.sendUserLeaveActivity()
                    CydeMexPluginModel.reportTimesEvent("0002");
                    it.pendingCompereUid = 0
                }
                delegate?.dismissTarget()
            })
        }

        doLogic()
    }

    override fun doLogic() {
        // The view is hidden whenever ifTrue yields null. The block returns this, so a true seat
        // state keeps it visible.
        if (isMeOnSeat.ifTrue {
                visibility = View.VISIBLE
                this
            } == null) {
            visibility = View.GONE
        }
    }
}
