/*
 * Base for models tied to the current channel: it combines the uri-keyed protobuf sending of
 * UriSvcModel with a lifecycle provider taken from the factory for the CHANNEL type.
 */
package com.duowan.yylove.bizmodel.basemodel

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent

/**
 * 描述 生命周期绑定当前频道
 */

abstract class ChannelModel : UriSvcModel() {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL)
    }
}
