/*
 * Asks the friends-template service for compere subscription status and publishes the answer on
 * RxBus. Callers obtain the model through getInstance and call sendIfSubscribeCompereReq, which
 * wraps one uid into a batch request and sends it. Replies arrive through onReceive, which unpacks
 * and parses them and posts any non-empty compere list as a BatchGetSubscribe_EventArgs event.
 * Requests and replies are not matched to each other here, so every subscriber sees every reply.
 */
package com.duowan.yylove.protomodel

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.BatchGetSubscribeStatusReq
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.BatchGetSubscribeStatusResp
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.mobile.RxBus

class FriendTemplateServiceModel : UriSvcModel() {
    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)
    }

    /**
     * Called with raw packets for any svc app; only MakeFriendsInfo packets with non-null data are
     * parsed, and all others are dropped without logging.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        if (svcApp == SvcApp.MakeFriendsInfo.appid) {
            if (rawData != null) {
                // The payload goes through unpackData before protobuf parsing; an exception thrown
                // by parseFrom is not caught here and propagates to the caller.
                val ftService = FriendsTemplateService.parseFrom(unpackData(rawData))
                if (ftService == null)
                    return

                ftService?.let {
                    // Only the batch subscribe-status reply is handled; a message without that
                    // field is dropped.
                    val resp: BatchGetSubscribeStatusResp? = it.batchGetSubscribeStatusResp
                    if (null != resp) {
                        val compereList = resp?.compereSubscribeInfoList
                        // An empty list posts nothing; the log shows only the first entry, but the
                        // whole list goes into the event.
                        if (compereList != null && compereList!!.size != 0) {
                            MLog.info(TAG, "RxBus.getDefault().post => uid: " + compereList!![0].uid + " , ifSubscribe : " + compereList!![0].ifSubscribe)
                            RxBus.getDefault().post(BatchGetSubscribe_EventArgs(compereList))
                        }
                    }
                }
            }
        }
    }

    /**
     * The same uri value is set on the message and passed to send, and the version is fixed at 1.
     */
    private fun sendBatchGetSubcribeStatusReq(uids: LongArray) {
        var cm = FriendsTemplateService()
        cm.uri = 3730
        cm.version = 1
        var req = BatchGetSubscribeStatusReq()
        req.compereUidList = uids
        cm.batchGetSubscribeStatusReq = req
        send(SvcApp.MakeFriendsInfo.appid, 3730, cm)
    }

    /**
     * A null uid is logged and then skipped; otherwise it becomes a one-element batch, e.g. 42 →
     * longArrayOf(42).
     */
    fun sendIfSubscribeCompereReq(uid: Long?) {
        MLog.info(TAG, "uid: " + uid)
        uid?.let {
            sendBatchGetSubcribeStatusReq(longArrayOf(uid))
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): FriendTemplateServiceModel? {
            // The result is nullable, so callers must handle a null model before sending.
            return LoveModelManager.getModelNullable(FriendTemplateServiceModel::class.java)
        }
    }
}
