/*
 * Pay-status query reply whose vars have private setters, so callers can read result, hasPay, seq
 * and type but not reassign them.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

@Keep
class QueryIsPayResponse{
    var result : Int = 0
        private set
    val message: String? = ""
    var hasPay : Boolean = false
        private set
    var seq : Long = 0L
        private set
    var type : Int = 0
        private set
    val url: String? = ""
}
