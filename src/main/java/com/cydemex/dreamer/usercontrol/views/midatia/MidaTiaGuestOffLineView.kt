/*
 * Shows a "disconnect" button only while the user is on seat. A tap opens a confirmation dialog,
 * and confirming sends a leave request through the engagement model before dismissing the
 * delegate's target.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import com.cydemex.dreamer.usercontrol.views.showConfirmDialog
import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.ifTrue

class MidaTiaGuestOffLineView(
    context: Context
) : BaseMidaTiaOperaView(context) {

    init {
        icon.setImageResource(R.drawable.cydemex_love_off_line)
        text.text = "断开连线"
        setOnClickListener {
            this.delegate?.showConfirmDialog(
                "确认退出团战",
                true
            ) {
                // The leave request is sent only when the delegate provides an activity and the
                // login check passes.
                if (this@MidaTiaGuestOffLineView.delegate?.provideActivity() != null &&
                    CydeMexPluginModel.checkAndShowLogin(this@MidaTiaGuestOffLineView.delegate?.provideActivity())
                ) {
                    LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
                        CydeMexPluginModel.reportTimesEvent("0065")
                        it.sendUserLeaveActivity()
                    }
                }
                // Dismisses the target after confirmation whether or not the leave request was
                // sent.
                this@MidaTiaGuestOffLineView.delegate?.dismissTarget()
            }
        }
        // Called during init so visibility is correct from the start, not only when doLogic is
        // called later.
        doLogic()
    }

    override fun doLogic() {
        this.isMeOnSeat.ifTrue {
            this.visibility = View.VISIBLE
            // The block returns the view, so a non-null result skips the elvis branch. The view is
            // hidden only when ifTrue yields null.
            this
        } ?: run {
            this.visibility = View.GONE
        }
    }
}
