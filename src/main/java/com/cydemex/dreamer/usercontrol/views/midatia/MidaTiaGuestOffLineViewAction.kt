/*
 * Click handler for the offline-guest view. When an activity exists and requireLogin returns true,
 * it reports a statistic and leaves the seat through the engagement model.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry

internal class MidaTiaGuestOffLineViewAction(private val view: MidaTiaGuestOffLineView) :
    Function0<Unit> {
    override fun invoke() {
        if (view.delegate?.provideActivity() != null && LovePluginModel.requireLogin(view.delegate?.provideActivity())) {
            ModelRegistry.get(
                LoveEngagementModel::class.java
            ).notNull {
                LovePluginModel.reportStatistic("0065")
                it.quitSeat()
            }
        }
        // Dismissal runs in every case, including when there is no activity or the login check
        // fails.
        view.delegate?.dismissTarget()
    }
}
