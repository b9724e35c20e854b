/*
 * Connects PublessModel to the RxBus channel-join event. bindEvent stores the target and
 * subscribes, and projectEventConsume forwards each matching event to onChannelChangeFolder while
 * the invoke flag is set.
 */
package com.duowan.yylove.basemodel

import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `PublessModel$$EventBinder` : EventProxy<PublessModel>() {
    override fun projectEventConsume(arg: Any?) {
        if (invoke.get()) {
            if (arg is OnJoinChannelSuccess_EventArgs) {
                target.onChannelChangeFolder(arg)
            }
        }
    }

    override fun bindEvent(target: Any?) {
        // compareAndSet makes repeat binds do nothing while the flag stays true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as PublessModel?

            mSniperDisposableList.add(RxBus.getDefault().register(OnJoinChannelSuccess_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
        }
    }
}
