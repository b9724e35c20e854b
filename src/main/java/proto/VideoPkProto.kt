package proto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import com.google.protobuf.nano.CodedOutputByteBufferNano
import com.google.protobuf.nano.MessageNano
import pkproto.ContributorData

/** A team's score in the video PK: its state (0 even, 1 winning, 2 losing) and charm value. */
typealias ScoreInfo = protocol.ScoreInfo

/** The video PK's key info: the round's type (0 none, 1 counting down, 2 punishing, 3 ended),
 * its length in seconds (keyId), start time, status, both teams' scores and each seat's mvp entry. */
class KeyInfo {
    @JvmField var type = 0
    @JvmField var keyId = 0L
    @JvmField var startTime = 0L
    @JvmField var pkStatus = 0
    @JvmField var teamOneInfo: ScoreInfo? = null
    @JvmField var teamTwoInfo: ScoreInfo? = null
    @JvmField var extraInfo: ExtraInfo? = null
    @JvmField var mvps: Array<MvpInfo>? = null
}

class ExtraInfo {
    @JvmField var punishEndTime = 0L
    @JvmField var punishIndex = 0
}

/** One seat's entry in the key info, in seat order. */
class MvpInfo {
    @JvmField var uid = 0L
    @JvmField var mvp = 0
    @JvmField var amount = 0L
    @JvmField var deadStatus = 0
    @JvmField var topContributorAvatar: String? = null
    @JvmField var topContributorUid = 0L
    @JvmField var userTag = 0
    @JvmField var cap: protocol.CapInfo? = null
    @JvmField var rank = 0
    /** The round's MVP (video fight): nick and portrait. */
    @JvmField var nick = ""
    @JvmField var portrait = ""
}

class PunishmentCfg {
    /** The punishment that a fight's winner picks for the losers (video fight): its index, rating, text, AR or picture. */
    @JvmField var index = 0
    @JvmField var rating = 0
    @JvmField var summary = ""
    @JvmField var mimeType = ""
    @JvmField var arUrl = ""
    @JvmField var imgUrl = ""
    @JvmField var type = 0
    @JvmField var title: String? = null
    @JvmField var duration = 0L
    @JvmField var svgaUrl: String? = null
    @JvmField var imageUrl: String? = null
    override fun toString() = "PunishmentCfg(type=$type, title=$title, duration=$duration)"
}

class VideoPkResult { @JvmField var code = 0 }

class KeyInfoReq
class KeyInfoResp { @JvmField var keyInfo: KeyInfo? = null }
class KeyInfoBroadcast { @JvmField var keyInfo: KeyInfo? = null }
class PunishmentCfgReq
class PunishmentCfgResp { @JvmField var punishmentCfgs: Array<PunishmentCfg> = emptyArray() }
class SetPunishmentReq { @JvmField var index = 0 }
class SetPunishmentResp { @JvmField var result: VideoPkResult? = null }
class PkStatusResp { @JvmField var status = 0 }
class ArMixStatusReq { @JvmField var arMixStatus = 0 }
class ArMixStatusResp { @JvmField var result: VideoPkResult? = null }
class ContributorRankReq { @JvmField var uid = 0L; @JvmField var rankType = 0 }
class ContributorRankItem { @JvmField var uid = 0L; @JvmField var amount = 0L; @JvmField var level = 0; @JvmField var nickname: String? = null }
class ContributorRankResp {
    @JvmField var result = VideoPkResult()
    @JvmField var uid = 0L
    @JvmField var rankType = 0
    @JvmField var rankList: Array<ContributorRankItem> = emptyArray()
}

/** A contributor of a seat's rank list, as the data card shows it. */
class RankItem : ContributorData()

/**
 * The video PK service's one message (svc app VideoPk): the uri says which part it carries.
 * Its body is the message as JSON (the service's schema is not in the tree).
 */
class VideoPkMessage : MessageNano() {
    @JvmField var uri = 0
    @JvmField var version = 0
    @JvmField var subSid = 0L
    @JvmField var serverTime = 0L
    @JvmField var platformInfo: platform.PlatformInfo? = null
    @JvmField var keyInfoReq: KeyInfoReq? = null
    @JvmField var keyInfoResp: KeyInfoResp? = null
    @JvmField var keyInfoBroadcast: KeyInfoBroadcast? = null
    @JvmField var punishmentCfgReq: PunishmentCfgReq? = null
    @JvmField var punishmentCfgResp: PunishmentCfgResp? = null
    @JvmField var setPunishmentReq: SetPunishmentReq? = null
    @JvmField var setPunishmentResp: SetPunishmentResp? = null
    @JvmField var pkStatusResp: PkStatusResp? = null
    @JvmField var arMixReq: ArMixStatusReq? = null
    @JvmField var arMixResp: ArMixStatusResp? = null
    @JvmField var contributorRankReq: ContributorRankReq? = null
    lateinit var contributorRankResp: ContributorRankResp

    private fun body(): ByteArray = GSON.toJson(this).toByteArray(Charsets.UTF_8)

    override fun writeTo(output: CodedOutputByteBufferNano) {
        output.writeRawBytes(body())
    }

    override fun computeSerializedSize(): Int = body().size

    /** Reads the rest of the input as the JSON body that writeTo writes, into this message. */
    override fun mergeFrom(input: com.google.protobuf.nano.CodedInputByteBufferNano): MessageNano {
        val bytes = java.io.ByteArrayOutputStream()
        while (!input.isAtEnd) bytes.write(input.readRawByte().toInt())
        val read = parse(bytes.toByteArray())
        for (field in VideoPkMessage::class.java.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            field.set(this, field.get(read))
        }
        return this
    }

    companion object {
        @JvmStatic
        fun parse(data: ByteArray): VideoPkMessage =
            GSON.fromJson(String(data, Charsets.UTF_8), VideoPkMessage::class.java)

        /** The message's own fields: MessageNano's protected size cache stays out. */
        private val GSON: Gson = GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.PROTECTED)
            .create()
    }
}
