package com.yy.love.multi.allador.model

import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify
import com.duowan.cydemex.playmodel.PlayModel
import io.reactivex.disposables.CompositeDisposable

/** Members the video fight's (play type 19) model names on its base and on the play type notice. */

/** The scope the model's waiting requests are held in. */
fun PlayModel.requestScope(): CompositeDisposable = CompositeDisposable()

/** The play type the notice switches to. */
val GrabLoveTypeChangeNotify.type: Int
    get() = curType

/** Whether the user's team lost the round (the helper's check before the losers' voice punishment). */
fun com.yy.love.multi.allador.EvdaNexHelper.isLoserTeam(): Boolean {
    val model = LovePluginEvdaNexModel.getInstance()
    val mine = mapPlayTypeToTeam(com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel.getInstance()?.findSeatByUid(session.UserSession.myUid()) ?: -1)
    return model.getWinnerTeam() != 0 && mine != 0 && mine != model.getWinnerTeam()
}
