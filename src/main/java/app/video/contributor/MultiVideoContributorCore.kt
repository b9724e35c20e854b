/*
 * Builds contributor rank list requests, sends them through the injected VideoDatingCore.Sender,
 * and turns matching replies into PluginBus events. A request wraps a ContributorRankListReq in a
 * ProtoEnvelope with uri 513 and goes out as an OutgoingPacket. Replies come in through onReceive
 * and are parsed as a ProtoEnvelope. Only a uri 514 reply whose header code is 0 is posted, as a
 * ContributorRankListEventArgs. The lifecycle callbacks only log, and no state links a request to
 * its reply.
 */
package app.video.contributor

import app.log.Log2
import app.message.ContributorRankListEventArgs
import app.proto.ContributorRankListReq
import app.proto.ContributorRankListResp
import app.proto.ProtoEnvelope
import app.video.wire.OutgoingPacket
import com.biz.love.multiplayer.coremodel.VideoDatingCore
import com.yy.love.gameapi.PluginBus
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.model.CydeMexGamePluginModel

class MultiVideoContributorCore(private val sender: VideoDatingCore.Sender) : ContributorRankService {

    override fun onCreate() {
        Log2.info(TAG, "onCreate")
    }

    override fun onResume() {
        Log2.info(TAG, "onResume")
    }

    override fun onPause() {
        Log2.info(TAG, "onPause")
    }

    override fun onDestroy() {
        Log2.info(TAG, "onDestroy")
    }

    /**
     * The type argument is not read: every payload is parsed as a ProtoEnvelope and routed by its
     * own uri.
     */
    override fun onReceive(type: Int, rawData: ByteArray) {
        onVideoProtocol(rawData)
    }

    override fun sendGetContributorRankListReq(channelId: Long, topSid: Long, subSid: Long, count: Int) {
        try {
            Log2.info(TAG, "sendGetContributorRankListReq $subSid")
            // The body carries channelId as its uid.
            val contributorRankListReq = ContributorRankListReq().apply {
                uid = channelId
            }
            val pbProtoEnvelope = ProtoEnvelope().apply {
                reqBody = contributorRankListReq
                uri = 513
                version = 1
                // If singleInstance() returns null, the !! throws here, the catch below logs it,
                // and no packet is sent.
                this.subSid = CydeMexGamePluginModel.singleInstance()!!.subSid
                platformInfo = CydeMexGamePluginModel.singleInstance()?.platformInfo
            }

            // The packet's uri matches the envelope's uri 513.
            val packet = OutgoingPacket(SvcApp.VideoDating.appid, 513, pbProtoEnvelope)
            sender.send(packet)
        } catch (e: Exception) {
            Log2.errorWithThrowable(TAG, "sendGetContributorRankListReq", e)
        }
    }

    private fun onVideoProtocol(bytes: ByteArray) {
        try {
            val ack = ProtoEnvelope.parseFrom(bytes)
            Log2.infoFormat(TAG, "onVideoProtocol, uri: %d", ack.uri)
            // Any uri other than 514 is dropped after the log line above.
            when (ack.uri) {
                514 -> {
                    onContributorRankListResp(ack)
                }
                else -> {}
            }
        } catch (e: Throwable) {
            Log2.errorWithThrowable(TAG, "onFtsBroadcastProtocol error.", e)
        }
    }

    private fun onContributorRankListResp(pbProtoEnvelope: ProtoEnvelope) {
        val contributorRankListResp = pbProtoEnvelope.respBody
        // A non-zero header code drops the reply, so subscribers hear only of successful lists.
        if (contributorRankListResp.header.code == 0) {
            Log2.infoFormat(TAG, "onGetContributorRankListResp contributorRankListRecord:[%s]", describeRankList(contributorRankListResp))
            PluginBus.INSTANCE.get().post(ContributorRankListEventArgs(contributorRankListResp.uid, contributorRankListResp.rankList))
        }
    }

    private fun describeRankList(getContributorRankListResp: ContributorRankListResp): String {
        // 128 is only the starting capacity, and longer lists grow the builder.
        val sb = StringBuilder(128)
        sb.append("ContributorRankList uid:").append(getContributorRankListResp.uid)
        getContributorRankListResp.rankList.forEach {
            sb.append("{uid:").append(it.uid).append(" nickname:").append(it.nickname).append("}")
        }
        return sb.toString()
    }

    companion object {
        private const val TAG = "MultiVideoContributorBaseCore"
    }
}
