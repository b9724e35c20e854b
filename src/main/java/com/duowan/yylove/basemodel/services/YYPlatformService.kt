package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.util.VersionUtils
import com.yy.android.yyloveplaysdk.modelbase.services.PlatformService

class YYPlatformService : PlatformService() {
    override fun getVersion(): String {
        // The version string is the fixed prefix followed by the app's local version name.
        return "yym48and" + VersionUtils.getLocalName(GlobalAppManager.application.applicationContext)
    }
}
