/*
 * Carries a single read-only success flag and logs each read of it under
 * Inject_SelviVikConsumeCacheEvent.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class SelviVikConsumeCacheEvent(success: Boolean) {
    val success: Boolean = success
        get() {
            LogInjectManager.info("Inject_SelviVikConsumeCacheEvent", arrayOf<Any?>("getSuccess"))
            return field
        }
}
