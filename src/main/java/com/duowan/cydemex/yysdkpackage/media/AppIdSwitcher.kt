/*
 * Picks the media app ID, using the test value when EnvSetting marks a test server.
 */
package com.duowan.cydemex.yysdkpackage.media

import com.duowan.cydemex.common.EnvSetting
import com.duowan.cydemex.common.log.MLog

class AppIdSwitcher {
    companion object {
        private val APPID = 22021
        private val APPID_TEST = 22050

        @JvmStatic
        val appId: Int
            get() {
                // Read again on every access and logged each time.
                var appId : Int = if (EnvSetting.mIsTestServer) APPID_TEST else APPID
                MLog.info("AppIdSwitcher","current appId:"+appId);
                return appId
            }
    }
}
