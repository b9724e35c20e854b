/*
 * Chooses how the media SDK attaches incoming video streams to render views, based on the current
 * live template. onMediaSdkReady selects one of two strategies. The template-change and
 * stream-arrival bus handlers call it again, so the choice is re-applied each time. Each strategy
 * installs a callback through MediaWatchApi.setStreamsBindViewsLogic that matches views to streams
 * by the compereInfo uid, then calls bindVideoInNeed. The nested EventBinder subscribes to RxBus
 * for the two event types and forwards them to the handlers while it is bound.
 */
package com.duowan.cydemex.engagement

import com.duowan.cydemex.LiveTemplateManager.INSTANCE as LiveTemplateManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify
import com.duowan.cydemex.vl.VLModel
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApiCallback
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.androidlib.util.notification.NotificationCenter

class MediaWatchModel : VLModel(),MediaWatchApiCallback.MediaSdkReady, EventCompat {

    val TAG="MediaWatchModel"

    /**
     * Registers with NotificationCenter first, then subscribes the bus handlers through
     * onEventBind.
     */
    override fun onCreate() {
        super.onCreate()
        NotificationCenter.addObserver(this)
        onEventBind()
    }

    /**
     * Each call replaces the installed bind logic. The two-view strategy runs when either template
     * check is true; any other template uses the single-view strategy.
     */
    override fun onMediaSdkReady() {
        if(LiveTemplateManager.isAllaDorTemplate() || LiveTemplateManager.isMidaTiaTemplate()){
            processRenteNexBindStrategy()
        }else{
            processOneVideoBindStrategy()
        }
    }

    /**
     * The template decides which strategy applies, so a template change re-runs the selection.
     */
    @BusEvent(scheduler = 2)
    fun onLiveTemplateChanged(eventArgs: GrabLoveTypeChangeNotify) {
        MLog.debug(TAG,"onLiveTemplateChanged")
        onMediaSdkReady()
    }

    /**
     * Re-applies the current strategy so that a newly arrived stream gets matched to a view.
     */
    @BusEvent
    fun onVideoStreamArrive(args: MediaWatchApi_onVideoStreamArrived_EventArgs) {
        MLog.debug(TAG,"onVideoStreamArrive isFight="+LiveTemplateManager.isAllaDorTemplate())
        onMediaSdkReady()
    }

    /**
     * Reads compereInfo from EngagementModel. If it is null, the installed logic just returns
     * false; otherwise only the first view is kept for the compere's stream.
     */
    private fun processOneVideoBindStrategy(){
        val info = getModel<EngagementModel>(EngagementModel::class.java)?.getKeyInfo()?.compereInfo
        MLog.info(TAG,"processOneVideoBindStrategy info:"+info)
        if (info != null) {
            MediaWatchApi.setStreamsBindViewsLogic { videoRenderViews, streamInfos ->
                if(videoRenderViews.size > 0){
                    val view = videoRenderViews.get(0)
                    MLog.debug(TAG,"processOneVideoBindStrategy view="+view)
                    if(view.isBinded){
                        // View 0 is rebound only when it has no stream or a stream for another
                        // uid. A view already showing the compere's stream is left alone.
                        if(view.streamInfo == null || view.streamInfo.streamToUid != info.uid){
                            MediaWatchApi.unbindViewWithStream(view)
                            // Every stream whose streamToUid matches is passed to
                            // bindVideoWithStream for the same view; with no match, the view stays
                            // unbound.
                            val allinfo = streamInfos.filter { it.streamToUid == info.uid }
                            allinfo.forEach {
                                MediaWatchApi.bindVideoWithStream(view,it)
                            }
                        }
                    }else{
                        val allinfo = streamInfos.filter { it.streamToUid == info.uid }
                        allinfo.forEach {
                            MediaWatchApi.bindVideoWithStream(view,it)
                        }
                    }

                    //只保证主播的流就行  其他的直接去掉
                    if(videoRenderViews.size>1){
                        // Only view 1 is unbound here; views at index 2 and above are not touched.
                        val view = videoRenderViews.get(1)
                        MediaWatchApi.unbindViewWithStream(view)
                    }

                }
                // Returns true whenever compereInfo was present, even if the view list is empty.
                true
            }
        }else{
            MediaWatchApi.setStreamsBindViewsLogic { videoRenderViews, streamInfos ->
                false
            }
        }

        // Runs in both branches, after the logic has been installed.
        MediaWatchApi.bindVideoInNeed()
    }

    //保证0 一直为主播 即可
    private fun processRenteNexBindStrategy(){
        // When compereInfo is null, no new logic is installed, but bindVideoInNeed below still
        // runs.
        getModel<EngagementModel>(EngagementModel::class.java)
                ?.getKeyInfo()
                ?.compereInfo
                ?.also { info ->
            MediaWatchApi.setStreamsBindViewsLogic { videoRenderViews, streamInfos ->
                 videoRenderViews.forEachIndexed { index, view ->
                     MLog.debug(TAG,"processRenteNexBindStrategy index="+index+",view="+view)
                    // View 0 follows the same rule as the single-view strategy.
                    if(index == 0){ //只保证 0 一直是主播  需要处理1
                        if(view.isBinded){
                            if(view.streamInfo == null || view.streamInfo.streamToUid != info.uid){
                                MediaWatchApi.unbindViewWithStream(view)
                                val allinfo = streamInfos.filter { it.streamToUid == info.uid }
                                allinfo.forEach {
                                    MediaWatchApi.bindVideoWithStream(view,it)
                                }
                            }
                        }else{
                            val allinfo = streamInfos.filter { it.streamToUid == info.uid }
                            allinfo.forEach {
                                MediaWatchApi.bindVideoWithStream(view,it)
                            }
                        }

                    }else if(index == 1){
                        if(view.isBinded){
                            // View 1 is rebound only when it currently shows the compere's stream.
                            // If it is bound to any other stream, it is kept as is.
                            if(view.streamInfo  != null && view.streamInfo.streamToUid == info.uid){
                                MediaWatchApi.unbindViewWithStream(view)
                                // Each stream not belonging to the compere uid is bound to view 1,
                                // for example a second participant's stream.
                                val allinfo = streamInfos.filter { it.streamToUid != info.uid }
                                allinfo.forEach {
                                    MediaWatchApi.bindVideoWithStream(view,it)
                                }
                            }
                        }else{
                            val allinfo = streamInfos.filter { it.streamToUid != info.uid }
                            allinfo.forEach {
                                MediaWatchApi.bindVideoWithStream(view,it)
                            }
                        }

                    }

                 }
                // Views past index 1 are iterated but never changed.
                true
            }
        }

        MediaWatchApi.bindVideoInNeed()
    }


    /**
     * Created lazily and reused across bind and unbind cycles, because onEventUnBind does not
     * clear it.
     */
    private var mMediaWatchModelSniperEventBinder: MediaWatchModel.EventBinder? = null
    override fun onEventBind() {
        if (mMediaWatchModelSniperEventBinder == null) {
            mMediaWatchModelSniperEventBinder = MediaWatchModel.EventBinder()
        }
        // Calling this repeatedly is harmless: bindEvent only subscribes when its invoke flag
        // flips from false to true.
        mMediaWatchModelSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (mMediaWatchModelSniperEventBinder != null) {
            mMediaWatchModelSniperEventBinder!!.unBindEvent()
        }
    }
    class EventBinder : EventProxy<MediaWatchModel>() {
        override fun projectEventConsume(`object`: Any?) {
            // Events are forwarded only while the invoke flag is set by bindEvent.
            if (invoke.get()) {
                // The two checks are independent, so each event type reaches its own handler.
                if (`object` is GrabLoveTypeChangeNotify) {
                    target.onLiveTemplateChanged(`object`)
                }
                if (`object` is MediaWatchApi_onVideoStreamArrived_EventArgs) {
                    target.onVideoStreamArrive(`object`)
                }
            }
        }

        override fun bindEvent(target: Any?) {
            // compareAndSet makes sure the two RxBus subscriptions are added only once per bind.
            if (invoke.compareAndSet(false, true)) {
                this.target = target as MediaWatchModel?
                mSniperDisposableList.add(RxBus.getDefault()
                        .register(GrabLoveTypeChangeNotify::class.java, true)
                        .subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(MediaWatchApi_onVideoStreamArrived_EventArgs::class.java, true).subscribe(mProjectConsumer))
            }
        }
    }
}
