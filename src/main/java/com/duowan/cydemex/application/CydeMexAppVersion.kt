/*
 * Reads app version strings through VersionUtils. The property uses the global application, and
 * the other calls use the Context passed in.
 */
package com.duowan.cydemex.application

import android.content.Context

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.util.VersionUtils

object CydeMexAppVersion {
    private const val platformName = "yym48and"

    val appVersion: String
        get() = VersionUtils.getAppVersion(GlobalAppManager.application())

    fun getAppVersionNoSnapshot(c: Context): String {
        return VersionUtils.getLocalName(c)
    }

    fun getAppVersionWithPlatform(c: Context): String {
        // Puts the fixed platform name directly in front of the local version name, with no
        // separator.
        return platformName + VersionUtils.getLocalName(c)
    }

    fun isSnapShot(c: Context): Boolean {
        return VersionUtils.isSnapShot(c)
    }
}
