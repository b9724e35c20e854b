/*
 * Chain contract: proceed returns nothing, so results come only from intercept.
 */
package com.duowan.cydemex.giftmodel.domain

interface Interceptor<T : Any?, R : Any?> {
    fun intercept(chain: Chain<T>): R

    interface Chain<T : Any?> {
        fun proceed(request: T)

        fun request(): T
    }
}
