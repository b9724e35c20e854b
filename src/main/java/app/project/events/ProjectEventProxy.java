/*
 * Forwards SlotInfo events to a MultiLoveAuthorityCore's onRealNameVerifyStatus. Unlike the plugin
 * proxies, it subscribes to EventBus.getDefault() through the inherited project consumer instead
 * of looking up a plugin bus. bindTarget binds once, and projectEventConsume forwards events only
 * while bound.
 */
package app.project.events;

import app.gameapi.SlotInfo;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class ProjectEventProxy
        extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        bindTarget((MultiLoveAuthorityCore) target);
    }

    public void bindTarget(MultiLoveAuthorityCore target) {
        // A second bind is ignored and the first target is kept.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(
                    EventBus.getDefault().register(SlotInfo.class, true)
                            .subscribe(this.mProjectConsumer));

        }
    }

    public void projectEventConsume(Object event) {
        // Events that arrive before binding are dropped.
        if (this.invoke.get()) {
            if (event instanceof SlotInfo) {
                ((MultiLoveAuthorityCore) this.target).onRealNameVerifyStatus((SlotInfo) event);
            }
        }
    }
}
