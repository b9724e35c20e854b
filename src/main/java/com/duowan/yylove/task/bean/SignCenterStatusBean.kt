/*
 * Holds a sign-center status reply that Gson maps from JSON through the SerializedName keys; every
 * field is nullable, so readers must handle null.
 */
package com.duowan.yylove.task.bean

import com.google.gson.annotations.SerializedName

data class SignCenterStatusBean(
    @SerializedName("qualifications")
    val qualifications: Int? = 0,
    @SerializedName("hintState")
    val hintState: Int? = 0,
    @SerializedName("hint")
    val hint : String? = "",

    @SerializedName("roleType")
    val roleType : Int? = 0,

    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("url")
    val url: String? = ""
){

    /**
     * A qualifications value of HAS_QUALIFICATIONS allows entry; CODE_SUCCESS marks a successful
     * code.
     */
    companion object {
        /***
         * 有资格可以进签章中心
         */
        const val HAS_QUALIFICATIONS = 1

        /***
         * code成功
         */
        const val CODE_SUCCESS = 0
    }
}
