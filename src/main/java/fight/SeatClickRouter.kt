package fight

import android.app.Activity
import app.channel.events.EvdaNexTeamHelper
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.yy.mobile.util.log.Logger

/** A tap on an empty fight seat asks to join the video on that seat, unless a punishment holds the user. */
object SeatClickRouter {
    fun route(position: Int, activity: Activity?) {
        Logger.info("SeatClickRouter", "route position:%d", position)
        if (!EvdaNexTeamHelper.checkSittingPermitted()) {
            return
        }
        LovePluginLiveBusinessModel.getInstance().sendJoinVideoDatingReq("", position, false)
    }
}
