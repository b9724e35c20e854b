package com.cydemex.dreamer.usercontrol.views.duoteamfight

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import love.midatia.MidaTiaModel

// The names the team fight's menu views give the models' members.

/** Asks the team fight for a seat on the user's team. */
internal fun MidaTiaModel.reqJoinSeat() = reqGetSeat()

/** Whether the user sits on a guest seat (a main guest rather than a candidate). */
internal val NewMidaTiaGuestOffLineView.isMainGuest: Boolean
    get() = LoveModelManager.getModel(LoveEngagementModel::class.java)?.isOnSeat == true
