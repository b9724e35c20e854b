package com.duowan.cydemex.common.httputil

import java.io.File

/**
 * Because T is "in", a callback for a supertype can be passed where a subtype callback is
 * expected.
 */
abstract class ResponseCacheCallBack<in T : Any> : ResponseCallBack<T>() {
    /**
     * 缓存命中时回调
     */
    abstract fun onHitCache(url: String, result: File)
}
