/*
 * Runs as a no-argument function. If an engagement model is registered, it resets the model's
 * state, reports a statistic and sets the current uid to 0. It then asks the view's delegate, if
 * there is one, to dismiss.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry

internal class GuestOffLineDismissAction(private val view: EngagementGuestOffLineView) : () -> Unit {
    override fun invoke() {
        ModelRegistry.getOptional(LoveEngagementModel::class.java).notNull {
            it.resetState()
            LovePluginModel.reportStatistic("0002")
            it.setCurrentUid(0L)
        }

        (EngagementGuestOffLineView.delegateOf(view)?.dismissTarget())
    }
}
