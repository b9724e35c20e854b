/*
 * Routes ProjectEvent instances from the default EventBus to a PluginBusModel's onDefaultEvent.
 * bindTarget runs its body at most once while the invoke flag is false: it stores the target and
 * subscribes mProjectConsumer, keeping the subscription in mSniperDisposableList.
 */
package app.plugin2;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * @className: ProjectEventProxy
 * @classDescription: 项目事件代理类
 */
public class ProjectEventProxy extends EventProxy<PluginBusModel> {

    @Override
    public void bindEvent(Object obj) {
        bindTarget((PluginBusModel) obj);
    }

    public void bindTarget(PluginBusModel target) {
        // compareAndSet makes a second bind a no-op, so the first target stays in place.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().register(ProjectEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    public void projectEventConsume(Object object) {
        // Objects that arrive while the proxy is not bound are dropped, which keeps target from
        // being used before it is set.
        if (invoke.get()) {
            if (object instanceof ProjectEvent) {
                ProjectEvent event = (ProjectEvent) object;
                target.onDefaultEvent(event);
            }
        }
    }
}
