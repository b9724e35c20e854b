/*
 * Connects this model to the friends-template service of the MakeFriendsInfo service app in both
 * directions. Public methods build a FriendsTemplateService message, set its uri, version and, in
 * most cases, its origin and sub-channel, then send it. onReceive parses each incoming packet for
 * that app, picks a handler by uri and passes the decoded payload on. Handlers turn protocol
 * objects into Types values with wrap and report them through NotificationCenter observers, RxBus
 * events or a stored callback. Three callback fields link a request method to its handler: the
 * request stores the caller weakly and a later response reads it, so a reply that arrives after
 * the caller is collected reaches no one.
 */
package com.ixrozo.model

import com.duowan.yylove.bizmodel.basemodel.svc.SvcDataRequest
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.BatchSubscribeCompereReq
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereSubscription
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.DeviceInfo
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.SetSubscribeNoticeReq
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.UserLoginReq
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.ixrozo.model.event.Get_CompereInfoList_EventArgs
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * 好友模板服务
 */
class FriendTemplateServiceModel : BaseAppModel() {
    /**
     * getInstance and instance both return what LoveModelManager.getModelNullable gives for this
     * class at the moment of each call, so the result is nullable and callers must check it.
     */
    companion object {
        const val TAG = "FriendTemplateServiceModel"

        /** The same model for the callers that ask through getInstance(). */
        @JvmStatic
        fun getInstance(): FriendTemplateServiceModel? = instance

        /**
         * The JVM getter is renamed to instanceValue because the default getter name, getInstance,
         * would clash with the getInstance() function above.
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: FriendTemplateServiceModel?
            get() = LoveModelManager.getModelNullable(FriendTemplateServiceModel::class.java)
    }

    /**
     * Held weakly so that the model does not keep the caller alive. setGlobalReceiveNotice sets it
     * and handlerNoticeResult reads it without clearing it, so any later notice reply also reaches
     * the last registered callback.
     */
    private var mSetGlobalReceiveNoticeCallback: WeakReference<NativeMapModelCallback.SetGlobalReceiveNoticeCallback>? = null
    /**
     * getRecommendCompereList sets it and the recommend-list handler clears it after one use. A
     * second request made before the reply overwrites the first callback, so only the latest
     * caller is answered.
     */
    private var mGetRecommendCompereListCallback: WeakReference<NativeMapModelCallback.GetRecommendCompereListCallback>? = null
    /**
     * batchSubscribeCompere sets it and handlerBatchSubscribeCompereResult reads it without
     * clearing it.
     */
    private var mBatchSubscribeCompereCallback: WeakReference<NativeMapModelCallback.BatchSubscribeCompereCallback>? = null

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.debug(TAG, "onDestroy")
    }

    /**
     * Packets for other service apps and null payloads are dropped silently. The payload is
     * unpacked before protobuf parsing. Any exception from parsing or from a handler is logged and
     * not rethrown, so one bad packet does not stop later ones.
     */
    override fun onReceive(svcApp: Int, data: ByteArray?) {
        if (svcApp != SvcApp.MakeFriendsInfo.getAppid()) {
            return
        }
        if (data == null) {
            return
        }
        try {
            val templateService = FriendsTemplateService.parseFrom(unpackData(data))
            MLog.info(TAG, "onReceive uri = %d", templateService.uri)
            // A uri with no branch here falls through the when and has no effect.
            when (templateService.uri) {
                3757 ->
                    handlerBillBroadCast(templateService)
                3044 ->
                    handlerUserFreezeStatusResult(templateService)
                3727 ->
                    handlerRecommendCompereListResult(templateService)
                3521 ->
                    handlerFreezeResult(templateService)
                3716 ->
                    handlerFreeTicketBroadcast(templateService)
                3731 ->
                    handlerSubscribeStatusResult(templateService)
                3725 ->
                    handlerNoticeResult(templateService)
                3721 ->
                    handlerBatchSubscribeCompereResult(templateService)
                3719 ->
                    handlerCompereList(templateService)
            }

        } catch (e: Exception) {
            MLog.error(TAG, e)
        }

    }


    /**
     * Pairs winUser and loseUser by position: entry i of each list forms one change, and every
     * change takes the notice's billboardType.
     */
    private fun handlerBillBroadCast(proto: FriendsTemplateService) {
        MLog.info(TAG, "handlerBillBroadCast called")
        val changeNotice = proto.mobileBillboradChangeNotice
        val loseSize = changeNotice.loseUser.size

        val winSize = changeNotice.winUser.size

        MLog.info(TAG, "handlerBillBroadCast called changeNotice.winUser.size：%d" +
                " ，changeNotice.loseUser.size ：%d ", winSize, loseSize)

        // Both lists must have the same length, or nothing is reported at all. For example, 3
        // winners and 2 losers send no notification, not even for the first two pairs.
        if (winSize != loseSize) {
            return
        }
        val changeInfos = ArrayList<Types.SBillBoardChangeInfo>()
        for (index in 0 until proto.mobileBillboradChangeNotice.winUser.size) {
            val changeInfo = Types.SBillBoardChangeInfo()
            changeInfo.boardType = Types.TBillBoardType.valueOf(changeNotice.billboardType)
            changeInfo.winUser = Types.SBillBoardChangeUserInfo()
            changeInfo.loseUser = Types.SBillBoardChangeUserInfo()

            val winUserInfo = changeNotice.winUser[index]

            val loseUserInfo = changeNotice.loseUser[index]

            changeInfo.winUser = wrap(winUserInfo)
            changeInfo.loseUser = wrap(loseUserInfo)

            changeInfos.add(changeInfo)

            MLog.info(TAG, "handlerBillBroadCast uid:%d grown from %d to %d ，info.boardType = %d",
                    changeInfo.winUser.uid,
                    changeInfo.winUser.rank,
                    changeInfo.winUser.lastRank,
                    changeInfo.boardType.value)
        }

        // Observers get one list per notice. The list is empty when both user lists are empty.
        NotificationCenter.getObserver(NativeMapModelCallback.BillBoardChangedNotification::class.java)
                .onBillBoardChangedNotification(changeInfos)
    }

    private fun handlerFreeTicketBroadcast(proto: FriendsTemplateService) {
        MLog.info(TAG, "handlerFreeTicketBroadcast called")
        // A missing notice ends the handler before any conversion or notification.
        val notice = proto.obtainFreeTicketNotice ?: return
        val info = wrap(notice)
        MLog.info(TAG, "handlerFreeTicketBroadcast called -> send onObtainFreeTicketNoticeNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.ObtainFreeTicketNoticeNotification::class.java)
                .onObtainFreeTicketNoticeNotification(info)
    }

    private fun handlerRecommendCompereListResult(proto: FriendsTemplateService) {
        MLog.info(TAG, "handlerRecommendCompereListResult called ")
        val resp = proto.getRecommendCompereListResp ?: return
        // The raw code is passed to the callback through toTResponseCode, and only kRespOK causes
        // the compere list to be filled.
        val respCode = resp.response.respCode
        // The page number comes from the response, not from the request, so the callback sees the
        // page the server returned.
        val pageNo = resp.pageNo.toLong()
        val compereDetailInfoList = ArrayList<Types.SCompereDetailInfo>()
        if (respCode == Types.TResponseCode.kRespOK.value) {
            for (compereInfo in resp.compereInfoList) {
                compereDetailInfoList.add(wrap(compereInfo))
            }
        }
        mGetRecommendCompereListCallback?.get()?.getRecommendCompereList(respCode.toTResponseCode(), pageNo, compereDetailInfoList)
        // The callback is cleared after it is invoked, so it fires at most once per
        // request. A non-OK response reports its code with an empty list.
        mGetRecommendCompereListCallback = null
    }

    private fun handlerUserFreezeStatusResult(proto: FriendsTemplateService) {
        MLog.info(TAG, "handlerUserFreezeStatusResult called ")
        val userLoginResp = proto.userLoginResp ?: return
        // A missing response block falls back to -1 instead of throwing, and neither notification
        // is sent unless the code equals kRespOK.
        val respCode = userLoginResp.response?.respCode ?: -1
        if (respCode == Types.TResponseCode.kRespOK.value) {
            // Without freezeInfo no freeze notification is sent, but the new-user notification
            // still is.
            val freezeInfo = userLoginResp.freezeInfo
            val freezeStatus = freezeInfo?.freezeStatus
            // Only a freezeStatus of 1 triggers the freeze notification. Any other status skips it
            // silently.
            if (freezeInfo != null && freezeStatus == 1) {
                sendAccountFreezeNotification(freezeInfo)
            }
            val newUser = userLoginResp.isNewUser
            MLog.info(TAG, "handlerUserFreezeStatusResult called -> isNewUser :" + newUser)
            NotificationCenter.getObserver(NativeMapModelCallback.IsNewUserFetchedNotification::class.java)
                    .onIsNewUserFetchedNotification(newUser)
        }
    }

    private fun handlerFreezeResult(proto: FriendsTemplateService) {
        MLog.info(TAG, "handlerFreezeResult called ")
        val notice = proto.freezeUserNotice ?: return
        val freezeInfo = notice.freezeInfo
        // Push notices follow the same rule as the login reply: only a freezeStatus of 1 is
        // reported.
        if (freezeInfo != null && freezeInfo.freezeStatus == 1) {
            sendAccountFreezeNotification(freezeInfo)
        }
    }

    private fun sendAccountFreezeNotification(freezeInfo: Yyfriendstemplateservice.FreezeInfo) {
        val info = Types.SAccountFreezeInfo()
        // freezeTime is read as an unsigned 32-bit value. Masking with 0xFFFFFFFF keeps the low 32
        // bits, so an int of -1 becomes 4294967295 instead of a negative long.
        info.freezeEndTime = freezeInfo.freezeTime.toLong() and 0xFFFFFFFFL
        info.freezeReason = freezeInfo.reason
        MLog.info(TAG, "sendAccountFreezeNotification called -> send onAccountFreezeNotification")
        NotificationCenter.getObserver(
                NativeMapModelCallback.AccountFreezeNotification::class.java)
                .onAccountFreezeNotification(info)
    }

    /**
     * Only an OK response posts an event, so RxBus subscribers get nothing for a failed page. The
     * event carries the code, the page number, the notice flag and the converted list.
     */
    private fun handlerCompereList(proto: FriendsTemplateService) {
        val resp = proto.getSubscriptionCompereListResp ?: return
        val code = Types.TResponseCode.valueOf(resp.response.respCode)
        if (code == Types.TResponseCode.kRespOK) {
            val pageNo = resp.pageNo.toLong()
            val ifOpenNotice = resp.ifOpenNotice
            val compereList = ArrayList<Types.SCompereDetailInfo>()
            for (compereInfo in resp.compereInfoList) {
                compereList.add(wrap(compereInfo))
            }
            MLog.info(TAG, "handlerCompereList -> RxBus post Get_CompereInfoList_EventArgs size : %d", compereList.size)
            RxBus.getDefault().post(Get_CompereInfoList_EventArgs(code, pageNo, ifOpenNotice, compereList))
        }
    }

    private fun handlerBatchSubscribeCompereResult(proto: FriendsTemplateService) {
        // Both the payload and its response block must be present, or the callback is not called.
        val resp = proto.batchSubscribeCompereResp ?:return
        val response = resp.response ?: return
        val code = Types.TResponseCode.valueOf(response.respCode)
        MLog.info(TAG, "handlerBatchSubscribeCompereResult -> batchSubscribeCompere code = %d", response.respCode)
        // The callback stays in place after this call, unlike the recommend-list callback.
        mBatchSubscribeCompereCallback?.get()?.batchSubscribeCompere(code)
    }

    private fun handlerNoticeResult(proto: FriendsTemplateService) {
        // As with batch subscribe, a missing payload or response block ends the handler quietly,
        // so the stored callback is not called.
        val resp = proto.setSubscribeNoticeResp ?: return
        val response = resp.response?: return
        val code = Types.TResponseCode.valueOf(response.respCode)
        MLog.info(TAG, "handlerNoticeResult -> setGlobalReceiveNotice code = %d", response.respCode)
        mSetGlobalReceiveNoticeCallback?.get()?.setGlobalReceiveNotice(code)
    }

    private fun handlerSubscribeStatusResult(proto: FriendsTemplateService) {
        val resp = proto.batchGetSubscribeStatusResp ?: return
        val list = resp.compereSubscribeInfoList ?: return
        // An empty or missing list posts no event. The log shows only the first entry, but the
        // event carries the whole list.
        if (list.isNotEmpty()) {
            MLog.info(TAG, "RxBus.getDefault().post => uid: ${list[0].uid} , ifSubscribe : ${list[0].ifSubscribe}")
            RxBus.getDefault().post(BatchGetSubscribe_EventArgs(list))
        }
    }
    /**
     * ################################################ outside call ######################################################
     */

    /**
     * 批量获取主播的订阅状态
     */
    private fun sendBatchGetSubscribeStatusReq(uids: LongArray) {
        // Accepts any number of uids in one request. Its only caller in this class passes an array
        // with one element. Unlike the public requests, it sets no origin or sub-channel before
        // sending.
        MLog.info(TAG, "sendBatchGetSubscribeStatusReq called with uids size %d", uids.size)
        val req = FriendsTemplateService()
        req.uri = 3730
        req.version = 1
        val batchGetSubscribeStatusReq = Yyfriendstemplateservice.BatchGetSubscribeStatusReq()
        batchGetSubscribeStatusReq.compereUidList = uids
        req.batchGetSubscribeStatusReq = batchGetSubscribeStatusReq
        send(SvcApp.MakeFriendsInfo.appid, req.uri, req)
    }

    /**
     * 查询主播是否订阅
     */
    fun sendIfSubscribeCompereReq(uid: Long?) {
        MLog.info(TAG, "sendIfSubscribeCompereReq called with uid %d", uid)
        // A null uid sends nothing and gives the caller no signal.
        if (uid != null) {
            sendBatchGetSubscribeStatusReq(longArrayOf(uid))
        }
    }

    /**
     * 设置用户开播通知接收设置
     */
    fun setGlobalReceiveNotice(uid: Long,
                               receive: Boolean,
                               callback: NativeMapModelCallback.SetGlobalReceiveNoticeCallback) {
        MLog.info(TAG, "setGlobalReceiveNotice called ")
        // The callback is stored before the request is sent, and it replaces any callback kept
        // from an earlier call.
        mSetGlobalReceiveNoticeCallback = WeakReference(callback)
        val req = FriendsTemplateService()
        val preq = SetSubscribeNoticeReq()
        preq.setUid(uid)
        preq.setIfNotice(receive)
        req.setSubscribeNoticeReq = preq
        req.uri = 3724
        req.version = 1
        req.from = platformInfo
        req.setSubchannel(0)
        send(SvcApp.MakeFriendsInfo.appid, req.uri, req)
    }

    /**
     * 订阅主播
     * 该接口包含【订阅】和【接收开播通知】的逻辑，也可单独设置某项
     */
    fun batchSubscribeCompere(uid: Long,
                              list: List<Types.SCompereSubscription>,
                              callback: NativeMapModelCallback.BatchSubscribeCompereCallback) {
        MLog.info(TAG, "batchSubscribeCompere called uid $uid ，list$list")
        mBatchSubscribeCompereCallback = WeakReference(callback)
        val req = FriendsTemplateService()
        val preq = BatchSubscribeCompereReq()
        preq.setUid(uid)
        // Every slot is filled in the loop below, so the nullable array reaches the request with
        // no null entries.
        val compereSubscriptionList = arrayOfNulls<CompereSubscription>(list.size)
        for (index in list.indices) {
            compereSubscriptionList[index] = CompereSubscription()
            compereSubscriptionList[index]?.setCompereUid(list[index].compereUid)
            // Each field is set only when its has-flag is true, so one setting can change without
            // the other. For example, hasIfSubscribe false and hasIfReceiveBroadcast true changes
            // only the notice setting.
            if (list[index].hasIfSubscribe) {
                compereSubscriptionList[index]?.setIfSubscribe(list[index].ifSubscribe)
            }
            if (list[index].hasIfReceiveBroadcast) {
                compereSubscriptionList[index]?.setIfReceiveBroadcast(list[index].ifReceiveBroadcast)
            }
        }
        preq.compereSubscriptionList = compereSubscriptionList
        req.batchSubscribeCompereReq = preq
        req.uri = 3720
        req.version = 1
        req.from = platformInfo
        req.setSubchannel(0)
        send(SvcApp.MakeFriendsInfo.appid, req.uri, req)
    }


    /**
     * 获取用户订阅的主播信息列表
     */
    fun getSubscriptionCompereList(pageNo: Long, uid: Long) {
        MLog.info(TAG, "getSubscriptionCompereList called pageNo:$pageNo , uid:$uid")
        val req = FriendsTemplateService()
        val getSubscriptionCompereListReq = Yyfriendstemplateservice.GetSubscriptionCompereListReq()
        getSubscriptionCompereListReq.setUid(uid)
        // pageNo is narrowed with toInt, so values above Int.MAX_VALUE wrap around: 2147483648
        // becomes -2147483648.
        getSubscriptionCompereListReq.setPageNo(pageNo.toInt())
        req.getSubscriptionCompereListReq = getSubscriptionCompereListReq
        req.uri = 3718
        req.version = 1
        req.from = platformInfo
        req.setSubchannel(0)
        send(SvcApp.MakeFriendsInfo.appid, req.uri, req)
    }

    /**
     * 查询冻结状态
     */
    fun queryFreezeStatus() {
        // Sends a login request whose location fields are fixed zero and blank values, with a
        // default DeviceInfo. The userLoginResp answer is read by handlerUserFreezeStatusResult,
        // which can report both the freeze state and the new-user flag.
        MLog.info(TAG, "queryFreezeStatus called ")
        val req = FriendsTemplateService()
        val ureq = UserLoginReq()
        val lbsInfo = FriendCommon.LBSInfo()
        lbsInfo.setLat(0f)
        lbsInfo.setLng(0f)
        lbsInfo.setLbsCity("")
        lbsInfo.setLbsProvince("")
        ureq.lbsInfo = lbsInfo
        req.userLoginReq = ureq
        req.deviceInfo = DeviceInfo()
        req.uri = 3043
        req.version = 1
        req.from = platformInfo
        req.setSubchannel(0)
        send(SvcApp.MakeFriendsInfo.appid, req.uri, req)
    }

    /**
     * 获取推荐主播列表
     *
     * @param ifInitiative 主动/被动拉取
     */
    fun getRecommendCompereList(pageNo: Long,
                                ifInitiative: Boolean,
                                uid: Long,
                                callback: NativeMapModelCallback.GetRecommendCompereListCallback) {
        MLog.info(TAG, "getRecommendCompereList called with pageNo: %d , ifInitiative :%s , uid:%d", pageNo, ifInitiative, uid)
        mGetRecommendCompereListCallback = WeakReference(callback)
        val req = FriendsTemplateService()
        val getRecommendCompereListReq = Yyfriendstemplateservice.GetRecommendCompereListReq()
        getRecommendCompereListReq.setUid(uid)
        // The same toInt narrowing as the subscription list applies to this page number.
        getRecommendCompereListReq.setPageNo(pageNo.toInt())
        getRecommendCompereListReq.setIfInitiative(ifInitiative)
        req.getRecommendCompereListReq = getRecommendCompereListReq
        req.uri = 3726
        req.version = 1
        req.from = platformInfo
        req.setSubchannel(0)
        MLog.info(TAG, "getRecommendCompereList called  send uri:%d", req.uri)
        // Unlike the other requests, this one packs the payload itself and calls sendData with a
        // SvcDataRequest keyed by this model's hashCode string, rather than calling send.
        val uriData = UriSvcModel.UriPbData(req.uri, req)
        val svcDataRequest = SvcDataRequest(SvcApp.MakeFriendsInfo.appid, uriData, packData(uriData), 0, 0)
        sendData(hashCode().toString() + "", svcDataRequest)
    }


}
