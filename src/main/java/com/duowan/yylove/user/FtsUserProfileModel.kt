/*
 * Sends user-profile requests over the svc channel and turns the replies into RxBus events. The
 * two send methods wrap a request in an FtsUserProfileMsg stamped with the lazily built
 * platformInfo and send it under appId. onReceive parses incoming data for that appId and routes
 * it by uri to the batch or detail handler. The handlers drop replies with a non-zero respCode,
 * map the profiles to Types objects and post IUserClient_onRequestBasicUserInfo_EventArgs or
 * IUserClient_onRequestDetailUserInfo_EventArgs. No state links a request to its reply, so callers
 * match results only through these events.
 */
package com.duowan.yylove.user

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.duowan.cydemex.user.fillPersonDetailInfo
import com.duowan.cydemex.user.toPersonBaseInfo
import com.duowan.cydemex.user.toPersonInfo
import nativemap.java.Types
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.mobile.RxBus

class FtsUserProfileModel : UriSvcModel(){
    private val tag = "FtsUserProfileModel"

    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        // Packets for another svc app id, or with no payload, are ignored, so unpackData only ever
        // gets non-null bytes.
        if (svcApp != appId || rawData == null) {
            return
        }
        val msg = FtsUserProfile.FtsUserProfileMsg.parseFrom(unpackData(rawData))

        msg?.let {
            val uri = it.uri
            MLog.info(tag, "onReceive appid:" + svcApp + " uri: " + uri)
            // The full JSON dump is built only when MLog is debuggable, so other builds skip
            // serializing the whole message.
            if (MLog.isDebuggable()) {
                MLog.debug(tag, "onReceive uri: " + uri + ", json: " + JsonHelper.toJson(msg))
            }
            // Only uri 3702 (batch handler) and 3706 (detail handler) are acted on; any other uri
            // is logged and dropped.
            when(uri) {
                3702 -> onBatchGetPersonalInfoResp(msg.batchGetUserProfileResp)
                3706 -> handlerUserDetailResp(msg.getUserProfileDetailResp)
            }
        }
    }

    /**
     * A detail event is posted only when both userProfile and userProfileExtra are present; a
     * reply that has a profile but no extra posts nothing.
     */
    private fun handlerUserDetailResp(resp: FtsUserProfile.GetUserProfileDetailResp?) {
        resp?.let {
            if (it.response.respCode != 0) {
                MLog.warn(tag, "handlerUserDetailResp respCode:${it.response.respCode}, msg:${it.response.respMsg}")
                return
            }

            // Declared outside the lambdas so that the conversion and the later
            // fillPersonDetailInfo both work on the same object.
            var result : Types.SPersonInfo? = null

            it.userProfile?.let { it1 ->
                result = it1.toPersonInfo()

                it.userProfileExtra?.let { it2 ->
                    result?.let { it3 ->
                        it3.fillPersonDetailInfo(it1, it2)
                    }
                    RxBus.getDefault().post(IUserClient_onRequestDetailUserInfo_EventArgs((result!!)))
                    MLog.info(tag, "post IUserClient_onRequestDetailUserInfo_EventArgs event")
                }
            }
        }
    }

    /**
     * 批量获取用户基础信息
     */
    fun sendBatchGetPersonalInfoReq(uids: List<Long>?) {
        // A null or empty list returns before any message is built, so an empty batch is never
        // sent.
        if (uids == null || uids.isEmpty()) {
            return
        }

        MLog.debug(tag, "sendBatchGetPersonalInfoReq uids:${uids.joinToString()}")
        val req = FtsUserProfile.BatchGetUserProfileReq()
        // For example, uids [10, 20] become the long array {10, 20} in the request.
        req.uid = uids.toLongArray()

        val msg = FtsUserProfile.FtsUserProfileMsg()
        msg.batchGetUserProfileReq = req
        // 3701 is written into the message and also passed to send on its own, so the two must be
        // changed together.
        msg.uri = 3701
        msg.from = platformInfo

        send(appId, 3701, msg)
    }

    /**
     * 获取用户详细资料
     */
    fun sendGetPersonalInfoReq(uid: Long, roleInt: Int) {
        MLog.info(tag, "sendGetPersonalInfoReq called with uid:%d", uid)

        val req = FtsUserProfile.GetUserProfileDetailReq()
        req.setUid(uid)
        req.setRole(roleInt)

        val msg = FtsUserProfile.FtsUserProfileMsg()
        msg.getUserProfileDetailReq = req
        // send reads the uri back from msg here, so setUri has to run before send.
        msg.setUri(3705)
        msg.from = platformInfo

        send(appId, msg.uri, msg)
    }

    /**
     * A non-zero respCode or an empty userProfile list returns without posting, so listeners get
     * no event for failed or empty batches.
     */
    private fun onBatchGetPersonalInfoResp(resp: FtsUserProfile.BatchGetUserProfileResp?) {
        resp?.let {
            if (it.response.respCode != 0) {
                MLog.warn(tag, "onBatchGetPersonalInfoResp respCode:${it.response.respCode}, msg:${it.response.respMsg}")
                return
            }

            if (it.userProfile.isEmpty()) {
                MLog.warn(tag, "onBatchGetPersonalInfoResp users is empty")
                return
            }

            // Profiles are converted one by one in reply order, so the posted list keeps the order
            // the server sent.
            val list = mutableListOf<Types.SPersonBaseInfo>()
            it.userProfile.forEach { profile ->
                list.add(profile.toPersonBaseInfo())
            }

            notifyPersonBaseInfos(list)
        }
    }

    private fun notifyPersonBaseInfos(retList: List<Types.SPersonBaseInfo>) {
        MLog.info(tag, "post IUserClient_onRequestBasicUserInfo_EventArgs event")
        RxBus.getDefault().post(IUserClient_onRequestBasicUserInfo_EventArgs(retList))
    }

    /**
     * It is read from SvcApp.FtsUserProfile on every access, both to filter incoming packets and
     * to address outgoing ones.
     */
    private val appId: Int
        get() = SvcApp.FtsUserProfile.appid

    /**
     * Built on first use and then reused for every request; systemInfo is null when
     * getPlatformService() returns null.
     */
    private  val platformInfo  by lazy {
        FriendCommon.PlatformInfo().also {
            it.platform = 3
            it.systemInfo = getPlatformService()?.version
        }
    }


    /**
     * Binds this model to the app-level lifecycle provider.
     */
    override fun getLifeCycleProvider(): LifeCycleProvider =
            LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)

}
