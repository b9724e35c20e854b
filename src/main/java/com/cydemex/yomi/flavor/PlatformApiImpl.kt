/*
 * Supplies this app's platform version, host name and request headers (PbHeaders, plus HTTP and
 * YYP maps) through PlatformApi, and falls back to fixed values when the needed services are not
 * registered. Each method looks up its services from ModelProvider at call time, so the instance
 * keeps no state of its own. getPbHeaders prefers headers from PlatformModel and otherwise calls
 * getDefaultPbHeaders, which builds a system-info string, passes it to HeaderProvider with
 * BizType.LOVE and the request options, and moves the returned pair into a new PbHeaders. Every
 * method logs its own name through LogInjectManager before doing anything else.
 */
package com.cydemex.yomi.flavor

import pbheader.PbHeaders
import pbheader.PbSystemInfo
import com.yy.android.yyloveplaysdk.modelbase.services.PlatformService
import platformapi.PlatformApi

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.PlatformModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterService
import com.yy.android.yyloveplaysdk.modelbase.ModelProvider
import com.yy.mobile.plugin.fennero.core.config.BizType
import app.host.HeaderProvider
import com.yy.mobile.plugin.fennero.core.config.HeaderRequestOptions
import com.yy.mobile.util.ParamUtils
import com.cydemex.mobile.dispatch.DispatchInfo

/**
 * 平台模块功能实现类
 */
class PlatformApiImpl : PlatformApi {

    /**
     * Returns the PLATFORM service's version, or the fixed fallback string when that service is
     * absent; its only caller here passes the result as the format pattern in getDefaultPbHeaders.
     */
    private fun getPlatformVersion(): String {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getVersion"))
        var platformService: PlatformService? = ModelProvider.getInstance().getService("PLATFORM") as PlatformService?
        if (platformService != null) {
            return platformService!!.getVersion();
        }else{
            return "yym48yomiand"
        }
    }

    override fun getDefaultPbHeaders(): PbHeaders {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getDefaultPbHeaders"))
        var platformService: PlatformService? = ModelProvider.getInstance().getService("PLATFORM") as PlatformService?
        val dispatchId: String = DispatchInfo.getDispatchId()
        var sSystemInfo = ""
        if (!ParamUtils.isEmpty(dispatchId)) {
            sSystemInfo = java.lang.String.format(getPlatformVersion(), dispatchId)
        } else {
            sSystemInfo = "yym48yomiand"
        }
        if (platformService != null) {
            sSystemInfo = platformService!!.systemInfo
        }
        // The GameCenterService appId and appSecret are used when that model exists, and
        // HeaderRequestOptions.default otherwise; getHttpHeaders and getYYPHeaders choose their
        // options the same way.
        val gameCenterService: GameCenterService? = ModelProvider.getModel(GameCenterService::class.java);
        var options = if(gameCenterService != null) HeaderRequestOptions(gameCenterService.appId, gameCenterService.appSecret) else HeaderRequestOptions.default
        val pair = HeaderProvider.getPbHeaderPair(sSystemInfo, BizType.LOVE, options)
        val headers = PbHeaders()
        headers.headers = pair.headers
        headers.extraHeaders = pair.extraHeaders

        // The pair's systemInfo is not assigned directly; its fields are set one by one on a new
        // PbSystemInfo, which is already attached to headers.
        val info = PbSystemInfo()
        headers.systemInfo = info
        val pairSysInfo = pair.systemInfo
        info.uid = pairSysInfo.uid
        info.sid = pairSysInfo.sid
        info.ssid = pairSysInfo.ssid
        info.appId = pairSysInfo.appId
        info.appKey = pairSysInfo.appKey
        info.appVersion = pairSysInfo.appVersion
        info.deviceId = pairSysInfo.deviceId
        info.token = pairSysInfo.token
        info.extra = pairSysInfo.extra
        return headers
    }

    /**
     * Uses the PLATFORM service's hostName when the service is registered, and "yomi" when it is
     * not.
     */
    override fun getHostName(): String {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getHostName"))
        var hostName = ""
        val planformService: PlatformService? = ModelProvider.getInstance().getService("PLATFORM") as PlatformService?
        if(planformService != null) {
            hostName = planformService!!.hostName
        }else{
            hostName = "yomi";
        }
        return hostName;
    }

    override fun getHttpHeaders(): MutableMap<String, String> {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getHttpHeaders"))
        val gameCenterModel: GameCenterService? = ModelProvider.getModel(GameCenterService::class.java)
        val options = if (gameCenterModel != null) HeaderRequestOptions(gameCenterModel.appId, gameCenterModel.appSecret) else HeaderRequestOptions.default
        return HeaderProvider.getHttpHeaders(BizType.LOVE, options)
    }

    /**
     * PlatformModel's headers win; the default headers are built when the model is missing or
     * returns null.
     */
    override fun getPbHeaders(): PbHeaders {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getPbHeaders"))
        var planformModel = ModelProvider.getModel(PlatformModel::class.java)
        if (planformModel != null) {
            val pbHeaders = planformModel!!.getPbHeaders()
            if (pbHeaders != null) {
                return pbHeaders
            }
        }
        return getDefaultPbHeaders()

    }

    /**
     * Asks HeaderProvider for the YYP header map under BizType.LOVE with the same options rule as
     * the other header methods.
     */
    override fun getYYPHeaders(): MutableMap<*, *> {
        LogInjectManager.info("Inject_PlatformApiImpl", arrayOf("getYYPHeaders"))
        val gameCenterService: GameCenterService? = ModelProvider.getModel(GameCenterService::class.java)
        val options = if (gameCenterService != null) HeaderRequestOptions(gameCenterService.appId, gameCenterService.appSecret) else HeaderRequestOptions.default
        return HeaderProvider.getYYPHeaders(BizType.LOVE, options)
    }

}
