/*
 * Builds report requests for users and live rooms, sends them over the report-center service
 * channel, and turns the replies into bus events. reportUser and reportChannelLive each fill one
 * request inside a FtsReportCenterMsg envelope and hand it to sendReq, which stamps the uri,
 * version and sender info before sending. Incoming data for the report-center app id is unpacked,
 * parsed and dispatched by uri, with 501 going to the live-room handler and 503 to the user
 * handler. Replies arrive asynchronously, so callers learn a result only by subscribing to the
 * posted response events.
 */
package com.duowan.yylove.report

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FtsReportCenter
import com.duowan.yylove.user.UserInfoSvcModel
import com.duowan.cydemex.util.proto.ProtoUnpacker
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.mobile.RxBus

class LoveReportModel : UriSvcModel() {
    companion object {

        const val REPORT_CHANNELID_USER = "301221"
        private val TAG = "LoveReportModel"
    }

    /**
     * Data from other service apps, and null data, is dropped here; only the report-center payload
     * is unpacked and parsed.
     */
    override fun onReceive(svcApp: Int, data: ByteArray?) {
        if (svcApp == SvcApp.FtsReportCenter.appid && data != null) {
            val realData: ByteArray? = ProtoUnpacker().unpackData(data)
            onReceiveReportCenterProtocol(realData!!)
        }
    }

    /**
     * 举报用户
     */
    fun reportUser(chanId: String, targetUid: Long, style: Int, reason: String, attachments: List<FtsReportCenter.MmsReportAttc>) {
        MLog.info(TAG, "reportUsers chanId:" + chanId + ", targetUid:" + targetUid + ", style:" + style + ", reason:" + reason)

        val msg = FtsReportCenter.FtsReportCenterMsg()
        msg.reportUserReq = FtsReportCenter.ReportUserReq()
        val req = msg.reportUserReq
        req.setChanId(chanId)
        req.setReportedUid(targetUid)
        // The caller's style code is remapped before it is set, so the value sent can differ from
        // the one logged above.
        req.setReportedType(convertReportType(style))
        req.reportedAttachments = attachments.toTypedArray()
        req.setReportedReason(reason)
        // A reply that comes back with uri 503 is read as the user-report response.
        sendReq(502, msg)
    }

    /**
     * 举报频道
     */
    fun reportChannelLive(deviceId: String,
                          targetUid: Long, connMicList: List<FtsReportCenter.ConnAlvoRio>, style: Int, reason: String, videoId: String, sid: Long, ssid: Long, videoTitle: String, captureUrl: String) {
        MLog.info(TAG, "reportChannelLive deviceId:" + deviceId + ", targetUid:" + targetUid + ", micList:" + connMicList
                + " style" + style + ", " + "reason:" + reason + ", videoId:" + videoId + ", sid:" + sid + ", ssid:" + ssid + ", title:" + videoTitle + ", captureUrl:" + captureUrl)
        val msg = FtsReportCenter.FtsReportCenterMsg()
        msg.reportLiveRoomReq = FtsReportCenter.ReportLiveRoomReq()
        val req = msg.reportLiveRoomReq
        req.setSubmitDeviceId(deviceId)
        req.setReportedUid(targetUid)
        req.connMicList = connMicList.toTypedArray()
        req.setReportedType(convertReportType(style))
        req.setReportedReason(reason)
        req.setReportedVideoId(videoId)
        req.setReportedSid(sid)
        req.setReportedSsid(ssid)
        req.setReportedVideoTitle(videoTitle)
        req.setReportedCaptureUrl(captureUrl)
        // A reply that comes back with uri 501 is read as the live-room response.
        sendReq(500, msg)
    }

    /**
     * The envelope passed in is changed in place: uri, a fixed version of 1 and the sender field
     * are set here, so callers leave them unset.
     */
    private fun sendReq(uri: Int, proto: FtsReportCenter.FtsReportCenterMsg) {
        MLog.info(TAG, "sendReq uri:" + uri)
        proto.uri = (uri)
        proto.version = (1)
        val userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)
        // If no UserInfoSvcModel is registered with LoveModelManager, the sender field is left
        // null and the request is still sent.
        proto.from = userInfoSvcModel?.getPlatformInfo()
        send(SvcApp.FtsReportCenter.appid, uri, proto)
    }

    private fun onReceiveReportCenterProtocol(data: ByteArray) {
        try {
            val msg = FtsReportCenter.FtsReportCenterMsg.parseFrom(data)
            MLog.info(TAG, "onReceiveReportCenterProtocol, uri: %d", msg.uri)
            // Any other uri is ignored. A parse failure falls to the catch below and is only
            // logged, so no event is posted for a malformed reply.
            when (msg.uri) {
                501 -> onGetReportLiveRoomResp(msg)
                503 -> onGetReportUserResp(msg)
            }
        } catch (e: Exception) {
            MLog.error(TAG, " onSvcData exception :" + e.message)
        }

    }

    private fun onGetReportLiveRoomResp(msg: FtsReportCenter.FtsReportCenterMsg) {
        val resp = msg.reportLiveRoomResp
        // A reply without the nested response or its common block posts nothing, so a subscriber
        // waiting for this event gets no result at all.
        if (resp != null) {
            val commonResp = resp.response
            if (commonResp != null) {
                MLog.info(TAG, "onGetReportLiveRoomResp:" + commonResp)
                // The numeric respCode is mapped to a TResponseCode before posting, and respMsg is
                // passed along with it.
                RxBus.getDefault().post(IReport_ReportLiveRoomResp_Event(Types.TResponseCode.valueOf(commonResp.respCode), commonResp.respMsg))
            }
        }
    }

    private fun onGetReportUserResp(msg: FtsReportCenter.FtsReportCenterMsg) {
        val resp = msg.reportUserResp
        // Same as the live-room reply: nothing is posted unless both the user response and its
        // common block are present.
        if (resp != null) {
            val commonResp = resp.response
            if (commonResp != null) {
                MLog.info(TAG, "onGetReportUserResp:" + commonResp)
                RxBus.getDefault().post(IReport_ReportUserResp_Event(Types.TResponseCode.valueOf(commonResp.respCode), commonResp.respMsg))
            }
        }
    }

    /**
     * 把举报类型转换为上报给服务端的类型值，其中5和6互换
     */
    private fun convertReportType(style: Int): Long {
        // Example: style 5 is sent as 6, style 2 stays 2, and any value outside 1 to 6, such as 0
        // or 7, becomes 0.
        return when (style) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 6
            6 -> 5
            else -> 0
        }
    }

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)
    }

}
