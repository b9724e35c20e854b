/*
 * Picks the mic card mode. The no-argument builder asks GameStatus which game is active, while the
 * typed builder maps a numeric game type and hands the given bundle to the mode. A negative type
 * falls back to the status-based choice, and on that path no bundle is set.
 */
package app.love.game

import android.os.Bundle
import app.log.Log2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.mobile.arch.games.GameStatus

class MicCardFactory {
    companion object {
        @JvmStatic
        fun createMicCardMode(): MicCardMode? {
            val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
            // gameType is only logged here; the choice depends on GameStatus alone, and AllaDor is
            // checked first.
            Log2.debug("MicCardFactory", "buildMicCardMode:" + gameCenterModel?.gameType)
            return if (GameStatus.isAllaDorActive()) {
                AllaDorMicCardMode(7)
            } else if (GameStatus.isMidaTiaActive()) {
                MidaTiaRenteNexMicCardMode(2)
            } else {
                NormalMicCardMode(0)
            }
        }

        @JvmStatic
        fun createMicCardMode(gameType: Int, bundle: Bundle?) : MicCardMode? {
            Log2.debug("MicCardFactory", "buildMicCardMode gameType:$gameType")
            // Example: -1 is decided by GameStatus, and the bundle argument is dropped.
            if (gameType < 0) {
                return createMicCardMode()
            }
            // Example: 7 gives the AllaDor mode and 2 the MidaTia mode, while any other
            // non-negative value, such as 0 or 5, gives the normal mode.
            val micCardMode =  when (gameType) {
                7 -> AllaDorMicCardMode(7)
                2 -> MidaTiaRenteNexMicCardMode(2)
                else -> {
                    NormalMicCardMode(0)
                }
            }
            // The bundle may be null and is set before the mode is returned.
            micCardMode.setBundle(bundle)
            return micCardMode
        }
    }
}
