package multicore

import app.dreamer.live.LiveTeamController
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactory
import com.biz.love.multiplayer.coremodel.corefactory.DefaultMultiVideoCoreFactory
import com.cydemex.mobile.tools.multiplayer.coremodel.live.LoveLiveBaseCore

/**
 * The party's (play type 8) cores: the default multi-video cores, with the live room core that
 * starts and stops the own seat's live components in place of the default's logging placeholder.
 */
class HousePartyCoreFactory : CoreFactory by DefaultMultiVideoCoreFactory() {
    override fun createLiveCore(): LiveTeamController = LoveLiveBaseCore()
}
