/*
 * Exposes AppIdSwitcher.appId, read once when this object is first initialized.
 */
package com.duowan.cydemex.yysdkpackage

import com.duowan.cydemex.yysdkpackage.media.AppIdSwitcher

object NativeParams {
    val mediaAppId = AppIdSwitcher.appId
}
