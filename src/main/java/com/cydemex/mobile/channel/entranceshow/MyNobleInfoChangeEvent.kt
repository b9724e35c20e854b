/*
 * Immutable event payload carrying a MyNobleInfo value that may be null.
 */
package com.cydemex.mobile.channel.entranceshow

import androidx.annotation.Keep

@Keep
data class MyNobleInfoChangeEvent(val myNobleInfo: MyNobleInfo?) {

}
