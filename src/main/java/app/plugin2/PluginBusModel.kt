/*
 * An APP-lifecycle model that registers a LoveModelPublisher service on the global event bus when
 * constructed, binds its event proxy and posts one ProjectEvent on create, and unbinds on destroy.
 */
package app.plugin2

import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.globalEventBus

/**
 * 注册事件服务，创建时发出 ProjectEvent
 */
class PluginBusModel() : AppModel(),EventCompat {
    private val tag = "PluginBusModel"

    init {
        // The returned instance is discarded; only the call itself happens here.
        LoveModelBus.INSTANCE.get()
        globalEventBus.registerService(LoveModelPublisher())
    }

    fun onDefaultEvent(evt: ProjectEvent) {
        logger?.warn(tag,"onDefault")
    }

    private var binder:EventBinder? =null
    override fun onCreate() {
        super.onCreate()
        onEventBind()

        //创建时发出默认事件
        eventBus?.post(ProjectEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventBind() {
        // The proxy is made once and kept, because unbinding leaves it set, so later binds reuse
        // it.
        if (binder==null){
            binder =ProjectEventProxy()
        }
        binder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        binder?.unBindEvent()
    }


}
