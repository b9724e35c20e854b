/*
 * Queries and receives countdown activity state over the Activity service app.
 * sendQuery520ActivityInfo sends a request wrapped in FriendsTemplateActivity. Incoming packets
 * reach onReceive, which parses them and dispatches on uri to one of two handlers. Each handler
 * copies status, countdown time, heart count and rate into a Types.S520ActInfo and publishes it to
 * K520ActivityNotification observers through NotificationCenter. Nothing is kept between calls.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.Yyftsactivity
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

class ChannelActivityLogic : BaseChannelModel() {

    companion object {
        public const val TAG : String = "ActivityLogic";

        @JvmStatic
        fun getInstance(): ChannelActivityLogic? {
            return LoveModelManager.getModelNullable(ChannelActivityLogic::class.java);
        }

    }

    /**
     * Only packets for the Activity app id with non-null data are handled. Parse or handler
     * exceptions are caught and logged, so a bad packet never reaches the caller.
     */
    public override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        try {
            if (svcApp == SvcApp.Activity.appid && rawData != null) {
                var statisticTemplateActivity = Yyftsactivity.FriendsTemplateActivity.parseFrom(unpackData(rawData));
                MLog.info(TAG, "onReceive uri = %d", statisticTemplateActivity.uri);
                // Any uri other than 7016 or 7017 is logged and then dropped.
                when (statisticTemplateActivity.uri) {
                    7016 -> this.onHandleGetCountDownInfoResp(statisticTemplateActivity);
                    7017 -> this.onHandleGetCountDownInfoTagBroadcast(statisticTemplateActivity);
                    else -> {}
                }
            }
        } catch ( e : Exception) {
            e.printStackTrace()
            MLog.error(TAG, " onSvcData exception :" + e.message);

        }
    }

    private fun onHandleGetCountDownInfoTagBroadcast(statisticTemplateActivity: Yyftsactivity.FriendsTemplateActivity) {
        val resp = statisticTemplateActivity.getCountdownInfoTagBroadcast
        if (resp != null) {
            val notifyInfo = Types.S520ActInfo()
            notifyInfo.status = Types.T520ActStatus.valueOf(resp.mobileInfo.countDownStatus)
            // toUInt().toLong() reads the 32-bit value as unsigned, so a wire value of -1 becomes
            // 4294967295 rather than a negative count.
            notifyInfo.countDownTime = resp.mobileInfo.countDownTime.toUInt().toLong()
            notifyInfo.heartCount = resp.mobileInfo.heartCount.toUInt().toLong()
            notifyInfo.rate = resp.mobileInfo.addition.toFloat()
            MLog.info(TAG, "onHandleGetCountDownInfoTagBroadcast called")
            NotificationCenter.getObserver(NativeMapModelCallback.K520ActivityNotification::class.java)
                    .onk520ActivityNotification(notifyInfo);
        }

    }

    private fun onHandleGetCountDownInfoResp(statisticTemplateActivity: Yyftsactivity.FriendsTemplateActivity) {
        val resp = statisticTemplateActivity.getCountdownInfoTagResp
        if (resp != null) {
            val info = resp.countDownTagInfo
            val notifyInfo = Types.S520ActInfo()
            // When the response carries no countDownTagInfo, no notification is sent.
            info.let {
                if (info != null) {
                    notifyInfo.status = Types.T520ActStatus.valueOf(info.countDownStatus)
                    notifyInfo.countDownTime = info.countDownTime.toUInt().toLong()
                    notifyInfo.heartCount = info.heartCount.toUInt().toLong()
                    notifyInfo.rate = info.addition.toFloat()
                    MLog.info(TAG, "onHandleGetCountDownInfoResp called")
                    NotificationCenter.getObserver(NativeMapModelCallback.K520ActivityNotification::class.java)
                            .onk520ActivityNotification(notifyInfo);

                }
            }
        }
    }

    /**
     * Sends an empty countdown request with uri 7015, subchannel 0 and the caller's platform info
     * as its sender.
     */
    public fun sendQuery520ActivityInfo() {
        val getCountDownInfoTagReq = Yyftsactivity.GetCountDownInfoTagReq()
        val statisticsTemplateActivity = Yyftsactivity.FriendsTemplateActivity()
        statisticsTemplateActivity.getCountdownInfoTagReq = getCountDownInfoTagReq
        statisticsTemplateActivity.uri = 7015
        statisticsTemplateActivity.subchannel = 0
        statisticsTemplateActivity.from = getPlatformInfo()
        send(SvcApp.Activity.appid, statisticsTemplateActivity.uri, statisticsTemplateActivity)
    }
}
