/*
 * Base for channel models that use the channel lifecycle provider and register themselves as data
 * receive listeners on create. They unregister on destroy. If dataChannelModel is null, both calls
 * are skipped without error.
 */
package com.yy.android.yyloveplaysdk.modelbase

import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import datachannel.EntJsonListener
import lifecycle.LifeCycleProviderFactory

/**
 * 此类描述的是频道内使用的Mode, 会增加数据通道监听
 */
abstract class BaseChannelModel : BaseModel(), EntJsonListener {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration follows super.onCreate, so base setup has already run before any data can
        // arrive.
        modelManager.dataChannelModel?.addEntDataRecvListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        modelManager.dataChannelModel?.removeEntDataRecvListener(this)
    }
}
