/*
 * Gives application-wide models the APP lifecycle: each call to getLifeCycleProvider asks
 * LifeCycleProviderFactory for a provider of type APP.
 */
package app.plugin2

import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import lifecycle.LifeCycleProviderFactory

/**
 * 应用级别的model，使用 APP 生命周期
 */
open class AppModel : BaseModel() {
    override fun getLifeCycleProvider(): LifeCycleProvider =
        LifeCycleProviderFactory.create(LifeCycleProviderType.APP)
}
