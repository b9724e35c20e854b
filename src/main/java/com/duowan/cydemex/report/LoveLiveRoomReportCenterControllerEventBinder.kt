/*
 * Routes RxBus events to the controller. bindEvent is guarded by an atomic compare-and-set, so
 * only a call made while unbound stores the target and subscribes to the dialog-open and
 * report-response event types. projectEventConsume forwards each event to the matching controller
 * handler while the flag is set.
 */
package com.duowan.cydemex.report


import com.duowan.yylove.report.IReport_ReportLiveRoomResp_Event
import com.duowan.cydemex.engagement.eventargs.LoveReportDialog_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `LoveLiveRoomReportCenterController$$EventBinder` : EventProxy<LoveLiveRoomReportCenterController>() {
    override fun projectEventConsume(o: Any?) {
        if (invoke.get()) {
            if (o is LoveReportDialog_EventArgs) {
                target.onLoveReportOpenDialog(o)
            }
            if (o is IReport_ReportLiveRoomResp_Event) {
                target.onReportUserResp(o)
            }
        }
    }

    override fun bindEvent(target: Any) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target as LoveLiveRoomReportCenterController
            mSniperDisposableList.add(RxBus.getDefault().register(LoveReportDialog_EventArgs::class.java, true).subscribe(this.mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IReport_ReportLiveRoomResp_Event::class.java, true).subscribe(this.mProjectConsumer))
        }
    }
}
