package proto

import com.duowan.cydemex.protocol.nano.FriendCommon
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.protobuf.nano.CodedInputByteBufferNano
import com.google.protobuf.nano.CodedOutputByteBufferNano
import com.google.protobuf.nano.MessageNano
import com.google.protobuf.nano.WireFormatNano

/**
 * The video fight's (play type 19, svc app EvdaNex) message: one envelope per uri, the request or
 * broadcast that the uri names in its own field. On the wire the envelope is one length-delimited
 * field 1 that holds the envelope as JSON.
 */
class AllaDorMessage : MessageNano() {
    var uri: Int = 0
    var msgType: Int = 0
    var subSid: Long = 0
    var platformInfo: FriendCommon.PlatformInfo? = null
    var setPunishmentReq: SetPunishmentReq? = null
    var setPunishmentResp: SetPunishmentResp? = null
    var punishmentCfgReq: PunishmentCfgReq? = null
    var punishmentCfgResp: PunishmentCfgResp? = null
    var arMixReq: ArMixReq? = null
    var arMixResp: ArMixResp? = null
    var matchBroadcast: MatchBroadcast? = null
    var notify: Notify? = null
    var voiceUidsNotify: VoiceUids? = null
    var voiceUidsBroadcast: VoiceUids? = null
    var giveUpInfo: GiveUpInfo? = null
    var winningInfo: WinningInfo? = null
    /** The fight's state, in the fight info answer and broadcast, with the server's time (seconds) when sent. */
    var fightInfo: FightInfo? = null
    var serverTime: Long = 0

    class Result { var code: Int = 0 }
    class SetPunishmentResp { var result: Result? = null }
    class PunishmentCfgResp { var result: Result? = null; var cfgs: List<PunishmentCfg> = emptyList() }
    class ArMixResp { var result: Result? = null }
    class MatchBroadcast { var matchId: Long = 0; var channelId: Long = 0; var mode: Int = 0 }
    class Notify { var data: String = "" }
    class VoiceUids { var uids: LongArray = LongArray(0) }
    class GiveUpInfo { var uid: Long = 0 }
    class WinningInfo { var team: Int = 0 }

    private fun json(): ByteArray = GSON.toJson(this).toByteArray(Charsets.UTF_8)

    override fun computeSerializedSize(): Int =
        super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, json())

    override fun writeTo(output: CodedOutputByteBufferNano) {
        output.writeBytes(1, json())
        super.writeTo(output)
    }

    override fun mergeFrom(input: CodedInputByteBufferNano): AllaDorMessage {
        while (true) {
            val tag = input.readTag()
            when {
                tag == 0 -> return this
                tag == 10 -> copyFrom(GSON.fromJson(String(input.readBytes(), Charsets.UTF_8), AllaDorMessage::class.java))
                !WireFormatNano.parseUnknownField(input, tag) -> return this
            }
        }
    }

    private fun copyFrom(o: AllaDorMessage) {
        uri = o.uri; msgType = o.msgType; subSid = o.subSid; platformInfo = o.platformInfo
        setPunishmentReq = o.setPunishmentReq; setPunishmentResp = o.setPunishmentResp
        punishmentCfgReq = o.punishmentCfgReq; punishmentCfgResp = o.punishmentCfgResp
        arMixReq = o.arMixReq; arMixResp = o.arMixResp; matchBroadcast = o.matchBroadcast; notify = o.notify
        voiceUidsNotify = o.voiceUidsNotify; voiceUidsBroadcast = o.voiceUidsBroadcast
        giveUpInfo = o.giveUpInfo; winningInfo = o.winningInfo; fightInfo = o.fightInfo; serverTime = o.serverTime
    }

    companion object {
        // MessageNano's own fields (cachedSize, set once the size is computed) stay out of the JSON,
        // so the size computed and the bytes written agree
        private val GSON = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == MessageNano::class.java
            override fun shouldSkipClass(clazz: Class<*>) = false
        }).create()

        @JvmStatic
        fun parseFrom(data: ByteArray): AllaDorMessage = MessageNano.mergeFrom(AllaDorMessage(), data)
    }
}
