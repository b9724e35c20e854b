package codec

import com.duowan.cydemex.util.proto.ProtoUnpacker

/** Takes the message bytes out of a packet that the svc channel delivers (uri header and body). */
interface ProtoCodec {
    fun decodeBytes(data: ByteArray): ByteArray = ProtoUnpacker().unpackData(data)
}
