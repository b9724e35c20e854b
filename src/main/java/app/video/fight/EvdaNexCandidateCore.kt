package app.video.fight

import com.biz.love.multiplayer.coremodel.VideoDatingCore
import video.dating.candidate.MultiVideoCandidateBaseCore
import video.dating.candidate.VideoDatingService

/**
 * The video fight's (play type 19) candidate core: the fight queues its candidates as the
 * multi-video rooms do, through the fight's request sender.
 */
class EvdaNexCandidateCore(sender: VideoDatingCore.Sender) :
    VideoDatingService by MultiVideoCandidateBaseCore(sender)
