package app.love.game

import android.os.Bundle
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel

/** The mic card modes read these getters by their Kotlin property or Java getter names. */
internal val CydeMexGamePluginModel.channelName: String get() = getChannelName()
internal val CydeMexGamePluginModel.engagementId: Long get() = getEngagementId()
internal fun GameCenterModel.getRightCompereUid(): Long = rightCompereUid
internal val BaseMicCardMode.mBundle: Bundle? get() = bundle
