/*
 * Base for channel-scoped models that send uri-plus-protobuf packets through ProtoSvcModel and get
 * a CHANNEL lifecycle provider from the factory.
 */
package app.plugin2

import app.svc.ProtoSvcModel
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import lifecycle.LifeCycleProviderFactory

/**
 * 频道级别的model，使用 CHANNEL 生命周期
 */
abstract class ChannelModel:ProtoSvcModel() {
    override fun getLifeCycleProvider(): LifeCycleProvider =
        LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
}
