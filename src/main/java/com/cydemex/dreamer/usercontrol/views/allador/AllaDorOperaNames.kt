package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import proto.AllaDorKeyInfo

// The names the fight's menu views give the members of the fight model and of their presenter.

fun AllaDorModel2.joinAllaDor() = joinAllaDorActivity()

internal fun AllaDorJoinViewPresenter.currentStatus(): Int = getMJoinedStatus()

fun AllaDorJoinViewPresenter.join(context: Context) = onJoinClick(context)

fun AllaDorJoinViewPresenter.refresh() = initStateLogic()
