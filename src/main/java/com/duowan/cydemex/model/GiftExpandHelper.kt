/*
 * Builds the receiver details attached to a gift send for one user id. The nickname comes from the
 * plugin model's user info, while the seat name, seat index and love id come from a seat info
 * provider. pageFrom records whether the gift comes from the package tab. The two aliases at the
 * end return the same result.
 */
package com.duowan.cydemex.model

import app.gift.SeatInfoProvider
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.yy.android.sniper.api.darts.DartsApi
import com.cydemex.mobile.gift.model.SSendMultiPrireBexExpand
import quadelio.QuadeLioGuide
import services.ServiceLocator

object GiftExpandHelper {

    fun getExpandString(userId: Long): SSendMultiPrireBexExpand {
        LogInjectManager.info("Inject_CydeMexPluginModelKt", "getExpandString", userId)
        // This is null when the model instance or the user info is absent, and the nickname then
        // falls back to an empty string.
        val userBaseInfosAsync = CydeMexPluginModel.getInstance()?.getUserBaseInfoAndRequest(
            userId,
            true
        )
        // pageFrom is "bag" only when the QuadeLio guide is found and its current tab is Package,
        // and a missing guide gives "panel".
        val fromQuadeLio = ServiceLocator.get(
            QuadeLioGuide::class.java
        )?.currentTab == GiftTabEnum.Package
        val seatInfoProvider=DartsApi.getDartsNullable(
            SeatInfoProvider::class.java
        )
        val nickName = userBaseInfosAsync?.nickName ?: ""
      return  if(seatInfoProvider!=null) {
          SSendMultiPrireBexExpand(

              nickName = nickName,
              seatName =seatInfoProvider.queryTargetSeatNameByUid(
                 userId
              ),
              position = seatInfoProvider.querySeatItemIndexByUid(
                 userId
              ),
              uid=""+userId,
              loveId = seatInfoProvider.queryTargetCompereByUid(userId),
              pageFrom=if (fromQuadeLio) "bag" else "panel"

          )
      }else{
          // Without a seat provider the expand uses fixed values: an empty seat name, position -1
          // and love id 0.
          SSendMultiPrireBexExpand(
              nickName = nickName,
              seatName ="",
              position =- 1,
              uid=""+userId,
              loveId = 0L,
              pageFrom=if (fromQuadeLio) "bag" else "panel"

          )
      }
    }

    /** The receiver details as the send paths (GiftSender, the gift panel's send controller) ask for them. */
    fun getReceiveExpand(userId: Long): SSendMultiPrireBexExpand = getExpandString(userId)

    fun getExpand(userId: Long): SSendMultiPrireBexExpand = getExpandString(userId)
}
