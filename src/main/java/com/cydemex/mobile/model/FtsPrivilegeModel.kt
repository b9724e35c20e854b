/*
 * Receives avatar-frame privilege messages and sends one privilege show request when the model is
 * created. onReceive keeps only payloads for the Privilege app id, unpacks them and parses them as
 * PrivilegeMsg. The message's uri then picks which AvatarFrameModel handler gets its fields. The
 * started flag decides in onCreate whether the 4003 request goes out, and onDestroy resets it.
 */
package com.cydemex.mobile.model

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.SvcApp
import io.reactivex.disposables.CompositeDisposable
import app.plugin2.ChannelModel
import proto.PrivilegeMsg
import proto.PrivilegeReq

class FtsPrivilegeModel : ChannelModel() {

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoveModelManager.getModel2(
            FtsPrivilegeModel::class.java
        ) as FtsPrivilegeModel }
    }

    private val TAG = "FtsPrivilegeModel"

    private var disposables: CompositeDisposable? = null
    private var started = false

    /**
     * A null payload is dropped without logging; any other payload is unpacked before parsing.
     */
    override fun onReceive(appId: Int, data: ByteArray?) {
        if (appId == SvcApp.Privilege.appid) {
            data?.let {
                val pb = unpackData2(data)
                handleReceivedProtocol(pb)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        disposables = CompositeDisposable()
        // onDestroy sets started back to false, so a create that follows a destroy sends the
        // request again.
        if (!started) sendPrivilegeShowReq()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed composite cannot be reused, which is why onCreate builds a new one each time.
        disposables?.dispose()
        started = false
    }

    private fun handleReceivedProtocol(
        pb: ByteArray?
    ) {
        // Parse or handler failures are caught and logged, so a malformed message never leaves
        // onReceive as an exception.
        try {
            val pbMsg = PrivilegeMsg.parseFrom(pb)

            when (pbMsg.uri) {
                // If AvatarFrameModel is not registered, getModel2 gives null and the message is
                // skipped.
                4056 -> {
                    logger.errorFormat(TAG, "onReceiveProtocol, uri: %d", pbMsg.uri)
                    //单个头像框状态

                    LoveModelManager.getModel2(AvatarFrameModel::class.java)?.handleAvatarFrameResp(
                        pbMsg.frameId,
                        pbMsg.resp
                    )
                }

                4057 -> {
                    logger.errorFormat(TAG, "onReceiveProtocol, uri: %d", pbMsg.uri)
                    LoveModelManager.getModel2(AvatarFrameModel::class.java)?.handleAvatarFrameBroadcast(pbMsg.broadcast)
                }
                else -> {}
            }
        } catch (e: Exception) {
            logger.errorWithThrowable(TAG, "onReceiveProtocol error.", e)
        }
    }

    fun sendPrivilegeShowReq() {
        logger.errorFormat(TAG, "userEnterPrivilegeShowReq")
        val req = PrivilegeMsg()
        req.uri = 4003
        req.req = PrivilegeReq()
        // The same 4003 goes both into the message uri and into the sendPb call.
        sendPb(SvcApp.Privilege.appid,4003, req)
    }

}
