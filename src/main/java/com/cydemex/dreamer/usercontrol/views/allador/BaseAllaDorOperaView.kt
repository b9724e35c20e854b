/*
 * Base for brawl menu items that adds a check of whether the current user is in the left guest
 * list of AllaDorModel2's key info.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import com.duowan.cydemex.playmodel.allador.keyInfo
import android.content.Context
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.dreamer.usercontrol.views.engagement.BaseEngagementOperaView

abstract class BaseAllaDorOperaView(context: Context) : BaseEngagementOperaView(context) {

    /**
     * 我是否在麦上
     */
    @JvmName("isMeOnAllaDorSeat") fun isMeOnSeat(): Boolean {
        // A missing model, key info or guest list gives false, and a uid of 0 never matches. For
        // my uid 1001 and guest uids [5, 1001], the second guest returns true at once.
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.keyInfo?.let {
            if (!FpUtils.isEmpty(it.leftGuestInfo)) {
                it.leftGuestInfo.forEach { guest ->
                    if (CydeMexPluginModel.getMyUid() != 0L && guest.uid == CydeMexPluginModel.getMyUid()) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
