/*
 * Factory for the T-typed value given to GiftRecvBroadcastController.
 */
package com.duowan.cydemex.giftmodel.domain

interface GiftRecvInterceptorContextCreator<T> {

    fun build(): T

}
