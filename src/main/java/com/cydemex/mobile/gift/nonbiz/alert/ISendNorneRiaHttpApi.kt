/*
 * Defines the data shapes of one HTTP exchange: a request body of ids, a status and field maps,
 * and a result holding a message and an integer status.
 */
package com.cydemex.mobile.gift.nonbiz.alert

import androidx.annotation.Keep

interface ISendNorneRiaHttpApi {

    @Keep
    data class Result(
        val msg:String,val status:Int
    ) {

        override fun toString(): String {
            // The property is printed under the label code, so logs show status as code.
            return "Result(msg='$msg', code=$status)"
        }
    }

    /**
     * {"status": 0, "ssid": 123456, "sid": 0, "fields": [{"usage": "4"}], "uid": 654321, "tid": 100, "feedbackYy": 0}
     */
    @Keep
    data class RequestBodyBean(
        val tid: Int,
        val sid: Long,
        val ssid: Long,
        val uid: Long,
        val feedbackYy: Long,
        val status: Int,
        val fields: List<Map<String, String>>
    )


}
