/*
 * Takes LiveTrace lifecycle callbacks and drives the plugin's live business model from them.
 * onLiveInit binds the model, onStartLive starts its heartbeat, and a successful publish of stream
 * type 2 marks it as publishing. onLiveDeInit releases it and posts
 * LinkReqControlPanelEvent(false) on the plugin bus. onLivePreviewUnLoad removes the link request
 * component, and the remaining callbacks only log.
 */
package com.cydemex.dreamer.live

import app.live.event.LinkReqControlPanelEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventApi
import com.yy.dreamer.plugin.liveanchorapi.LiveTrace
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.dlc.DynamicLoadManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class LiveTraceImpl : LiveTrace {
    override fun stopLive() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("stopLive"))
        Logger.info(TAG, "stopLive callback")
    }

    override fun onLivePreviewUnLoad() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onLivePreviewUnLoad"))
        Logger.info(TAG, "onLivePreviewUnLoad")
        val dlcManager = DynamicLoadManager.getInstance()
        // Removes the TopComponent held in cydemex_link_req_container, then calls submit on the
        // same manager instance.
        dlcManager.removeComponent(TopComponent::class.java, R.id.cydemex_link_req_container)
        dlcManager.submit()
    }

    override fun onInitBeauty() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onInitBeauty"))
        Logger.info(TAG, "onInitBeauty")
    }

    override fun onLiveInit() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onLiveInit"))
        Logger.info(TAG, "onLiveInit")
        // Binding happens at init, before onStartLive starts the heartbeat on the same model.
        LovePluginLiveBusinessModel.getInstance().bind()
    }

    override fun onLiveDeInit() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onLiveDeInit"))
        Logger.info(TAG, "onLiveDeInit")
        // The model is released before the panel event is posted. The bus cast throws if
        // "plugin_cydemex" is not an EventBus.
        LovePluginLiveBusinessModel.getInstance().release()

        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(LinkReqControlPanelEvent(false))
    }

    override fun onPublishFailed(streamType: Int, code: Int, message: String?) {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onPublishFailed", streamType, code, message))
        // Failures are only logged: the model is not told about them, so no state is changed here.
        Logger.info(TAG, "onPublishFailed streamType :$streamType ,code:$code ,message:$message")

    }

    override fun onPublishSuccess(streamType: Int) {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onPublishSuccess", streamType))
        Logger.info(TAG, "onPublishSuccess streamType:$streamType")
        // Only stream type 2 changes model state; success for other stream types is logged and
        // nothing more.
        if(streamType == 2) {
            LovePluginLiveBusinessModel.getInstance().publishing()
        }
    }

    override fun onStartLive() {
        LogInjectManager.info("Inject_LiveTraceImpl", arrayOf<Any?>("onStartLive"))
        Logger.info(TAG, "onStartLive callback")
        LovePluginLiveBusinessModel.getInstance().startHeartbeat()
    }

    companion object {
        private const val TAG = "LiveTraceImpl"
    }


}
