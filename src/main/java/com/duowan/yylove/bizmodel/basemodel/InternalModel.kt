/*
 * Base for internally scoped models, matching AppModel except that the lifecycle provider it
 * returns is the factory's INTERNAL-type provider; all else comes from AbsModel.
 */
package com.duowan.yylove.bizmodel.basemodel

import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.AbsModel
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent

open class InternalModel : AbsModel() {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.INTERNAL)
    }

}
