/*
 * Connects RxBus AppProtect_Model_Changed_Event events to
 * NewHomeFragment.onAppProtectModelChanged. bindEvent registers the subscription, and
 * projectEventConsume forwards matching events while the invoke flag is set.
 */
package com.duowan.cydemex.home

import com.duowan.yylove.AppProtect_Model_Changed_Event
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

open class `NewHomeFragment$$EventBinder` : EventProxy<NewHomeFragment>() {
    override fun projectEventConsume(arg: Any?) {
        // Events of other types, or events arriving while invoke is false, are dropped.
        if (invoke.get() && arg is AppProtect_Model_Changed_Event) {
            target.onAppProtectModelChanged(arg)
            return;
        }
    }

    override fun bindEvent(target: Any?) {
        // Because of compareAndSet, only the first call on a binder instance stores the target and
        // registers the subscription. Later calls do nothing.
        if (invoke.compareAndSet(false,true)) {
        this.target = target as NewHomeFragment?;
        mSniperDisposableList.add(RxBus.getDefault().register<AppProtect_Model_Changed_Event>(AppProtect_Model_Changed_Event::class.java, true).subscribe(mProjectConsumer));
        }
    }


}
