/*
 * Collects device and environment facts for the app: a cached device identifier, the MAC address,
 * telephony identifiers, carrier name, model and OS strings, and the current network type.
 * getDeviceUniqueID reads a process-wide cache and, when it is empty, fills it through
 * initDeviceUniqueID. On releases before the one isAndroidQ detects, that method tries the
 * telephony getters in a fixed order, and on newer ones it uses the Android ID. Each telephony
 * getter first checks READ_PHONE_STATE through isNoPhonePermission and returns an empty string
 * instead of null. getCarrierName builds on getIMSI, and isOppoAndM builds on OsUtils.
 */
package com.duowan.cydemex.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.NetworkUtils
import com.yanzhenjie.permission.AndPermission
import com.yy.hiidostatis.api.WellatoSDK

/**
 * 手机型号、版本、UUID等util
 *
 */
object MobileUtils {

    @JvmField
    val TAG: String = "MobileUtils"

    /**
     * Process-wide cache for getDeviceUniqueID. An empty string means the identifier is not yet
     * resolved; it is filled either from outside through setDeviceUniqueID or lazily on first
     * read.
     */
    private var deviceUniqueID = ""
    private var mMac: String = ""

    /**
     * A non-empty value set here is returned by getDeviceUniqueID without running
     * initDeviceUniqueID. An empty value makes the next read resolve the identifier again.
     */
    fun setDeviceUniqueID(deviceUniqueID: String) {
        MobileUtils.deviceUniqueID = deviceUniqueID
    }

    /**
     * If initDeviceUniqueID finds nothing, the cache stays empty and an empty string is returned,
     * so the next call repeats the whole lookup.
     */
    fun getDeviceUniqueID(): String {
        val res: String
        if (!TextUtils.isEmpty(deviceUniqueID)) {
            MLog.debug(TAG, "get device unique id called from cache: %s", deviceUniqueID)
            res = deviceUniqueID
        } else {
            initDeviceUniqueID()
            MLog.info(TAG, "get device unique id called from init: %s", deviceUniqueID)
            res = deviceUniqueID
        }
        return res
    }

    /**
     * True when SDK_INT is above 28, or on a preview build whose codename is a single letter from
     * Q to Z; for example, codename "R" with a lower SDK_INT still returns true.
     */
    fun isAndroidQ(): Boolean {
        if (Build.VERSION.SDK_INT > 28 || Build.VERSION.CODENAME.length == 1 && Build.VERSION.CODENAME[0] >= 'Q' && Build.VERSION.CODENAME[0] <= 'Z') {
            return true
        }
        return false
    }

    @SuppressLint("MissingPermission")
    private fun initDeviceUniqueID() {
        // Telephony identifiers are used only before the release isAndroidQ detects; from that
        // release on, only the Android ID is consulted.
        if (!isAndroidQ()) {
            var id: String
            // make sure device id follow rules:
            // a. deviceId comes first
            // b. if deviceId is empty or null, return IMEI
            // c. if imei is null, return meid
            // d. if meid is null, return simSerialNumber
            // e. In no cases, return IMSI.
            id = getDeviceId()
            if (!TextUtils.isEmpty(id)) {
                deviceUniqueID = id
                return
            }
            id = getIMEI()
            if (!TextUtils.isEmpty(id)) {
                deviceUniqueID = id
                return
            }
            id = getMEID()
            if (!TextUtils.isEmpty(id)) {
                deviceUniqueID = id
                return
            }
            // Each step stops at the first non-empty value. If this last source is also empty, the
            // method returns with deviceUniqueID unchanged and still empty.
            id = getSimSerialNumber()
            if (!TextUtils.isEmpty(id)) {
                deviceUniqueID = id
                return
            }
        } else {
            // getAndroidId can return an empty string here, which again leaves getDeviceUniqueID
            // to retry on its next call.
            deviceUniqueID = getAndroidId()
        }
    }

    fun getMac(): String {
        // Only a non-empty address is kept, so an empty result is asked of WellatoSDK again on the
        // next call.
        if (TextUtils.isEmpty(mMac)) {
            // When the application context is null, the SDK is not called and the cache gets an
            // empty string.
            mMac = GlobalAppManager.application().applicationContext?.let { WellatoSDK.instance().getMac(it) } ?: ""
        }
        if (MLog.isDebuggable()) {
            MLog.info(TAG, "M**a**c = %s", mMac)
        }
        return mMac!!
    }

    @SuppressLint("MissingPermission")
    fun getIMEI(): String {
        if (isNoPhonePermission()) {
            return ""
        }
        var IMEI: String? = ""
        // The IMEI is read only on SDK 26 and above. On older releases, or without a context, the
        // initial empty string is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = GlobalAppManager.application().applicationContext
            if (context != null) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A SecurityException from the getter becomes an empty string instead of reaching
                // the caller.
                IMEI = try { tm.imei } catch (e: SecurityException) { "" }
                if (MLog.isDebuggable()) {
                    MLog.info(TAG, "m**e**i**d = %s", IMEI)
                }
                return IMEI ?: ""
            }
        }
        return IMEI ?: ""
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSimSerialNumber(): String {
        if (isNoPhonePermission()) {
            return ""
        }
        val context = GlobalAppManager.application().applicationContext
        var SimSerialNumber: String? = ""
        if (context != null) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // No exception handler surrounds this read, so a SecurityException from it reaches the
            // caller; a null serial becomes an empty string.
            SimSerialNumber = tm.simSerialNumber
            MLog.info(TAG, "simSerialNumber = %s", SimSerialNumber)
            return SimSerialNumber ?: ""
        }

        return SimSerialNumber ?: ""
    }

    @SuppressLint("MissingPermission")
    fun getMEID(): String {
        if (isNoPhonePermission()) {
            return ""
        }
        var meid: String? = ""
        // As in getIMEI, the MEID is read only on SDK 26 and above, and earlier releases get an
        // empty string.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = GlobalAppManager.application().applicationContext
            if (context != null) {
                val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Unlike getIMEI, this read has no SecurityException handler.
                meid = tm.meid
                MLog.info(TAG, "m**e**i**d = %s", meid)
                return meid ?: ""
            }
        }
        return meid ?: ""
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMSI(): String {
        if (isNoPhonePermission()) {
            return ""
        }
        var imsi: String? = ""
        // The IMSI is read only on SDK 26 and above. On older releases getCarrierName therefore
        // always reports an empty name.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = GlobalAppManager.application().applicationContext
            if (context != null) {
                val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                imsi = try { tm.subscriberId } catch (e: SecurityException) { "" }
                MLog.info(TAG, "i**m**s**i = %s", imsi)
                return imsi ?: ""
            }
        }
        return imsi ?: ""
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(): String {
        if (isNoPhonePermission()) {
            return ""
        }
        var deviceId: String? = ""
        val context = GlobalAppManager.application().applicationContext
        if (context != null) {
            val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This getter has no SDK check, unlike the IMEI and MEID getters. It is the first
            // source initDeviceUniqueID tries.
            deviceId = tm.deviceId
            MLog.info(TAG, "device****Id = %s", deviceId)
            return deviceId ?: ""
        }
        return deviceId ?: ""
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        var androidId = ""
        val context = GlobalAppManager.application().applicationContext
        if (context != null) {
            // Settings.Secure.getString returns null when the value is absent, and the elvis below
            // turns that into an empty string.
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            MLog.info(TAG, "android****Id = %s", androidId)
            return androidId ?: ""
        }
        return androidId
    }

    fun getCarrierName(): String {
        var name = ""
        // An empty IMSI, from missing permission, SDK below 26, or a null or failed read, gives an
        // empty name.
        val imsi = getIMSI()
        // IMSI 前缀（MCC + MNC）区分运营商
        if (TextUtils.isEmpty(imsi)) {
            name = ""
        } else if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
            name = "中国移动"
        } else if (imsi.startsWith("46001")) {
            name = "中国联通"
        } else if (imsi.startsWith("46003")) {
            name = "中国电信"
        }

        MLog.info(TAG, "getCarrierName = %s", name)
        return name
    }

    fun getPhoneModelInfo(): String {
        var modelInfo =  "unknown"
        try {
            // Joins manufacturer and model with one space. The catch branch keeps "unknown".
            modelInfo = String.format("%s %s",
                    android.os.Build.MANUFACTURER, android.os.Build.MODEL)
        } catch (e: Exception) {
            MLog.error(TAG, "get phone model info failed!")
        }
        if (MLog.isDebuggable()) {
            MLog.info(TAG, "getPhoneModelInfo = %s", modelInfo)
        }
        return modelInfo
    }

    fun getOsVersion(): String {
        var version = "unknown"
        try {
            // Prefixes the release string with "Android "; the value stays "unknown" only if
            // formatting throws.
            version = String.format("Android %s", android.os.Build.VERSION.RELEASE)
        } catch (e: Exception) {
            MLog.error(TAG, "get os version fail:" + e.message)
        }
        MLog.info(TAG, "getOsVersion = %s", version)
        return version
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(c: Context): NetworkUtils.TNetworkType {
        var netType = NetworkUtils.TNetworkType.Unknown
        val connMgr = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var netWorkInfo: NetworkInfo? = null
        try {
            // A failure reading the active network is logged and treated as no network, so the
            // result is Unknown.
            netWorkInfo = connMgr.activeNetworkInfo
        } catch (e: Exception) {
            MLog.error(TAG, "exception on get network info, ")
        }

        if (netWorkInfo != null && netWorkInfo.isConnected) {
            if (netWorkInfo.type == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkUtils.TNetworkType.Wifi
            } else if (netWorkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                val subTypeName = netWorkInfo.subtypeName
                when (netWorkInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> netType = NetworkUtils.TNetworkType.Mobile2G
                    TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSPAP -> netType = NetworkUtils.TNetworkType.Mobile3G
                    // Only LTE maps to Mobile4G. Any subtype not listed in these three branches
                    // falls through to the name checks below.
                    TelephonyManager.NETWORK_TYPE_LTE -> netType = NetworkUtils.TNetworkType.Mobile4G
                    else -> if (subTypeName.equals("TD-SCDMA", ignoreCase = true)
                                    || subTypeName.equals("WCDMA", ignoreCase = true)
                                    || subTypeName.equals("CDMA2000", ignoreCase = true)) {
                        // An unlisted subtype whose name is TD-SCDMA, WCDMA or CDMA2000, in any
                        // case, counts as 3G. Every other unlisted subtype, for example one named
                        // "NR", is reported as Mobile2G.
                        netType = NetworkUtils.TNetworkType.Mobile3G
                    } else {
                        netType = NetworkUtils.TNetworkType.Mobile2G
                    }
                }
            }
        }
        MLog.info(TAG, "getNetworkType = %s", netType)
        return netType
    }

    /**
     * 判断是否没有授予 READ_PHONE_STATE 权限
     */
    private fun isNoPhonePermission(): Boolean {
        val context = GlobalAppManager.application().applicationContext
        // A null application context also counts as no permission, so every telephony getter
        // returns an empty string in that case.
        return if (context != null) !AndPermission.hasPermissions(context, Manifest.permission.READ_PHONE_STATE) else true
    }

    /**
     * 是否小于M
     */
    fun isBelowM(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    /**
     * oppo 的android 6.0
     */
    fun isOppoAndM(): Boolean {
        // Reads OsUtils.system, which probes system properties again on each call, before the SDK
        // level is checked.
        return OsUtils.isOPPO() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M
    }

}
