/*
 * Adds String.empty, which logs each access and returns an empty string.
 */
package stringext

import com.baidu.yy.mobile.pandora.base.LogInjectManager

val String.Companion.empty: String
    get() {
        LogInjectManager.info(TAG, "empty", this)
        return ""
    }

private const val TAG = "Inject_StringsKt"
