/*
 * App-scoped model that, when constructed, calls LoveModelBus.get() and registers a
 * PluginBusService with LoveModelManager. On creation it subscribes itself to DefaultEvent on the
 * default RxBus, then posts one DefaultEvent through eventBusService when that service is present.
 * A nested EventProxy subclass holds the subscription and routes each received DefaultEvent to
 * onDefault, which only logs. Binding happens in onCreate and unbinding in onDestroy, so events
 * reach onDefault only between those two calls.
 */
package com.duowan.yylove.bizmodel.basemodel

import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus

/**
 * 描述 注册LoveModelBus对应的事件服务
 */
class PluginBusModel : AppModel(), EventCompat {

    private var mPluginBusModelSniperEventBinder: EventBinder? = null

    private val TAG = "PluginBusModel"

    init {
        LoveModelBus.get()
        LoveModelManager.getInstance().registerService(PluginBusService())
    }

    override fun onCreate() {
        super.onCreate()
        onEventBind()
        eventBusService?.post(DefaultEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
    }

    @BusEvent
    fun onDefault(evt: DefaultEvent) {
        logger?.info(TAG, "onDefault")
    }

    override fun onEventBind() {
        // The binder is created the first time and reused on every later bind.
        if (mPluginBusModelSniperEventBinder == null) {
            mPluginBusModelSniperEventBinder = PluginBusModelEventBinder()
        }
        mPluginBusModelSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        mPluginBusModelSniperEventBinder?.unBindEvent()
    }

    class PluginBusModelEventBinder : EventProxy<PluginBusModel>() {
        override fun projectEventConsume(event: Any?) {
            if (invoke.get() && event != null) {
                when (event) {
                    is DefaultEvent -> target.onDefault(event)
                }
            }
        }

        override fun bindEvent(target: Any) {
            // compareAndSet makes repeated bindEvent calls subscribe only once.
            if (invoke.compareAndSet(false, true)) {
                this.target = target as PluginBusModel
                mSniperDisposableList.add(RxBus.getDefault().register(DefaultEvent::class.java, true).subscribe(mProjectConsumer))
            }
        }
    }

}
