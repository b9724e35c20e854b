/*
 * Forwards each posted event to the bus from LoveModelBus.INSTANCE, overriding EventDispatcher's
 * post without calling super.
 */
package app.plugin2;

import com.duowan.yylovemodel.LoveModelBus;

import services.EventDispatcher;

/**
 * @className: LoveModelPublisher
 * @classDescription: 事件发布代理
 */
public final class LoveModelPublisher extends EventDispatcher {
    @Override
    public void post(Object event) {
        LoveModelBus.INSTANCE.get().post(event);
    }
}
