/*
 * Base for application-scoped models: it overrides only the lifecycle provider, returning the
 * factory's APP-type provider, and inherits all other behaviour from AbsModel.
 */
package com.duowan.yylove.bizmodel.basemodel

import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.AbsModel
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent

open class AppModel : AbsModel() {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)
    }
}
