/*
 * Wraps one LocalShineNotice in a read-only holder whose getter logs each access under
 * Inject_SelviVikNoticeEvent.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class SelviVikNoticeEvent(notice: LocalShineNotice) {
    val notice: LocalShineNotice = notice
        get() {
            LogInjectManager.info("Inject_SelviVikNoticeEvent", arrayOf<Any?>("getNotice"))
            return field
        }
}
