package contributor

import app.video.contributor.ContributorRankService
import app.video.contributor.MultiVideoContributorCore
import com.biz.love.multiplayer.coremodel.VideoDatingCore

/**
 * The video fight's (play type 19) contributor ranks: asked for and kept as in the multi-video
 * rooms, through the fight's request sender. The core that the fight's model core holds is the
 * [current] one, which the fight's seats ask for a guest's ranks.
 */
class MultiEvdaNexContributorCore(sender: VideoDatingCore.Sender) :
    ContributorRankService by MultiVideoContributorCore(sender) {

    init {
        current = this
    }

    companion object {
        @JvmStatic
        var current: MultiEvdaNexContributorCore? = null
            private set
    }
}
