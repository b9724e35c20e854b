package com.yy.love.multi.allador

import app.video.fight.CandidateCore
import app.video.fight.EvdaNexCandidateCore
import com.biz.love.multiplayer.coremodel.LoveMultiCore
import com.yy.love.multi.allador.model.MultiLoveFightBusinessModel
import contributor.MultiEvdaNexContributorCore
import app.video.contributor.ContributorCore
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactory
import guest.FightGuestCore
import guest.GuestCore

/**
 * core工厂
 */
class AllaDorCoreFactory : CoreFactory() {

    /**
     * Every core built here shares the given request sender. The guest core is the only one built
     * without it. This factory is registered for play type 19 by GameEntryPoint.
     */
    override fun createCandidateCore(sender: LoveMultiCore.ReqSender): CandidateCore {
        return EvdaNexCandidateCore(sender)
    }

    override fun createContributorCore(sender: LoveMultiCore.ReqSender): ContributorCore {
        return MultiEvdaNexContributorCore(sender)
    }

    override fun createGuestCore(): GuestCore {
        return FightGuestCore()
    }

    override fun createModelCore(sender: LoveMultiCore.ReqSender): LoveMultiCore {
        return MultiLoveFightBusinessModel(sender)
    }

}
