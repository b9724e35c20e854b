package com.cydemex.mobile.vote

import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher.VoteMode
import com.garvato.core.channel.ChannelInfo
import joinchannel.JoinChannelEvent
import plugin.dreamer.VoteGestureEvent
import vote.gesture.VoteGestureListener

// The names the vote components read the gesture dispatcher, its event and the broadcast
// listener by.

/** The one listener of the dispatcher: setting it replaces the listeners it had. */
var LiveVoteGestureDispatcher.listener: VoteGestureListener?
    get() = null
    set(value) {
        clearListeners()
        value?.let { addListener(it) }
    }

/** The count the counter shows (the evaluated taps). */
val LiveVoteGestureDispatcher.pointerCount: Int get() = getTotalCount()

/** The count of every tap, which the screen animation shows. */
val LiveVoteGestureDispatcher.pointerIndex: Int get() = getRealTotalCount()

val LiveVoteGestureDispatcher.isFinished: Boolean get() = isEvaluateDone()

val LiveVoteGestureDispatcher.isDragging: Boolean get() = isPrecisionStrategy()

/** A tap on the single-click layer votes once in single mode. */
fun LiveVoteGestureDispatcher.handleClick(x: Float, y: Float): Boolean = onSingleTapVote(x, y)

/** Drops the listener and the pending timeouts and reports. */
fun LiveVoteGestureDispatcher.release() = clearListeners()

val LiveVoteGestureDispatcher.VoteDelayPolicy.durationCalculator: LiveVoteGestureDispatcher.VoteDelayPolicy
    get() = this

fun LiveVoteGestureDispatcher.VoteDelayPolicy.getDuration(oldMode: VoteMode, newMode: VoteMode): Long =
    getDelay(oldMode, newMode)

val VoteGestureEvent.oldMode: VoteMode get() = startMode

val VoteGestureEvent.newMode: VoteMode get() = endMode

fun VoteBroadcastListener.registerListener(listener: VoteChannelMsgListener) = initBroadcastIfNeed(listener)

val JoinChannelEvent.chInfo: ChannelInfo get() = info


val VoteChannelMsgData.contentMsg: String? get() = getContentMsg()
