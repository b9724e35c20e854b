/*
 * Disconnect button for the main guest in a team fight, shown only when isMainGuest holds. After a
 * confirm dialog it sends the same report code and reqLeaveSeat call that DuoMidaTiaJoinPresenter
 * uses for a waiting user.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight

import com.cydemex.dreamer.usercontrol.views.showConfirmDialog
import android.content.Context

import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.visibleIf
import com.cydemex.dreamer.usercontrol.views.midatia.BaseMidaTiaOperaView
import love.midatia.MidaTiaModel

/**
 * 主备嘉宾断线按钮。
 *
 */
class NewMidaTiaGuestOffLineView(context: Context) : BaseMidaTiaOperaView(context) {

    init {
        icon.setImageResource(R.drawable.cydemex_love_off_line)
        text.text = "断开连线"
        setOnClickListener {
            // No dialog is shown when no delegate is attached.
            delegate?.let {
                // On confirm, the leave request goes out only when an Activity exists, login
                // passes and MidaTiaModel is available.
                it.showConfirmDialog("确认退出团战", true, {
                    if (delegate?.provideActivity() != null) {
                        if (CydeMexPluginModel.checkAndShowLogin(delegate?.provideActivity())) {
                            LoveModelManager.getOptionalModel(MidaTiaModel::class.java).notNull<Any> {
                                CydeMexPluginModel.reportTimesEvent("0065")
                                it.reqLeaveSeat()
                            }
                        }
                    }
                    // Runs after every confirm, whether or not the leave request was sent.
                    delegate?.dismissTarget()
                })
            }
        }
        // Sets visibility once at construction; later changes to isMainGuest show only when
        // doLogic is called again.
        doLogic()
    }

    override fun doLogic() {
        // 条件满足时显示，否则隐藏
        this.visibleIf {
            isMainGuest
        }
    }

}
