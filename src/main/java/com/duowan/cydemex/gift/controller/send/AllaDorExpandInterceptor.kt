/*
 * Adds battle context to an outgoing gift's expand data, but only while the room runs the AllaDor
 * template. It reads the current template type from the game center model. It then takes the
 * matched opponent's channel ids and the receiver's seat position from the fight model and writes
 * them into the expand.
 */
package com.duowan.cydemex.gift.controller.send

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.giftmodel.domain.send.GiftExpandFillInterceptor
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import nativemap.java.Types
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class AllaDorExpandInterceptor: GiftExpandFillInterceptor() {

    private val TAG: String = "AllaDorExpandInterceptor"

    override fun onFillExpand(expand: GiftExpand) {
        // A missing game center model gives type 0, which is converted like any other value; only
        // the AllaDor type gets past the check below.
        val type = Types.TTemplateType.valueOf(LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentType ?: 0)
        if (type != Types.TTemplateType.ETemplateTypeAllaDor) {
            return
        }
        val model = LoveModelManager.getModelNullable(FenreNiaFightModel::class.java)
        model?.let {
            val playerSides = it.allaDorKeyInfo
            val matchedInfo = playerSides?.matchedInfo
            matchedInfo?.let {
                expand.enemySid = matchedInfo.sid
                expand.enemySsid = matchedInfo.ssid
            }
            // A null target is looked up as uid 0, and the seat is written even when no opponent
            // is matched.
            val seatNumber = it.getSeatPosByUid(expand.target?.toLong() ?: 0L)
            MLog.info(TAG, "send gift pos :$seatNumber")
            expand.pos = seatNumber
        }
    }
}
