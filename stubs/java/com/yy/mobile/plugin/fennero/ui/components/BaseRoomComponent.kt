// Stand-in for the live-room host's room component base (com.yy.mobile.plugin.fennero), a host
// component that no registry serves: a room component (what the room's loader loads) that, while bound, hands the default bus's channel join, leave and
// room-detail events to its three methods, keeps the subscriptions it binds until it is destroyed, and shows its
// dialogs over its activity.
package com.yy.mobile.plugin.fennero.ui.components

import com.yy.mobile.EventBus
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import dialog.DialogManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import joinchannel.JoinChannelEvent
import leavechannel.LeaveChannelEvent
import roomevent.RoomDetailInfoEvent

abstract class BaseRoomComponent : Component<MvpPresenter<MvpView>, MvpView>() {
    private val bound = CompositeDisposable()
    private val roomEvents = CompositeDisposable()
    private var dialogs: DialogManager? = null

    /** The two-button dialogs over this component's activity. */
    val dialogManager: DialogManager
        get() = dialogs ?: CommonDialog(requireActivity()).also { dialogs = it }

    abstract fun onJoinChannelSuccess(args: JoinChannelEvent)

    abstract fun onLeaveCurrentChannel(args: LeaveChannelEvent)

    abstract fun onRoomDetailInfoEvent(args: RoomDetailInfoEvent)

    override fun onEventBind() {
        super.onEventBind()
        val bus = EventBus.getDefault()
        roomEvents.add(bus.register(JoinChannelEvent::class.java).subscribe { onJoinChannelSuccess(it) })
        roomEvents.add(bus.register(LeaveChannelEvent::class.java).subscribe { onLeaveCurrentChannel(it) })
        roomEvents.add(bus.register(RoomDetailInfoEvent::class.java).subscribe { onRoomDetailInfoEvent(it) })
    }

    override fun onEventUnBind() {
        roomEvents.clear()
        super.onEventUnBind()
    }

    /** Ends this subscription when the component is destroyed. */
    fun Disposable.bind() {
        bound.add(this)
    }

    override fun onDestroy() {
        bound.clear()
        super.onDestroy()
    }
}
