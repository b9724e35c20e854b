/*
 * Supplies the fallback cores that CoreFactoryRegistry hands out for types that were never
 * registered. The model, contributor and candidate cores are each built from the given Sender, and
 * the guest core takes no arguments. The live core is a placeholder that does nothing except log
 * warnings and return fixed values.
 */
package com.biz.love.multiplayer.coremodel.corefactory

import app.dreamer.live.LiveTeamController
import app.log.Log2
import app.video.contributor.ContributorRankService
import app.video.contributor.MultiVideoContributorCore
import com.biz.love.multiplayer.coremodel.MultiLoveBusinessModelBaseCore
import com.biz.love.multiplayer.coremodel.VideoDatingCore
import guest.GuestBaseCore
import guest.GuestSeatService
import video.dating.candidate.MultiVideoCandidateBaseCore
import video.dating.candidate.VideoDatingService

/**
 * 视频，默认工厂
 *
 * 除直播间core外，其余core都是默认core
 *
 **/
class DefaultMultiVideoCoreFactory : CoreFactory {

    /**
     * Returns the lazily built placeholder. Repeated calls on one factory instance share a single
     * object, and each new factory instance gets its own.
     */
    override fun createLiveCore(): LiveTeamController {
        return placeholderLiveCore
    }

    /**
     * Unlike createLiveCore, this method and the next three build a new object on every call
     * instead of reusing one.
     */
    override fun createModelCore(sender: VideoDatingCore.Sender): VideoDatingCore {
        return MultiLoveBusinessModelBaseCore(sender)
    }

    override fun createContributorCore(sender: VideoDatingCore.Sender): ContributorRankService {
        return MultiVideoContributorCore(sender)
    }

    override fun createCandidateCore(sender: VideoDatingCore.Sender): VideoDatingService {
        return MultiVideoCandidateBaseCore(sender)
    }

    override fun createGuestCore(): GuestSeatService {
        return GuestBaseCore()
    }

    /** 直播间core使用空实现的占位类，只打印日志
     */
    private val placeholderLiveCore: LiveTeamController by lazy {
        // Every lifecycle and component call only logs at warn level and keeps no state. Calling
        // them in any order changes nothing.
        object : LiveTeamController {
            override fun onCreate() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onCreate")
            }
            override fun onDestroy() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onDestroy")
            }
            override fun onPause() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onPause")
            }
            override fun onResume() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onResume")
            }
            /**
             * Returns a fixed 0, and is the only member that does not log.
             */
            override fun getLiveTeam(): Int {
                return 0
            }
            override fun onHandleLiveLinkReq(isHost: Boolean, linkType: Int) {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onHandleLiveLinkReq")
            }
            override fun onShowFilterComponent() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onShowFilterComponent")
            }
            override fun onHideFilterComponent() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore onHideFilterComponent")
            }
            override fun removeLiveLinkComponent() {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore removeLiveLinkComponent")
            }
            /**
             * Always returns false, so callers never see a pending start from this placeholder.
             */
            override fun isLiveStartPending(): Boolean {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore isLiveStartPending")
                return false
            }
            /**
             * The callback is never invoked, so a caller that waits for it gets no parameters.
             * stopLive behaves the same way.
             */
            override fun startLive(paramCallback: () -> Int) {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore startLive")
            }
            override fun stopLive(callback: () -> Boolean) {
                Log2.warn("DefaultMultiVideoCoreFactory", "LoveLiveCore stopLive")
            }
        }
    }

}
