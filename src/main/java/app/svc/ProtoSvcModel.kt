/*
 * Turns protobuf messages into svc packets. sendPb wraps the uri and message in UriPbData and
 * passes it to SvcModel.sendData. That method's packData2 call lands here and casts the data back,
 * and packPbData serializes the message and frames it with the uri through PacketBuilder.
 * unpackData2 strips the frame with PacketParser.
 */
package app.svc

import com.google.protobuf.nano.MessageNano
import packet.PacketBuilder
import packet.PacketParser

/**
 * 以 uri 加 protobuf 打包数据的 SvcModel
 */
abstract class ProtoSvcModel : SvcModel() {

    class UriPbData(
            val uri: Int,
            val msg: MessageNano
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UriPbData) return false

            if (uri != other.uri) return false
            if (msg != other.msg) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the uri and message hashes; uri 2 with a message hash of 5 gives 67.
            return uri.hashCode() * 31 + msg.hashCode()
        }

        override fun toString(): String {
            return "UriPbData(uri=$uri, msg=$msg)"
        }

    }

    override fun packData2(data: Any?): ByteArray {
        // Only UriPbData is accepted, so any data a subclass passes to sendData must be built the
        // way sendPb builds it.
        return packPbData(data as UriPbData)
    }

    protected fun sendPb(appid: Int, uri: Int, msg: MessageNano) {
        sendData(appid, uri, UriPbData(uri, msg))
    }


    /** The name the love service's models send a protobuf request by. */
    protected fun sendLoveProtocolInternal(appid: Int, uri: Int, msg: MessageNano) = sendPb(appid, uri, msg)

    /** The name the video dating model sends its cores' packets by. */
    protected fun sendPacket(appid: Int, uri: Int, msg: MessageNano) = sendPb(appid, uri, msg)

    open fun packPbData(data: UriPbData): ByteArray {
        val pbArray = MessageNano.toByteArray(data.msg)
        return PacketBuilder().build(data.uri, pbArray)
    }

    open fun unpackData2(data: ByteArray): ByteArray {
        return PacketParser().extractPayload(data)
    }
}
