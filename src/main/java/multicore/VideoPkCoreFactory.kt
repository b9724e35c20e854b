package multicore

import app.dreamer.live.LiveTeamController
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactory
import com.biz.love.multiplayer.coremodel.corefactory.DefaultMultiVideoCoreFactory
import com.cydemex.mobile.tools.multiplayer.coremodel.live.LoveLiveBaseCore

/**
 * The video PK's (play type 18) cores: the default multi-video cores, with the live room core that
 * starts and stops the own seat's live components.
 */
class VideoPkCoreFactory : CoreFactory by DefaultMultiVideoCoreFactory() {
    override fun createLiveCore(): LiveTeamController = LoveLiveBaseCore()
}
