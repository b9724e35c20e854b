package app.svc

/**
 * SvcModel passes the channel's id as requestId and its sub-channel id as sessionId.
 */
class SvcDataRequest(
        /**
         * 业务定义的服务id
         */
        val appid: Int,
        /**
         * uri
         */
        var uri: Int = 0,
        /**
         * 真正感兴趣的业务数据，比如protobuf
         */
        val payload: Any?,
        /**
         * 打包后的业务数据，比如packPbData后
         */
        val packedData: ByteArray,

        val requestId: Long,

        val sessionId:Long
) {
}
