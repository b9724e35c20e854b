/*
 * A response holder with a status, an optional message, an app border list and a default app
 * border list; @Keep protects the class and its members from shrinking.
 */
package com.cydemex.dreamer.selvivik.entity

import androidx.annotation.Keep

@Keep
class ShineBorderConfig(status: Int, message: String? = null, appBorderList: List<ShineBorder>, defaultAppBorderList: List<ShineBorder>) {
    val status = status
    val message = message
    val appBorderList = appBorderList
    val defaultAppBorderList = defaultAppBorderList
}
