/*
 * Exposes the media app id, read from AppIdSwitcher once when the object is initialized.
 */
package com.ixrozo.yysdkpackage

import com.duowan.cydemex.yysdkpackage.media.AppIdSwitcher

object NativeParams {
    val mediaAppId: Int = AppIdSwitcher.getAppId()
}
