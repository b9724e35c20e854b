/*
 * Lazily fetches a device ID from the WellatoSDK using the global application's context and caches
 * it in a private field for later reads.
 */
package com.duowan.cydemex.util

import com.duowan.cydemex.GlobalAppManager
import com.yy.hiidostatis.api.WellatoSDK

object AppMetaDataUtil {

    private var sDeviceId: String = ""

    val deviceId: String
        get() {
            if (FP.empty(sDeviceId)) {
                val applicationContext = GlobalAppManager.application.applicationContext
                // Without an application context the SDK is not queried and the cached value is
                // returned unchanged.
                if (applicationContext != null) {
                    sDeviceId = WellatoSDK.instance().getDeviceId(applicationContext)
                }
            }
            return sDeviceId
        }
}
