/*
 * Stored agreement data; toString joins both versions, so "3.1" and "5" give "3.1_5".
 */
package com.duowan.cydemex.prelogin.privacypolicy

const val KEY_CONNECT = "_"

/**
 * 本地存储的协议数据
 */
class LocalProtoVersionData(val appVersion:String = "0", val protoVersion:String = "0"){

    override fun toString(): String {
       return "$appVersion$KEY_CONNECT$protoVersion"
    }
}
