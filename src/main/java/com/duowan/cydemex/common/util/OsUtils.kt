/*
 * Identifies the vendor system build by probing system properties and returns one of the SYS_
 * constants. The system getter tests property groups in a fixed order, and the first group with
 * any non-empty value wins; the display id is checked for "flyme" only as a last resort. Probe
 * values come through getPropValues. On SDK 26 and above it calls SystemProperties by reflection,
 * and on older releases it reads build.prop, falling back to SystemProperties for keys the file
 * lacks. Nothing is cached, so each is* check repeats all lookups.
 */
package com.duowan.cydemex.common.util

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.util.Properties

object OsUtils {

    @JvmField
    val TAG = "OsUtils"

    private val KEY_VERSION_SMARTISAN = "ro.smartisan.version"

    /**
     * 锤子
     */
    private val SYS_SMARTISAN = "sys_SMARTISAN"


    private val KEY_VERSION_VIVO = "ro.vivo.os.version"

    /**
     * Vivo
     */
    private val SYS_VIVO = "sys_vivo"

    /**
     * oppo 版本号的key
     */
    private val KEY_OPPO_VERSION_ROOM = "ro.build.version.opporom"

    /**
     * oppo
     */
    private val SYS_OPPO = "sys_oppo"

    private val KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion"

    private val KEY_EMUI_VERSION = "ro.build.version.emui"

    /**
     * 华为emui api的level
     */
    private val KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level"

    /**
     * 以上的key任一存在 就是华为的 emui
     */
    private val SYS_EMUI = "sys_emui"


    private val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"

    /**
     * 以上的key任一存在 就是小米的 miui
     */
    private val SYS_MIUI = "sys_miui"

    /**
     * 魅族 Flyme
     */
    private val SYS_FLYME = "sys_flyme"

    /**
     * These are looked up as property keys, just like the ro.* keys; a non-empty value for either
     * one gives SYS_360.
     */
    private val KEY_QIKU = "QIKU"

    private val KEY_360 = "360"

    private val SYS_360 = "SYS_360"

    private val SYS_UNKNOW = "SYS_UNKNOW"

    /**
     * 获取当前系统版本.
     *
     * @return String: "SYS_UNKNOW" 如果不属于以上列表中
     */
    @JvmStatic
    val system: String
        get() {
            // Starts as SYS_UNKNOW so that an exception in any probe also returns it.
            var sys = SYS_UNKNOW
            try {
                // Order decides the result when several groups match: a device exposing both MIUI
                // and EMUI keys reports SYS_MIUI because that group is tested first.
                if (hasPropValues(KEY_MIUI_VERSION_CODE) || hasPropValues(
                        KEY_MIUI_VERSION_NAME
                    ) || hasPropValues(KEY_MIUI_INTERNAL_STORAGE)
                ) {
                    sys = SYS_MIUI
                } else if (hasPropValues(KEY_EMUI_API_LEVEL) || hasPropValues(KEY_EMUI_VERSION)
                        || hasPropValues(KEY_EMUI_CONFIG_HW_SYS_VERSION)
                ) {
                    sys = SYS_EMUI
                } else if (hasPropValues(KEY_OPPO_VERSION_ROOM)) {
                    sys = SYS_OPPO
                } else if (hasPropValues(KEY_VERSION_VIVO)) {
                    sys = SYS_VIVO
                } else if (hasPropValues(KEY_VERSION_SMARTISAN)) {
                    sys = SYS_SMARTISAN
                } else if (hasPropValues(KEY_QIKU) || hasPropValues(KEY_360)) {
                    sys = SYS_360
                } else {
                    // This is read through getBuildProperty on every release and matched
                    // case-insensitively, so a display id of "Flyme 8.0" gives SYS_FLYME.
                    val meizuFlyme = getMeizuFlymeOSFlag()
                    if (meizuFlyme != null && meizuFlyme.lowercase().contains("flyme")) {
                        sys = SYS_FLYME
                    } else {
                        sys = SYS_UNKNOW
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return sys
        }


    @JvmStatic
    private fun hasPropValues(propKey: String): Boolean {
        var result = false
        val propValue = getPropValues(propKey)
        // TextUtils.isEmpty treats null and empty values alike, so a failed lookup counts as an
        // absent key.
        if (!TextUtils.isEmpty(propValue)) {
            result = true
        }
        return result
    }

    @JvmStatic
    private fun getPropValues(propKey: String): String? {
        // Chooses the reflective SystemProperties path from SDK 26 on, and the build.prop file
        // path below that.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getBuildProperty(propKey)
        } else {
            getBuildPropFileProperty(propKey)
        }
    }

    @JvmStatic
    @SuppressLint("PrivateApi")
    private fun getBuildPropFileProperty(p: String): String? {
        var result: String? = null
        try {
            // Reads build.prop from the system root directory. If opening, parsing or reflection
            // fails, the exception is logged and null is returned.
            val buildProperty = File(Environment
                .getRootDirectory(), "build.prop")

            val buildPro = Properties()
            FileInputStream(buildProperty).use { inputStream ->
                buildPro.load(inputStream)
            }

            // SystemProperties.get is looked up here but is used only by getLowerCaseName, and
            // only when the file lacks the key.
            val clzName = Class.forName("android.os.SystemProperties")
            val method = clzName!!.getDeclaredMethod("get", String::class.java)

            result = getLowerCaseName(buildPro, method, p)
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }

        MLog.debug(
            TAG,
            "getBuildPropFileProperty called with property : %s , return result : %s",
            p,
            result
        )

        return result
    }

    @JvmStatic
    @SuppressLint("PrivateApi")
    private fun getBuildProperty(property: String): String? {
        var result: String? = null
        try {
            val classLoader =
                GlobalAppManager.application.classLoader
            // A null class loader leaves getMethod null, so the result stays null. Exceptions from
            // the reflective call are printed and also give null.
            val systemProperties = classLoader?.loadClass("android.os.SystemProperties")
            val getMethod = systemProperties?.getMethod("get", String::class.java)

            if (getMethod != null) {
                // get is a static method, so the receiver passed here is ignored. The value is
                // returned as it is, without the lower-casing the build.prop path applies.
                val valueObj = getMethod.invoke(systemProperties, property)
                if (valueObj != null) {
                    result = valueObj.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        MLog.debug(
            TAG,
            "getBuildPropFileProperty called with property : %s , return result : %s",
            property,
            result
        )

        return result
    }

    @JvmStatic
    private fun getLowerCaseName(p: Properties?, get: Method?, key: String): String? {
        // The build.prop value takes precedence, and SystemProperties is queried only when the
        // file lacks the key. Either result is lower-cased, so for example "V11" becomes "v11".
        var name: String? = p!!.getProperty(key)
        try {
            if (name == null) {
                name = get!!.invoke(null, key) as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        name?.let {
            name = it.lowercase()
        }

        return name
    }

    /**
     * 获取魅族FlymeOS的操作系统标记Flag值
     *
     * @return String
     */
    @JvmStatic
    private fun getMeizuFlymeOSFlag(): String? {
        // Goes through getBuildProperty on every release, unlike the other probes, which use
        // getPropValues.
        return getBuildProperty("ro.build.display.id")
    }

    @JvmStatic
    fun is360(): Boolean {
        // Each is* check recomputes system, repeating every property probe on each call.
        return system.equals(SYS_360)
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        return system.equals(SYS_EMUI)
    }

    @JvmStatic
    fun isOPPO(): Boolean {
        return system.equals(SYS_OPPO)
    }

    @JvmStatic
    fun isSmartTism(): Boolean {
        return system.equals(SYS_SMARTISAN)
    }

    @JvmStatic
    fun isVIVO(): Boolean {
        return system.equals(SYS_VIVO)
    }

    @JvmStatic
    fun isXiaomi(): Boolean {
        return system.equals(SYS_MIUI)
    }
}
