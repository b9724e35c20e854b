/*
 * Connects bus events to a RssManagerFragment. The first bindEvent call sets invoke, stores the
 * target and subscribes mProjectConsumer to two event types on the default RxBus. Later calls do
 * nothing while invoke stays true. projectEventConsume casts each event it receives and calls the
 * matching fragment handler.
 */
package com.duowan.cydemex.misc.fragment;

import com.duowan.cydemex.common.event.OnShowLoading_EventArgs;
import com.ixrozo.model.event.Get_CompereInfoList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RssManagerFragment$$EventBinder extends EventProxy<RssManagerFragment> {
    @Override
    public void projectEventConsume(Object event) {
        // Events are dropped unless bindEvent has set invoke. The two instanceof checks are
        // independent, so each event type reaches only its own handler.
        if (invoke.get()) {

            if (event instanceof Get_CompereInfoList_EventArgs) {
                target.onCompereListReceive(((Get_CompereInfoList_EventArgs) event));
            }
            if (event instanceof OnShowLoading_EventArgs) {
                target.onShowLoading(((OnShowLoading_EventArgs) event));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = (RssManagerFragment) target;
            // Each subscription's disposable is kept in mSniperDisposableList next to the other,
            // so both belong to this binder.
            mSniperDisposableList.add(RxBus.getDefault().register(Get_CompereInfoList_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnShowLoading_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
