package com.duowan.cydemex.common.httputil

/**
 * 携带错误码的HTTP异常
 */
class HttpException(val code: Int = -10000,val msg:String = "") : Exception(msg)
