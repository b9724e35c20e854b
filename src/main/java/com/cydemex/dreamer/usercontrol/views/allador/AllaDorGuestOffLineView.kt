/*
 * Menu item for a seated guest to leave the brawl. It is visible only while the user is on a seat.
 * A click asks for confirmation, may leave the activity, and then closes the menu.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import com.cydemex.dreamer.usercontrol.views.showConfirm
import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.whenTrue

class AllaDorGuestOffLineView(context: Context) : BaseAllaDorOperaView(context) {

    private fun handleClick(view: AllaDorGuestOffLineView, it: View) {
        view.delegate?.apply {
            showConfirm("确认退出乱斗", true) {
                if (view.delegate?.provideActivity() != null
                    &&
                    CydeMexPluginModel.checkAndShowLogin(view.delegate?.provideActivity())
                ) {
                    // Leaving needs a current activity and a passed login check. If the model
                    // lookup yields nothing, no leave call is made.
                    LoveModelManager.getOptionalModel(AllaDorModel2::class.java).notNull<Any> {
                            it.leaveAllaDorActivity(2)
                        }
                }
                // This runs after confirmation whether or not the leave call happened, so the menu
                // closes even when the login check fails.
                view.delegate?.dismissTarget()
            }
        }
    }

    init {
        icon.setImageResource(R.drawable.cydemex_love_off_line)
        text.text = "断开连线"

        setOnClickListener {
            handleClick(this, it)
        }

        // 刷新UI
        doLogic()
    }

    override fun doLogic() {
        // 仅在麦上时可见
        isMeOnSeat().whenTrue {
            visibility = View.VISIBLE
            this
        } ?: run { visibility = View.GONE }
    }
}
