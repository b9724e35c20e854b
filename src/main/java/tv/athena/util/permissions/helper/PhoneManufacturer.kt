/*
 * Holds the lowercased device manufacturer, the brand names to compare it against, and a system
 * property key.
 */
package tv.athena.util.permissions.helper

import android.os.Build

/**
 * 定制设备名称和版本
 */
object PhoneManufacturer {
    val MANUFACTURER = Build.MANUFACTURER.lowercase()
    val HUAWEI = "huawei"
    val XIAOMI = "xiaomi"
    val OPPO = "oppo"
    val VIVO = "vivo"
    val MEIZU = "meizu"//魅族


    val MIUI_VERSION_NAME = "ro.miui.ui.version.name"

}
