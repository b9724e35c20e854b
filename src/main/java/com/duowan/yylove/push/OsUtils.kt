/*
 * Identifies which vendor Android skin the device runs by probing system properties. getSystem
 * checks marker keys in a fixed order and returns the first matching SYS_ tag, or SYS_UNKNOW. Each
 * is* helper compares that tag and re-runs the whole probe on every call, since nothing is cached.
 * Property lookups go through getPropValues: on API 26 and later it calls
 * android.os.SystemProperties.get by reflection, and on older releases it reads /system/build.prop
 * first and falls back to that same hidden getter. Every lookup swallows exceptions, so failures
 * surface only as a null value and an unknown system.
 */
package com.duowan.yylove.push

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
    const val TAG = "OsUtils"

    /**
     * Marker property keys; for these, only whether a key has a non-empty value matters, never
     * what the value is.
     */
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"

    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"

    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"

    private const val KEY_EMUI_VERSION = "ro.build.version.emui"

    private const val KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level"

    private const val KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion"

    private const val KEY_OPPO_VERSION_ROOM = "ro.build.version.opporom"

    private const val KEY_VERSION_VIVO = "ro.vivo.os.version"
    private const val KEY_VERSION_SMARTISAN = "ro.smartisan.version"

    /**
     * These are also looked up as property names and are grouped under SYS_360 by getSystem.
     */
    private const val KEY_QIKU = "QIKU"
    private const val KEY_360 = "360"

    /**
     * Tags returned by getSystem; the is* checks compare against these exact strings, including
     * the differing case of SYS_360 and SYS_UNKNOW.
     */
    private const val SYS_MIUI = "sys_miui"
    private const val SYS_EMUI = "sys_emui"
    private const val SYS_OPPO = "sys_oppo"
    private const val SYS_FLYME = "sys_flyme"
    private const val SYS_VIVO = "sys_vivo"
    private const val SYS_360 = "SYS_360"
    private const val SYS_UNKNOW = "SYS_UNKNOW"
    private const val SYS_SMARTISAN = "sys_SMARTISAN"

    @JvmStatic
    fun isXiaomi(): Boolean {
        return getSystem() == SYS_MIUI
    }

    @JvmStatic
    fun isOPPO(): Boolean {
        return getSystem() == SYS_OPPO
    }

    @JvmStatic
    fun isVIVO(): Boolean {
        return getSystem() == SYS_VIVO
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        return getSystem() == SYS_EMUI
    }

    @JvmStatic
    fun isSmartTism(): Boolean {
        return getSystem() == SYS_SMARTISAN
    }

    @JvmStatic
    fun is360(): Boolean {
        return getSystem() == SYS_360
    }

    @JvmStatic
    private fun getMeizuFlymeOSFlag(): String? {
        return getBuildProperty("ro.build.display.id")
    }

    @JvmStatic
    fun getSystem(): String {
        // Stays SYS_UNKNOW if nothing matches or if an exception escapes a probe.
        var sys = SYS_UNKNOW
        try {
            // Order decides overlaps: a device exposing both MIUI and EMUI keys reports SYS_MIUI,
            // and Flyme is considered only after every other vendor fails.
            if (hasPropValues(KEY_MIUI_VERSION_CODE) || hasPropValues(KEY_MIUI_VERSION_NAME) || hasPropValues(KEY_MIUI_INTERNAL_STORAGE)) {
                sys = SYS_MIUI
            } else if (hasPropValues(KEY_EMUI_API_LEVEL) || hasPropValues(KEY_EMUI_VERSION) || hasPropValues(KEY_EMUI_CONFIG_HW_SYS_VERSION)) {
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
                // Case-insensitive substring match, e.g. display id "Flyme 8.0.5" lowercases to
                // "flyme 8.0.5" and yields SYS_FLYME; a null id keeps SYS_UNKNOW.
                getMeizuFlymeOSFlag()?.lowercase()?.let {
                    if (it.contains("flyme")) {
                        sys = SYS_FLYME
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sys
    }

    @JvmStatic
    private fun hasPropValues(prop: String): Boolean {
        // TextUtils.isEmpty treats null and zero-length alike, so an absent key and a failed
        // lookup both count as not present.
        return !TextUtils.isEmpty(OsUtils.getPropValues(prop))
    }

    @JvmStatic
    private fun getPropValues(prop: String): String? {
        // Build.VERSION_CODES.O is API 26; from that level on, the live property getter is used
        // directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getBuildProperty(prop)
        } else {
            getBuildPropFileProperty(prop)
        }
    }

    @SuppressLint("PrivateApi")
    @JvmStatic
    private fun getBuildPropFileProperty(property: String): String? {
        var result: String? = null
        try {
            // Environment.getRootDirectory gives /system; use closes the stream once load
            // finishes.
            val inputStream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
            val properties = Properties().apply {
                inputStream.use { load(it) }
            }

            // The reflective getter is resolved up front but invoked only when the file lacks the
            // key.
            val clz = Class.forName("android.os.SystemProperties")
            val getter: Method = clz.getDeclaredMethod("get", String::class.java)

            // Reached only if both the file read and the reflection succeed; otherwise result
            // stays null.
            result = getLowerCaseName(properties, getter, property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MLog.debug(TAG, "getBuildPropFileProperty called with property : %s , return result : %s", property, result)
        return result
    }

    @SuppressLint("PrivateApi")
    @JvmStatic
    private fun getBuildProperty(property: String): String? {
        var result: String? = null
        try {
            // Loaded through the application's class loader; a null loader or class short-circuits
            // to a null result.
            val clz = GlobalAppManager.application.classLoader?.loadClass("android.os.SystemProperties")
            val get: Method? = clz?.getMethod("get", String::class.java)
            // SystemProperties.get is static, so the class argument only stands in for the ignored
            // receiver; a non-null return is converted with toString and not lowercased.
            get?.invoke(clz, property)?.let {
                result = it.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MLog.debug(TAG, "getBuildPropFileProperty called with property : %s , return result : %s", property, result)
        return result
    }

    @JvmStatic
    private fun getLowerCaseName(p: Properties, method: Method, key: String): String? {
        // The build.prop value wins; the system getter is consulted only when the file has no such
        // key.
        var name: String? = p.getProperty(key)
        try {
            if (name == null) {
                // A failing invoke or cast is caught and printed, leaving name null.
                name = method.invoke(null, key) as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Lowercasing applies only to this pre-O path, e.g. "Flyme" → "flyme".
        return name?.lowercase()
    }
}
