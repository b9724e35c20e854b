/*
 * Implements a no-argument callback that closes a view. When the view's delegate supplies an
 * activity and the login check passes, it hands the registered SeatStateProvider to a notNull
 * block, which reports statistic 0065 and reads networkName. It then dismisses through the
 * delegate.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight

import app.seat.SeatStateProvider
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry

/**
 * 放弃排麦，然后关闭
 */
class GuestOffLineDismissAction(private val view: NewMidaTiaGuestOffLineView) : Function0<Unit> {
    override fun invoke() {
        if (view.delegate?.provideActivity() != null) {
            val requireLogin = LovePluginModel.requireLogin(view.delegate?.provideActivity())
            if (requireLogin) {
                ModelRegistry.get<SeatStateProvider>(SeatStateProvider::class.java).notNull { midaTiaModelReceiverProvider ->
                    LovePluginModel.reportStatistic("0065")
                    midaTiaModelReceiverProvider.networkName
                }
            }
        }
        // Dismissal also runs when there is no activity or the login check fails, so any non-null
        // delegate always closes the target.
        view.delegate?.dismissTarget()
    }
}
