/*
 * Tracks which user ids support AR gifts by talking to the GarneRio service app. On create it
 * sends a support-uids request (uri 8004) and a toggle message with enabled false (uri 8001);
 * incoming data for the GarneRio app id is unpacked, parsed and dispatched by uri, where both the
 * 8005 response and the 8003 broadcast replace the stored uid list. isTargetPeopleSupportGarneRio
 * answers lookups against that list.
 */
package app.garnerio

import base.CydeMexBaseModel
import app.proto.ArGiftSupportUidsReq
import app.proto.Toggle2
import app.proto.GarneRioMessage
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp

class ARGiftModel : CydeMexBaseModel() {
    /**
     * Null until the first response or broadcast arrives; each message replaces the whole array,
     * so the latest one wins and nothing is merged.
     */
    private var supportUids: LongArray? = null

    override fun onCreate() {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onCreate"))
        super.onCreate()
        sendGetArGiftSupportUidsReq()
        sendArGiftSupportReq()
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
    }

    override fun onReceive(appId: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onReceive", appId, data))
        // Data for other app ids, or null data, is ignored.
        if (appId == SvcApp.GarneRio.getAppid() && data != null) {
            val body = unpackData2(data)
            handleGarneRioProtocol(body)
        }
    }

    private fun handleGarneRioProtocol(data: ByteArray) {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onRecvGarneRioProtocol", data))
        // Only parse failures are caught and printed; messages with any uri other than 8005 or
        // 8003 are silently dropped.
        try {
            val msg = GarneRioMessage.parseFrom(data)
            Logger.d(TAG3, "onRecvGarneRioProtocol, uri: %d", msg.uri)
            when (msg.uri) {
                // support uids response
                8005 -> handleSupportUidsResp(msg)
                // support uids broadcast
                8003 -> handleSupportUidsBroadcast(msg)
            }
        } catch (e1: InvalidProtocolBufferNanoException) {
            e1.printStackTrace()
        }

    }

    private fun handleSupportUidsResp(msg: GarneRioMessage) {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onGetArGiftSupportUidsResp", msg))
        val resp = msg.arGiftSupportUidsResp
        // A message without the response field leaves the previous list in place.
        if (resp != null) {
            supportUids = resp.uids
        }
    }

    private fun handleSupportUidsBroadcast(msg: GarneRioMessage) {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("onArGiftSupportUidsBroadcast", msg))
        val broadcast = msg.arGiftSupportBroadcast
        if (broadcast != null) {
            supportUids = broadcast.uids
        }
    }

    /**
     * Stamps the header fields onto the passed message in place, with the session id and user id
     * taken at send time, then sends it under the GarneRio app id.
     */
    private fun sendGarneRioProtocol(uri: Int, msg: GarneRioMessage) {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("sendGarneRioProtocol", uri, msg))
        msg.uri = uri
        msg.version = 1
        msg.ssid = CydeMexPluginModel.getInstance().currentSsid
        msg.uid = ClientInfo.getInstance().uid
        sendPb(SvcApp.GarneRio.getAppid(), uri, msg)
    }

    private fun sendGetArGiftSupportUidsReq() {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("sendGetArGiftSupportUidsReq"))
        // Errors while building or sending are logged and swallowed, so onCreate still goes on to
        // send the toggle message.
        try {
            Logger.d(TAG3, "sendGetArGiftSupportUidsReq")
            val msg = GarneRioMessage()
            msg.arGiftSupportUidsReq = ArGiftSupportUidsReq()
            sendGarneRioProtocol(8004, msg)
        } catch (e: Exception) {
            Logger.e(TAG3, "sendGetArGiftSupportUidsReq", e)
        }

    }

    /**
     * Linear scan of the latest list: with supportUids [10, 20], uid 20 returns true and uid 30
     * returns false; before any list arrives every uid returns false.
     */
    fun isTargetPeopleSupportGarneRio(uid: Long): Boolean {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("isTargetPeopleSupportGarneRio", uid))
        if (supportUids != null && supportUids != null) {
            for (targetUid in supportUids!!) {
                if (targetUid == uid) {
                    return true
                }
            }
        }
        return false
    }

    private fun sendArGiftSupportReq() {
        LogInjectManager.info("Inject_ARGiftModel", arrayOf<Any?>("sendArGiftSupportReq"))
        try {
            Logger.d(TAG3, "sendArGiftSupportReq")
            val msg = GarneRioMessage()
            val toggle = Toggle2()
            // The toggle is always sent with enabled set to false.
            toggle.enabled = false
            msg.toggle2 = toggle
            sendGarneRioProtocol(8001, msg)
        } catch (e: Exception) {
            Logger.e(TAG3, "sendArGiftSupportReq", e)
        }

    }

    companion object {
        private val TAG3 = "ARGiftModel"
    }
}
