/*
 * Fills the token info of an outgoing gift's expand data with the sender's current activity medal.
 * When the medal model is registered and reports a medal, its id, level, image url, size and tip
 * are copied in, with numeric fields widened to Long. Otherwise the expand is left untouched.
 */
package com.duowan.cydemex.gift.controller.send

import com.duowan.yylove.activitymedal.CydeMexActivityMedalModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.giftmodel.domain.send.GiftExpandFillInterceptor
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class ActivityMedalExpandInterceptor: GiftExpandFillInterceptor() {
    private val TAG = "ActivityMedal"

    override fun onFillExpand(expand: GiftExpand) {
        LoveModelManager.getModelNullable(CydeMexActivityMedalModel::class.java)?.let {
            val medal = it.getMyActivityMedal()
            medal?.let { myMedal ->
                MLog.info(TAG, "fill activity medal")
                expand.tokenInfo = ActivityMedalExpand(myMedal.medalId.toLong(), myMedal.level.toLong(),
                        myMedal.url, myMedal.width.toLong(), myMedal.height.toLong(), myMedal.tip)
            }
        }
    }

}
