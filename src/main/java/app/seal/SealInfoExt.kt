/*
 * Converts PropsItem records into GiftShowInfo entries, tagging each with source 10086, the same
 * number SealGiftSendInterceptor matches on. The price becomes both a one-decimal text and a
 * whole-number value. The item's text info supplies the combo hint and a single text corner mark.
 */
package app.seal

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.AngleMarkInfo
import com.solvario.giftlib.core.bean.AngleMarkType
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTypeBgUtil
import com.yy.mobile.config.BasicConfig
import app.proto.PropsItem
import giftdefaults.GiftDefaults

private fun PropsItem.toAngleMarkList(): MutableList<AngleMarkInfo> {
    LogInjectManager.info("Inject_SealInfoExtKt", "angleMarkInfo", this)
    // Always holds exactly one Text mark; if textInfo is null, all three of its texts are null.
    val list = mutableListOf<AngleMarkInfo>()
    list.add(
        AngleMarkInfo(
            type = AngleMarkType.Text,
            tailText = textInfo?.firstText,
            leftText = textInfo?.secondText,
            rightText = textInfo?.tipText
        )
    )
    return list
}

private fun getSealPriceDesc(price: Int): String {
    LogInjectManager.info("Inject_SealInfoExtKt", "getSealPriceDesc", price)
    // price is scaled by 10/1000, so 150 becomes 1.5 and is shown as "1.5Y币".
    return "%.1fY币".format(price * 10 / 1000.0)
}

internal fun PropsItem.toGiftShowInfo(urlPrefix: String): GiftShowInfo {
    LogInjectManager.info("Inject_SealInfoExtKt", "swap", this, urlPrefix)
    return GiftShowInfo(
        originData = this,
        source = 10086,
        giftId = id,
        giftUrl = "$urlPrefix/$id.png",
        giftShowName = name,
        priceDesc = getSealPriceDesc(price),
        yb = (price * 10 / 1000.0).toLong(),
        seatType = if (mode.toInt() != 0) mode.toInt() else GiftDefaults.DEFAULT_SEAT_TYPE,
        sendGiftTypeBg = GiftTypeBgUtil.getSendGiftTypeBg(BasicConfig.getInstance().appContext, mode.toInt()),
        threeSecondsCombo = textInfo?.tipText ?: "",
        angleMarks = toAngleMarkList()
    )
}

internal fun List<PropsItem>.toGiftShowInfoList(urlPrefix: String): List<GiftShowInfo> {
    LogInjectManager.info("Inject_SealInfoExtKt", "swap", this, urlPrefix)
    // Keeps the input order; an empty list gives an empty result.
    return mutableListOf<GiftShowInfo>().also {
        this.forEach { item ->
            it.add(item.toGiftShowInfo(urlPrefix))
        }
    }
}
