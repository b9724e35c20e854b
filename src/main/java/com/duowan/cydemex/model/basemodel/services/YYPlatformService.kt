/*
 * Supplies the play SDK's PlatformService with host values: some queries return fixed strings,
 * while others read the channel ID, the WellatoSDK device ID or the client version at call time.
 * Every override except getVersion first records an info entry through LogInjectManager.
 */
package com.duowan.cydemex.model.basemodel.services

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ChannelUtils
import com.cydemex.mobile.dispatch.ClientInfo

class YYPlatformService : com.yy.android.yyloveplaysdk.modelbase.services.PlatformService() {

    companion object {
    }

    override fun getAppId(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getBusinessType")
        return "love"
    }

    override fun getAppVersion(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getChannelSource")
        // Returns the channel ID of the app context rather than a version number; nothing is
        // cached, so each call asks ChannelUtils again.
        return ChannelUtils.getChannelID(BasicConfig.getInstance().appContext)
    }

    override fun getDeviceId(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getHdid")
        // The device ID comes from WellatoSDK and is read from the app context on every call.
        return WellatoSDK.instance().getHdid(BasicConfig.getInstance().appContext)
    }

    override fun getOsVersion(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getHostName")
        return "dreamer"
    }

    override fun getPackageName(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getSystemInfo")
        // The fixed prefix is joined directly to the client version with no separator.
        return "yym48zhuiwanand" + ClientInfo.getClientVersion()
    }

    override fun getPlatformName(): String {
        LogInjectManager.info("Inject_YYPlatformService", "getVersion")
        return ClientInfo.getClientVersion()
    }

    // The play SDK's version query: the client version.
    override fun getVersion(): String = ClientInfo.getClientVersion()
}
