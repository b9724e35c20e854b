/*
 * Event bus service whose post forwards every event, null included, to
 * LoveModelBus.INSTANCE.get().
 */
package com.duowan.yylove.bizmodel.basemodel

import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.yyloveplaysdk.modelbase.services.EventBusService

class PluginBusService : EventBusService() {

    override fun post(event: Any?) {
        LoveModelBus.INSTANCE.get().post(event)
    }
}
