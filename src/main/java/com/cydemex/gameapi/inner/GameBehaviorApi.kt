/*
 * Fans live-room events out to UI fragments: each LiveRoomListener override forwards its arguments
 * to every added fragment, at any nesting depth, that implements the matching listener interface.
 * forEachFragment rebuilds the list of targets on every event through the recursive
 * collectFragments walk, then invokes the callback once per fragment. Nearly all overrides log
 * their arguments first, and audioRenderVolumeInfo is the one that does not. The two match methods
 * do not broadcast; they show a component on the given FragmentManager instead, and
 * showFightMatched first notifies AllaDorModel2 when that model is available.
 */
package com.cydemex.gameapi.inner

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.channel.event.AudioRenderVolumeListener
import app.channel.event.AudioSpeakerListener
import app.channel.event.CallbackBase
import app.channel.event.ChannelAdminRolesListener
import app.channel.event.ChannelEvent
import app.channel.event.ChannelGiftListener
import app.channel.event.ChatInputSwitchListener
import app.channel.event.JoinLeaveStatusListener
import app.channel.event.LayoutTranslationListener
import app.channel.event.LeaveChannelListener
import app.channel.event.LiveStateListener
import app.channel.event.MicStateListener
import app.channel.event.ReloadUiListener
import app.channel.event.ShowSkillListener
import app.channel.event.SwipeListener
import app.channel.event.VideoStreamListener
import app.allador.event.AllaDorMatchBroadcastEventArgs
import com.biz.love.multiplayer.MultiEvdaNexMatchedComponent
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.LiveRoomListener
import com.cydemex.mobile.fightmatch.FightMatchedComponent
import app.log.LogFacade
import app.multivideo.event.AllaDorMatchBroadcastEvent

/**
 * Keeps no fields, so nothing about fragments is cached between calls and each event sees the
 * fragment tree as it is at that moment.
 */
class GameBehaviorApi: LiveRoomListener {

    companion object

    // Recursively collects the added fragments, nested ones included, that are instances of c
    private fun collectFragments(
        manager: FragmentManager,
        c: Class<*>
    ): MutableList<CallbackBase> {
        val result = mutableListOf<CallbackBase>()
        manager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                if (c.isInstance(fragment)) {
                    // isInstance only proves the fragment is a c; this cast additionally needs c's
                    // instances to be CallbackBase, otherwise it throws ClassCastException.
                    result.add(fragment as CallbackBase)
                }
                // Recursion runs even when the parent did not match, because a non-matching host
                // can still contain matching children. The order is depth-first with each parent
                // before its children: if A (matching, with matching child B) and C (not matching,
                // with matching child D) sit in the manager in that order, the result is [A, B,
                // D].
                val subFragmentsList =
                    collectFragments(fragment.childFragmentManager, c)
                if (subFragmentsList.isNotEmpty()) {
                    result.addAll(subFragmentsList)
                }
            }
        }
        return result
    }

    /**
     * Collects the full list before any callback runs, so a callback that adds or removes
     * fragments does not change who receives the current event. An empty manager or no matches
     * means no calls.
     */
    private fun forEachFragment(
        manager: FragmentManager,
        c: Class<*>,
        function: (CallbackBase) -> Unit
    ) {
        collectFragments(manager, c).forEach {
            function(it)
        }
    }

    override fun audioSpeakerInfo(
        fragmentManager: FragmentManager,
        uid: Long,
        state: Int
    ) {
        LogFacade.debug("GameBehaviorApi", "audioSpeakerInfo $uid $state")
        // The cast back to the specific listener holds because collectFragments filtered by that
        // same class.
        forEachFragment(fragmentManager, AudioSpeakerListener::class.java) {
            (it as AudioSpeakerListener).audioSpeakerInfo(uid, state)
        }
    }

    override fun audioRenderVolumeInfo(
        fragmentManager: FragmentManager,
        uid: Long,
        volume: Int
    ) {
        // Unlike the other broadcasts, this one writes no log line.
        forEachFragment(fragmentManager, AudioRenderVolumeListener::class.java) {
            (it as AudioRenderVolumeListener).audioRenderVolumeInfo(uid, volume)
        }
    }

    override fun translation(activity: FragmentActivity, x: Float, y: Float) {
        LogFacade.debug("GameBehaviorApi", "translation $x $y")
        // Takes the activity's own supportFragmentManager instead of a passed manager, so every
        // added fragment under that activity can receive the translation.
        forEachFragment(activity.supportFragmentManager, LayoutTranslationListener::class.java) {
            (it as LayoutTranslationListener).onLayoutTranslation(x, y)
        }
    }

    override fun onMicStateInfoEventArgs(fragmentManager: FragmentManager, status: Int) {
        LogFacade.debug("GameBehaviorApi", "onMicStateInfoEventArgs $status")
        forEachFragment(fragmentManager, MicStateListener::class.java) {
            (it as MicStateListener).onMicStateInfoEventArgs(status)
        }
    }

    override fun onShowGetSkill(fragmentManager: FragmentManager, isLeftTeam: Boolean, skill: Int, duration: Long) {
        LogFacade.debug("GameBehaviorApi", "onShowGetSkill $isLeftTeam $skill $duration")
        forEachFragment(fragmentManager, ShowSkillListener::class.java) {
            (it as ShowSkillListener).onShowGetSkill(isLeftTeam, skill, duration)
        }
    }

    override fun onJoinChannelProgressStatus(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onJoinChannelProgressStatus")
        // Both join-progress and ready-to-leave events go to JoinLeaveStatusListener, so one
        // implementer receives both phases.
        forEachFragment(fragmentManager, JoinLeaveStatusListener::class.java) {
            (it as JoinLeaveStatusListener).onJoinChannelProgressStatus()
        }
    }

    override fun onReadyLeaveChannelStatus(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onReadyLeaveChannelStatus")
        forEachFragment(fragmentManager, JoinLeaveStatusListener::class.java) {
            (it as JoinLeaveStatusListener).onReadyLeaveChannelStatus()
        }
    }

    override fun onLeaveChannel(fragmentManager: FragmentManager, event: ChannelEvent) {
        LogFacade.debug("GameBehaviorApi", "onLeaveChannel $event")
        // The ChannelEvent is passed to each listener as the same object, not copied per fragment.
        forEachFragment(fragmentManager, LeaveChannelListener::class.java) {
            (it as LeaveChannelListener).onLeaveChannel(event)
        }
    }

    override fun onStartLive(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onStartLive")
        // onStartLive and onStopLive share LiveStateListener; a fragment gets both notifications
        // or neither.
        forEachFragment(fragmentManager, LiveStateListener::class.java) {
            (it as LiveStateListener).onStartLive()
        }
    }

    override fun onStopLive(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onStopLive")
        forEachFragment(fragmentManager, LiveStateListener::class.java) {
            (it as LiveStateListener).onStopLive()
        }
    }

    override fun onChatInputSwitch(fragmentManager: FragmentManager, chatPluginSwitch: Boolean) {
        LogFacade.debug("GameBehaviorApi", "onChatInputSwitch $chatPluginSwitch")
        forEachFragment(fragmentManager, ChatInputSwitchListener::class.java) {
            (it as ChatInputSwitchListener).onChatInputSwitch(chatPluginSwitch)
        }
    }

    override fun onChannelAdminRolesChangeEventArgs(fragmentManager: FragmentManager, event: ChannelEvent) {
        LogFacade.debug("GameBehaviorApi", "onChannelAdminRolesChangeEventArgs $event")
        forEachFragment(fragmentManager, ChannelAdminRolesListener::class.java) {
            (it as ChannelAdminRolesListener).onChannelAdminRolesChangeEventArgs(event)
        }
    }

    override fun onTouchComponentClientOnSwipeVertical(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onTouchComponentClientOnSwipeVertical")
        forEachFragment(fragmentManager, SwipeListener::class.java) {
            (it as SwipeListener).onTouchComponentClientOnSwipeVertical()
        }
    }

    override fun onChannelGiftComponentShowAndHide(fragmentManager: FragmentManager, show: Boolean, height: Int) {
        LogFacade.debug("GameBehaviorApi", "onChannelGiftComponentShowAndHide $show $height")
        forEachFragment(fragmentManager, ChannelGiftListener::class.java) {
            (it as ChannelGiftListener).onChannelGiftComponentShowAndHide(show, height)
        }
    }

    override fun onVideoMove(fragmentManager: FragmentManager, moveValue: Float) {
        LogFacade.debug("GameBehaviorApi", "onVideoMove $moveValue")
        // Video movement is delivered through ChannelGiftListener, not a video-specific listener,
        // so only gift listeners see it.
        forEachFragment(fragmentManager, ChannelGiftListener::class.java) {
            (it as ChannelGiftListener).onVideoMove(moveValue)
        }
    }

    override fun onGiftComponentSelectPosition(fragmentManager: FragmentManager, uid: MutableSet<Long>) {
        LogFacade.debug("GameBehaviorApi", "onGiftComponentSelectPosition $uid")
        // Every listener gets the same MutableSet of uids, so a change one listener makes to it is
        // visible to the rest.
        forEachFragment(fragmentManager, ChannelGiftListener::class.java) {
            (it as ChannelGiftListener).onGiftComponentSelectPosition(uid)
        }
    }

    override fun onReloadUi(fragmentManager: FragmentManager, currentType: Int, bundle: Bundle?) {
        LogFacade.debug("GameBehaviorApi", "onReloadUi $currentType")
        // The bundle may be null and is handed to every listener unchanged.
        forEachFragment(fragmentManager, ReloadUiListener::class.java) {
            (it as ReloadUiListener).onReloadUi(currentType, bundle)
        }
    }

    override fun onNoVideoStreamNotify(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "onNoVideoStreamNotify")
        // onNoVideoStreamNotify and hasVideoStreamNotify both target VideoStreamListener, giving
        // implementers the absent and present stream cases.
        forEachFragment(fragmentManager, VideoStreamListener::class.java) {
            (it as VideoStreamListener).onNoVideoStreamNotify()
        }
    }

    override fun hasVideoStreamNotify(fragmentManager: FragmentManager) {
        LogFacade.debug("GameBehaviorApi", "hasVideoStreamNotify")
        forEachFragment(fragmentManager, VideoStreamListener::class.java) {
            (it as VideoStreamListener).hasVideoStreamNotify()
        }
    }

    override fun showFightMatched(fragmentManager: FragmentManager, args: AllaDorMatchBroadcastEventArgs) {
        LogFacade.debug("GameBehaviorApi", "showFightMatched $args")
        // The model is told about the match before the component is shown. If getModel returns
        // null, the safe call skips this step and the component still appears.
        LoveModelManager.getModel(AllaDorModel2::class.java)?.onFightMatched()
        // The component is shown on the passed manager under the tag "fight_match", which can
        // later be used to find it with findFragmentByTag.
        FightMatchedComponent.newInstance(args).show(fragmentManager, "fight_match")
    }

    override fun showMultiEvdaNexMatched(fragmentManager: FragmentManager, args: AllaDorMatchBroadcastEvent) {
        LogFacade.debug("GameBehaviorApi", "showMultiEvdaNexMatched $args")
        // Unlike showFightMatched, no model is notified here; only the component is shown, under
        // the tag "mv_match".
        MultiEvdaNexMatchedComponent.newInstance(args).show(fragmentManager, "mv_match")
    }

}
