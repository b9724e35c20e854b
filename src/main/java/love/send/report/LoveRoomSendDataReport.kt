/*
 * Sends one gift-send result to the GiftSendSampling monitor. It tags the result with the current
 * room's app id and used channel. The success flag picks the code and message. The other arguments
 * pass through as strings.
 */
package love.send.report

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.statisticmonitor.StatisticMonitorService
import com.yy.dreamer.statisticmonitor.biz.giftsend.GiftSendSampling
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.gift.RoomRevenueType
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import roomrevenue.GiftRoomInfoProvider

/**
 *
 * 不同投放渠道、用户渠道、房间渠道发礼数据统计
 *
 */
object LoveRoomSendDataReport {

    fun reportSendGiftResult(isSuccess: Boolean,
                             type: String,
                             result: Int? = 0,
                             giftId: Int,
                             recvUid: List<*>,
                             popText: String = "送礼成功") {
        LogInjectManager.info("Inject_LoveRoomSendDataReport",
                arrayOf<Any?>("reportSendGiftResult", isSuccess, type, result, giftId, recvUid, popText))
        // The code and message follow isSuccess alone; popText is sent as a separate field and can
        // differ from resultMsg.
        val resultCode = if (isSuccess) "140000" else "140001"
        val resultMsg = if (isSuccess) "送礼成功" else "送礼失败"
        // Stays NONE when RevenueManager has no current room type, so the room fields below come
        // from NONE.
        var roomType : RoomRevenueType = RoomRevenueType.NONE
        RevenueManager.getInstance().cuRoomType?.let {
            roomType = GiftRoomInfoProvider.getInfoByRoomType(it)
        }
        val appId = roomType.appId.toString()
        val usedChannel = roomType.usedChannel.toString()
        // The !! throws if no GiftSendSampling instance is registered, and the report is then
        // lost.
        StatisticMonitorService.get(GiftSendSampling::class.java)!!
            .set(resultCode,
                resultMsg,
                LoginManager.getUserId().toString(),
                recvUid,
                giftId.toString(),
                popText,
                result.toString(),
                type,
                appId,
                usedChannel
            )
            .sendToDataPool()
    }


}
