/*
 * Shows or hides a video container depending on whether the game center model reports the current
 * user as the right compere, then logs which branch ran.
 */
package video.config

import android.view.View
import app.log.LogFacade
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

object VideoModeConfig {
    @JvmStatic
    fun configVideoMode(videoContainer: View) {
        // Each branch sets the visibility, and its string becomes the log hint.
        val hint:String = if (isVideoModeAvailable()) {
            videoContainer.visibility = View.VISIBLE
            "configVideoMode VISIBLE"
        } else {
            videoContainer.visibility = View.GONE
            "configVideoMode GONE"
        }
        LogFacade.info("RenteNexBTest", hint)
    }

    @JvmStatic
    fun isVideoModeAvailable(): Boolean {
        // If the model lookup gives null, the mode counts as unavailable and the container is set
        // to GONE.
        val gameCenterModel = LoveModelManager.getModel2(GameCenterModel::class.java) as GameCenterModel?
        return gameCenterModel?.isRightCompereSelf ?: false
    }
}
