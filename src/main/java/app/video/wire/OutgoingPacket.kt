/*
 * Holds an app id, a uri and a nano protobuf message to send.
 */
package app.video.wire

import com.google.protobuf.nano.MessageNano

class OutgoingPacket(
    val appId: Int,
    val uri: Int,
    val msg: MessageNano
)
