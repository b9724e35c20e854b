package app.plugin

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel

/** Whether the logged-in user hosts the room's game, as the fetchers read it. */
internal val GameCenterModel.isSubSessionActive: Boolean
    get() = isSubSessionActive()
