/*
 * Adds or removes two vote child fragments depending on whether the game center's game type is 24.
 * When the view is created, it reads the current type once and registers as a listener for
 * game-type changes. The initial reading and every later change both go through
 * onOpenGameLoadEvent, which adds both fragments when the type is 24 and removes them otherwise.
 * onDestroy unregisters the listener and drops the fragment references, and event binding uses a
 * proxy that is created once and then reused.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import app.game.model.OpenGameLoadEvent
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.TopFullScreenComponent
import com.cydemex.mobile.vote.VoteFloatingComponent
import com.cydemex.mobile.vote.VoteTouchComponent

open class ZwTopFullScreenComponent: TopFullScreenComponent(), GameTypeListener {
    /**
     * Holds the touch fragment only while it is added; removal and onDestroy set it back to null.
     */
    private var voteTouchComponent: VoteTouchComponent? = null
    private var voteFloatingComponent: VoteFloatingComponent? = null
    /**
     * Syncs the fragments with the type that is current at setup, so a game already at type 24
     * shows them without waiting for a change callback.
     */
    private fun registerOpenGameLoadEvent() {
        LoveModelManager.getOptionalModel(GameCenterModel::class.java)
            .notNull<Any> { model ->
                val isStart = model.gameType == 24
                Logger.logFormat(
                    "ZwTopFullScreenComponent",
                    "avoidRegisterAfterOpenGameLoadEvent isStart: %b",
                    isStart
                )
                onOpenGameLoadEvent(OpenGameLoadEvent(isStart))
            }
    }

    private fun handleVoteFloatingComponent(isStart: Boolean) {
        Logger.logMessage(
            "ZwTopFullScreenComponent", "handleVoteFloatingComponent isStart = $isStart"
        )
        if (isStart) {
            // A null field yields false and falls through, while an attached fragment returns
            // early so the container never gets a second instance.
            if (voteFloatingComponent?.isAdded ?: false)  return

            voteFloatingComponent = VoteFloatingComponent()
            // Allowing state loss lets the add go through after state is saved, but such a change
            // may not survive a restore.
            childFragmentManager.beginTransaction()
                .add(R.id.cydemex_vote_floating_component, voteFloatingComponent!!).commitAllowingStateLoss()
        } else {
            // Nothing was added, so there is nothing to remove.
            if (voteFloatingComponent == null) {
                return
            }
            childFragmentManager.beginTransaction()
                .remove(voteFloatingComponent!!).commitAllowingStateLoss()
            // Cleared so the next start builds a new instance instead of reusing the removed one.
            voteFloatingComponent = null
        }
    }

    private fun handleVoteTouchComponent(isStart: Boolean) {
        Logger.logMessage(
            "ZwTopFullScreenComponent", "handleVoteTouchComponent isStart = $isStart"
        )
        if (isStart) {
            if (voteTouchComponent?.isAdded ?: false)  return

            voteTouchComponent = VoteTouchComponent()
            childFragmentManager.beginTransaction()
                .add(R.id.cydemex_vote_touch_component, voteTouchComponent!!).commitAllowingStateLoss()
        } else {
            // Removal is skipped when no fragment is held, and the field is cleared in either
            // case.
            voteTouchComponent?.let { childFragmentManager.beginTransaction() .remove(it).commitAllowingStateLoss() }
            voteTouchComponent = null
        }
    }

    private fun registerGameTypeChange() {
        LoveModelManager.getOptionalModel(GameCenterModel::class.java)
            .notNull<Any> { model: GameCenterModel -> model.registerGameTypeChangedListener(
                this
            ) }
    }

    private fun unregisterGameTypeChange() {
        LoveModelManager.getOptionalModel(GameCenterModel::class.java)
            .notNull<Any> { model: GameCenterModel -> model.unregisterGameTypeChangedListener(
                this
            ) }
    }

    /**
     * Shared entry point for the initial sync and every type change; the touch fragment is handled
     * before the floating one.
     */
    fun onOpenGameLoadEvent(event: OpenGameLoadEvent) {
        Logger.logFormat("ZwTopFullScreenComponent", "onOpenGameLoadEvent:%b", event.isStarted)
        handleVoteTouchComponent(event.isStarted)
        handleVoteFloatingComponent(event.isStarted)
    }

    override fun changeGameType(currentType: Int, oldType: Int) {
        Logger.logMessage(
            "ZwTopFullScreenComponent",
            "changeGameType currentType=$currentType, oldType=$oldType"
        )
        // Only the new type decides the outcome, so going from 24 to 3 gives false and removes
        // both fragments whatever the old type was.
        onOpenGameLoadEvent(OpenGameLoadEvent(currentType == 24))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super has built the view, so any fragment add triggered by the initial sync
        // happens once the view exists.
        registerOpenGameLoadEvent()
        registerGameTypeChange()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the model from calling changeGameType on a destroyed fragment.
        unregisterGameTypeChange()
        voteTouchComponent = null
        voteFloatingComponent = null
    }
    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created on the first bind and reused on later binds.
        if (eventBinder16 == null) {
            eventBinder16 = TopFullScreenEventProxy()
        }
        eventBinder16!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // Unbinds only if a bind has already created the proxy.
        if (eventBinder16 != null) {
            eventBinder16!!.unBindEvent()
        }
    }
    private var eventBinder16: EventBinder? = null

    companion object
}
