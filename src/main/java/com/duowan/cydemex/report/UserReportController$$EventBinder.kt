/*
 * Routes two bus event types to a UserReportController. bindEvent registers RxBus subscriptions
 * for message-history results and report responses, both feeding one shared consumer.
 * projectEventConsume then hands each arriving event to the matching handler on the target, and
 * the invoke flag gates both binding and delivery.
 */
package com.duowan.cydemex.report


import com.duowan.yylove.report.IReport_ReportUserResp_Event
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnGetMessageBack_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

open class `UserReportController$$EventBinder` : EventProxy<UserReportController>() {

    override fun bindEvent(target: Any) {
        // While the flag stays true, later calls skip registration, so the same subscriptions are
        // not added a second time.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as UserReportController
            mSniperDisposableList.run {
                add(RxBus.getDefault().register(MsgRepositoryCallback_OnGetMessageBack_EventArgs::class.java, true)
                    .subscribe(this@`UserReportController$$EventBinder`.mProjectConsumer))
                add(RxBus.getDefault().register(IReport_ReportUserResp_Event::class.java, true)
                    .subscribe(this@`UserReportController$$EventBinder`.mProjectConsumer))
            }
        }
    }

    override fun projectEventConsume(eventArgs: Any?) {
        // Events that arrive while the flag is false are dropped.
        if (this.invoke.get()) {
            if (eventArgs is MsgRepositoryCallback_OnGetMessageBack_EventArgs) {
                this.target.onGetMessageBack(eventArgs)
            }
            if (eventArgs is IReport_ReportUserResp_Event) {
                this.target.onReportUserResp(eventArgs)
            }
        }
    }
}
