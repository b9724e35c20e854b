/*
 * Base for internal models on top of BaseModel; its only change is returning a factory-made
 * provider of the INTERNAL lifecycle type.
 */
package app.plugin2

import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import lifecycle.LifeCycleProviderFactory

/**
 * 内部model，使用 INTERNAL 生命周期
 */
open class InternalModel:BaseModel() {
    override fun getLifeCycleProvider(): LifeCycleProvider =
        LifeCycleProviderFactory.create(LifeCycleProviderType.INTERNAL)

}
