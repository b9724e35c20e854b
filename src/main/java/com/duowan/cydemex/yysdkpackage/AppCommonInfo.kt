/*
 * Holds app-wide identifiers and paths set through init, which also fills the shared
 * SDKParam.AppInfo with byte-array copies of the app ID, version and SDK log path.
 */
package com.duowan.cydemex.yysdkpackage

import com.bratevik.outlet.SDKParam

object AppCommonInfo {
    // 从UDB 来的appid 、appkey
    var udbAppid = ""
    var udbAppkey = ""

    /**
     * One shared instance, changed in place by init, so readers see its values only after init has
     * run.
     */
    val appInfo = SDKParam.AppInfo()

    var appVersion = ""
    var pushLogDir = ""

    var udbNum = ""

    fun init(_udbAppid: String, _udbAppkey: String,sdkLogAbsolutePath:String, _appVersion: String,_pushLogDir:String,_udbNum: String) {
        udbAppid = _udbAppid
        udbAppkey = _udbAppkey

        appVersion = _appVersion
        pushLogDir = _pushLogDir

        udbNum = _udbNum
        // The appname field receives the UDB appid.
        appInfo.appname = udbAppid.toByteArray()
        appInfo.appVer = _appVersion.toByteArray()
        appInfo.logLevel = 0
        appInfo.logPath = sdkLogAbsolutePath.toByteArray()
    }
}
