/*
 * Svc model whose payload is a uri plus a nano protobuf message, packed by a new ProtoPacker and
 * unpacked by a new ProtoUnpacker on each call.
 */
package com.duowan.yylove.bizmodel.basemodel.svc

import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.cydemex.util.proto.ProtoUnpacker
import com.google.protobuf.nano.MessageNano

/**
 * 描述 按uri打包protobuf消息
 */

abstract class UriSvcModel : SvcModel<UriSvcModel.UriPbData>() {

    data class UriPbData(val uri: Int, val msg: MessageNano)

    override fun packData(data: UriPbData): ByteArray {
        return ProtoPacker().packData(data.uri, MessageNano.toByteArray(data.msg))
    }

    override fun unpackData(data: ByteArray): ByteArray {
        return ProtoUnpacker().unpackData(data)
    }

    /**
     * Overload that wraps uri and message into UriPbData before the generic send.
     */
    protected fun send(svcApp: Int, uri: Int, msg: MessageNano) {
        send(svcApp, UriPbData(uri, msg))
    }

}
