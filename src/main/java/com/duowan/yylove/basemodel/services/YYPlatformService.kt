package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.util.MarketUtils
import com.duowan.cydemex.util.VersionUtils
import com.yy.android.yyloveplaysdk.modelbase.services.PlatformService
import com.yy.hiidostatis.api.WellatoSDK

class YYPlatformService : PlatformService() {
    override fun getVersion(): String {
        // The version string is the fixed prefix followed by the app's local version name.
        return "yym48and" + VersionUtils.getLocalName(GlobalAppManager.application.applicationContext)
    }

    // The play SDK's models read the platform as an AppEnvironment: the business "love" on this
    // app's version, market channel and device id.
    override fun getPlatformName(): String = VersionUtils.getLocalName(GlobalAppManager.application.applicationContext)

    override fun getAppId(): String = "love"

    override fun getAppVersion(): String = MarketUtils.getChannelID(GlobalAppManager.application.applicationContext)

    override fun getOsVersion(): String = "yylove"

    override fun getDeviceId(): String = WellatoSDK.instance().getHdid(GlobalAppManager.application.applicationContext)

    override fun getPackageName(): String = getVersion()
}
