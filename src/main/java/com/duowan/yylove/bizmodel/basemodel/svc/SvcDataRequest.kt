package com.duowan.yylove.bizmodel.basemodel.svc

/**
 * 描述 发送数据的请求，带有打包后的数据及sid 和 ssid
 */
class SvcDataRequest<out T>(val svcApp: Int
                                ,val data : T
                                ,val packedData : ByteArray
                                ,val sid : Long
                                ,val ssid : Long)
