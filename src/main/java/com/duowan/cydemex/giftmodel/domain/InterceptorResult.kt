/*
 * Interceptor outcome where code 0 means success and any other code carries a failure message.
 */
package com.duowan.cydemex.giftmodel.domain

data class InterceptorResult(val code: Int, val message: String) {


    /**
     * code 为 0 表示成功
     */
    val isSuccess: Boolean
        get() = code == 0

    companion object {
        /**
         * Builds a success result with code 0 and an empty message.
         */
        @JvmStatic
        fun success(): InterceptorResult = InterceptorResult(0, "")
    }
}
