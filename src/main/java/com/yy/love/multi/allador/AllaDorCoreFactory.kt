/*
 * Supplies the cores for this multi-video mode. Any CoreFactory member not overridden here is
 * delegated to a DefaultMultiVideoCoreFactory. The four overrides return EvdaNex and fight
 * versions of the candidate, contributor, guest and model cores.
 */
package com.yy.love.multi.allador

import video.dating.candidate.VideoDatingService as CandidateCore
import app.video.fight.EvdaNexCandidateCore
import com.biz.love.multiplayer.coremodel.VideoDatingCore as LoveMultiCore
import com.yy.love.multi.allador.model.MultiLoveFightBusinessModel
import contributor.MultiEvdaNexContributorCore
import app.video.contributor.ContributorRankService as ContributorCore
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactory
import com.biz.love.multiplayer.coremodel.corefactory.DefaultMultiVideoCoreFactory
import guest.FightGuestCore
import guest.GuestSeatService as GuestCore

/**
 * core工厂
 */
class AllaDorCoreFactory : CoreFactory by DefaultMultiVideoCoreFactory() {

    /**
     * Each factory that takes a sender passes that same sender straight to the core it builds,
     * while the guest core is built without one.
     */
    override fun createCandidateCore(sender: LoveMultiCore.Sender): CandidateCore {
        return EvdaNexCandidateCore(sender)
    }

    override fun createContributorCore(sender: LoveMultiCore.Sender): ContributorCore {
        return MultiEvdaNexContributorCore(sender)
    }

    override fun createGuestCore(): GuestCore {
        return FightGuestCore()
    }

    override fun createModelCore(sender: LoveMultiCore.Sender): LoveMultiCore {
        return MultiLoveFightBusinessModel(sender)
    }

}
