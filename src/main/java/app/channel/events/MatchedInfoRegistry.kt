/*
 * Routes MatchedInfoProvider queries to the implementation registered for the current template
 * type. That type is read from SyleVelLiveBusinessModel on every call and falls back to key 0 when
 * the model is absent.
 */
package app.channel.events

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import matchinfo.MatchedInfoProvider
import matchinfo.PositionInfo

open class MatchedInfoRegistry : MatchedInfoProvider {
    private val gamePlays = HashMap<Int, MatchedInfoProvider>()
    override fun getMatchedInfo(): PositionInfo {
        val impl = gamePlays[currentKey()]
        val matchedInfo = impl?.getMatchedInfo()
        if (matchedInfo != null) {
            return matchedInfo
        }
        // With no implementation for the key, or a null result from it, callers get a zeroed
        // PositionInfo instead of null.
        return PositionInfo(0, 0, 0)
    }

    override fun isInPunishment(): Boolean {
        val impl = gamePlays[currentKey()]
        return impl?.isInPunishment() ?: false
    }

    override fun registerMatchedInfoImpl(
            gamePlayType: Int,
            multiVideoGamePlay: MatchedInfoProvider
    ) {
        // The first registration for a type wins, and later ones with the same key are ignored,
        // not swapped in.
        if (gamePlays.containsKey(gamePlayType)) {
            return
        }
        gamePlays[gamePlayType] = multiVideoGamePlay
    }

    private fun currentKey(): Int {
        return LoveModelManager.getModel(SyleVelLiveBusinessModel::class.java)?.templateType ?: 0
    }
}
