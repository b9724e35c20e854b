package com.duowan.cydemex.common.httputil

import java.io.File

/**
 * A ResponseCallBack that also hears when the answer is already cached.
 */
abstract class ResponseCacheCallBack<T : Any> : ResponseCallBack<T>() {
    /**
     * 缓存命中时回调
     */
    abstract fun onHitCache(url: String, result: File)
}
