/*
 * Shows the love room's live info bar (title, game, compere name, contribution count, like state
 * and a follow button) and keeps it current from two sources. ZwLiveInfoModel pushes room, game
 * and compere info through the listener callbacks between onViewCreated and onDestroyView. The
 * event proxy bound in onEventBind delivers room detail, focus, like and channel-change events to
 * the public on* methods. Leaving the channel or switching sub-channel blanks the fields, and
 * compereUid, set from compere info, is the uid the follow button subscribes to.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.args.RoomLast7DayContributionUpdateEventArgs
import channelevent.ChannelLikeCancelEvent
import channelevent.ChannelLikeSuccessEvent
import channelevent.ChannelNoticeBtnClickEvent
import com.cydemex.dreamer.live.LiveRoomInfoListener
import com.cydemex.dreamer.live.ZwLiveInfoModel
import com.duowan.cydemex.R
import com.garvato.core.channel.ChannelInfo
import com.garvato.core.user.UserInfo
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent
import com.yy.mobile.util.log.Logger
import compereevent.CompereEvent
import dreamerevent.DreamerChangeEvent
import leavechannel.LeaveChannelEvent
import roomevent.RoomDetailInfoBroadCastEvent
import roomevent.RoomDetailInfoEvent
import roomevent.RoomFocusStatusEvent
import roomevent.RoomPluginTypeEvent

/**
 * The love room's live info bar: room title, play, compere and the follow button, from
 * ZwLiveInfoModel and the room's events (ZwLiveInfoComponentContainerEventProxy).
 */
class ZwLiveInfoComponentContainer : ChannelComponent(), LiveRoomInfoListener {

    private var eventProxy: ZwLiveInfoComponentContainerEventProxy? = null
    private var titleView: TextView? = null
    private var gameView: TextView? = null
    private var compereView: TextView? = null
    private var contributionView: TextView? = null
    private var subscribeView: View? = null
    private var likeView: View? = null
    /**
     * Stays 0 until compere info arrives and again after clearInfo; a follow tap in that state
     * subscribes uid 0.
     */
    private var compereUid = 0L

    /**
     * Looked up on every access, so it is null whenever LoveModelManager holds no ZwLiveInfoModel,
     * and each ?. call then does nothing.
     */
    private val model: ZwLiveInfoModel?
        get() = LoveModelManager.getModel(ZwLiveInfoModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zw_live_info_component_container, container, false)
        titleView = view.findViewById(R.id.tv_live_info_title)
        gameView = view.findViewById(R.id.tv_live_info_game)
        compereView = view.findViewById(R.id.tv_live_info_compere)
        contributionView = view.findViewById(R.id.tv_live_info_contribution)
        likeView = view.findViewById(R.id.iv_live_info_like)
        subscribeView = view.findViewById<View>(R.id.tv_live_info_subscribe).apply {
            // Reads compereUid when tapped, not when inflated, so the button follows the latest
            // compere.
            setOnClickListener { model?.subscribe(compereUid) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only once the views exist, since the callbacks write to them, and removed
        // again in onDestroyView.
        model?.addListener(this)
    }

    override fun onDestroyView() {
        model?.removeListener(this)
        super.onDestroyView()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created once and reused across bind and unbind cycles.
        if (eventProxy == null) {
            eventProxy = ZwLiveInfoComponentContainerEventProxy()
        }
        eventProxy?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventProxy?.unBindEvent()
    }

    override fun onGetRoomInfo(channelInfo: ChannelInfo, liveTitle: String) {
        // An empty live title falls back to the channel name, so "" shows channelName.
        titleView?.text = liveTitle.ifEmpty { channelInfo.channelName }
    }

    override fun onGetGameInfo(gameId: Int, gameName: String) {
        gameView?.text = gameName
    }

    override fun onGetCompereInfo(userInfo: UserInfo?, isFollow: Boolean) {
        // A null user resets the uid to 0 and blanks the name.
        compereUid = userInfo?.userId ?: 0L
        compereView?.text = userInfo?.nickName ?: ""
    }

    override fun onVisibleSubscribeBtn(isVisible: Boolean, isSubscribe: Boolean) {
        subscribeView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun onRoomDetailInfoEvent(event: RoomDetailInfoEvent) {
        // A null detail or name leaves the current title in place.
        event.roomDetailInfo?.name?.let { titleView?.text = it }
    }

    fun onRoomDetailInfoBroadCastEvent(event: RoomDetailInfoBroadCastEvent) {
        event.roomDetailInfo?.name?.let { titleView?.text = it }
    }

    fun onRoomLast7DayContributionUpdateEventArgs(args: RoomLast7DayContributionUpdateEventArgs) {
        contributionView?.text = args.value.toString()
    }

    fun subscribeCompere(event: CompereEvent) {
        model?.subscribe(event.uid)
    }

    fun onRoomFocusStatusEventArgs(event: RoomFocusStatusEvent) {
        // A followed room hides the button: focus true gives visible false.
        onVisibleSubscribeBtn(!event.isFocus, event.isFocus)
    }

    fun onChannelLikeSuccessEvent(event: ChannelLikeSuccessEvent) {
        likeView?.isSelected = true
    }

    fun onChannelLikeCancelEvent(event: ChannelLikeCancelEvent) {
        likeView?.isSelected = false
    }

    fun onLeaveCurrentChannel(event: LeaveChannelEvent) {
        clearInfo()
    }

    fun onDreamerChangeSubChannelBeforeEvent(event: DreamerChangeEvent) {
        clearInfo()
    }

    fun onRoomPluginTypeEventArgs(event: RoomPluginTypeEvent) {
        Logger.info("ZwLiveInfoComponentContainer", "room plugin type: ${event.pluginType}")
    }

    fun onChannelNoticeBtnClickEvent(event: ChannelNoticeBtnClickEvent) {
        Logger.info("ZwLiveInfoComponentContainer", "notice button clicked")
    }

    private fun clearInfo() {
        compereUid = 0L
        // Texts are emptied rather than hidden and the like state is reset; the follow button's
        // visibility is left as it was.
        listOf(titleView, gameView, compereView, contributionView).forEach { it?.text = "" }
        likeView?.isSelected = false
    }
}
