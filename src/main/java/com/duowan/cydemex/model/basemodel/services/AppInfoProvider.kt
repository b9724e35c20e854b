/*
 * Supplies fixed identity strings plus runtime device, channel and version values to the platform
 * service layer. The channel comes from the app context, the device id from the statistics SDK,
 * and the version from the plugin dispatcher.
 */
package com.duowan.cydemex.model.basemodel.services

import app.service.PlatformService
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.FlavorUtils
import com.cydemex.mobile.dispatch.LovePluginSvcDispatcher

class AppInfoProvider: PlatformService() {
    companion object {
        private const val CLIENT_TYPE = "and"
        private const val HOST_NAME = "yomi"
        private const val BUSINESS_TYPE = "love"
    }

    override fun getBusinessType(): String {
        return AppInfoProvider.BUSINESS_TYPE
    }

    override fun getChannelSource(): String {
        return FlavorUtils.getChannelID(BasicConfig.getInstance().appContext)
    }

    override fun getHdid2(): String {
        return WellatoSDK.instance().getHdid(BasicConfig.getInstance().appContext)
    }

    override fun getHostName(): String {
        return AppInfoProvider.HOST_NAME
    }

    /**
     * Concatenates the fixed prefix, host name and client type, then appends the live client
     * version, so this string changes whenever getVersion does.
     */
    override fun getSystemInfo(): String {
        return "yym48".plus(AppInfoProvider.HOST_NAME)
                .plus(AppInfoProvider.CLIENT_TYPE)
                .plus(LovePluginSvcDispatcher.getClientVersion())
    }

    override fun getVersion(): String {
        return LovePluginSvcDispatcher.getClientVersion()
    }
}
