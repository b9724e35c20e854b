/*
 * A no-argument callback: when the view's delegate supplies an activity and the login check
 * passes, it sets the registered AllaDorModel2's status to 2. Either way, it then asks the
 * delegate to dismiss its target.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry

internal class AllaDorGuestOffLineViewAction(private val view: AllaDorGuestOffLineView) : () -> Unit {

    override fun invoke() {
        view.delegate()?.provideActivity()?.let {
            if (LovePluginModel.requireLogin(view.delegate()?.provideActivity())) {
                ModelRegistry.optional(AllaDorModel2::class.java)
                        .notNull {
                            it.status = 2
                        }
            }
        }
        view.delegate()?.dismissTarget()
    }
}
