/*
 * Builds the user card shown in a love-room channel by extending UserCardContain with bottom
 * action items, manager menu items, a center view and a top-right menu on the viewer's own card.
 * init must be called with a PersonalInfoCardBuilder before items are requested: until then
 * getFirstBottomItems returns an empty list, and the UserCardExtInfoApi registered in init
 * supplies the second bottom row through generateBottomExtInfos. Most decisions read room state
 * from LoveModelManager models and from DartsApi or ServiceLocator lookups at the moment they are
 * called, so the results follow the current game type, session and seat lists. The nested item
 * classes turn taps on "下座" into LiveStartEntrance calls, and UserCardCallback posts
 * KickGuestEvent and shows toasts.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import channel.ChannelInfo2
import com.duowan.mobile.dispatcher.model.GrabLoveTypes
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.profile.DecorationType
import com.yy.dreamer.usercard.UserCardContain
import com.yy.dreamer.usercard.bottomitem.LinkMicBottomItem
import com.yy.dreamer.usercard.bottomitem.MicSequenceBottomItem
import com.yy.dreamer.usercard.bottomitem.UserCardBottomItemChat
import com.yy.dreamer.usercard.bottomitem.UserCardBottomItemFocus
import com.yy.dreamer.usercard.bottomitem.UserCardBottomItemReport
import com.yy.dreamer.usercard.entity.BottomItem
import com.yy.dreamer.usercard.entity.BottomItemApi
import com.yy.dreamer.usercard.entity.BottomItemCallback
import com.yy.dreamer.usercard.entity.ClickListener
import com.yy.dreamer.usercard.entity.UserCardBottomItem
import com.yy.dreamer.usercard.entity.UserCardExtInfoApi
import com.yy.dreamer.usercard.mgitem.BanChatItem
import com.yy.dreamer.usercard.mgitem.ChannelUserItem
import com.yy.dreamer.usercard.mgitem.KickOutItem
import com.yy.dreamer.usercard.mgitem.UserCardMgItem
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.ChannelApi
import com.yy.mobile.plugin.fennero.core.room.api.RoomApi
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderFactory
import com.cydemex.dreamer.personalinfo.bottomitem.NewMultiVideoTakeUserDownSeatItem
import com.cydemex.dreamer.personalinfo.bottomitem.SendGiftBottomItem
import com.cydemex.dreamer.personalinfo.bottomitem.ZwUserCardBottomItemPrivateChat
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.OrignBtn
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.garvato.core.CoreManager
import com.garvato.core.basechannel.ChannelLoginUserPowerInfoV2
import events.KickGuestEvent
import seat.GuestSeatApi
import livestart.LiveStartEntrance
import selsara.SelsaRaController
import services.ServiceLocator
import com.cydemex.gameapi.service.LoginService
import app.dreamer.impl.LoveFlavorApi
import app.galbetia.GalbeTiaHost
import usercardstyle.UserCardStyle

/**
 * fragmentManager is used only when asking the builder's viewProvider for the center view in
 * onInitViews.
 */
class LoveUserCardContain(
        uid: Long = 0L,
        showBottomBar: Boolean = true,
        isFromChannel: Boolean = false,
        channelApi: ChannelApi?, private val fragmentManager: FragmentManager) :
        UserCardContain(uid, showBottomBar, isFromChannel, channelApi) {

    /**
     * Set by init and null before it; while null, the first bottom row is empty and every uid read
     * through builder falls back to 0.
     */
    private var builder: PersonalInfoCardBuilder? = null

    override fun getDecorationType(): DecorationType? {
        return DecorationType.LOVE
    }

    override fun needUpdateDecoration(): Boolean {
        return false
    }

    /**
     * The first extra row is always empty, while the second is recomputed by
     * generateBottomExtInfos on each getBottomSecondExtInfo call rather than cached here.
     */
    fun init(builder: PersonalInfoCardBuilder?) {
        this.builder = builder
        val mUserCardExtInfoApi: UserCardExtInfoApi = object : UserCardExtInfoApi {
            override fun getBottomFirstExtInfo(): List<BottomItem>? {
                return emptyList()
            }

            override fun getBottomSecondExtInfo(): List<BottomItem>? {
                return generateBottomExtInfos()
            }
        }
        setUserCardExtInfoApi(mUserCardExtInfoApi)
    }

    /**
     * The viewer's own card gets no items. For another user the order is: common actions (chat,
     * private chat, focus), the base class's extraBottomItems, report, then the gift item. When
     * the gift item is added, find marks only the first UserCardBottomItemFocus already in the
     * list as focused, and does nothing if there is none.
     */
    override fun getFirstBottomItems(): List<BottomItem> {
        if (builder == null) {
            return emptyList()
        }

        val list = mutableListOf<BottomItem>()
        if (!isMyself()) {
            list.addAll(getCommonActions(builder!!))
            val extraItems = extraBottomItems
            if (!extraItems.isNullOrEmpty()) {
                list.addAll(extraItems)
            }
            list.add(UserCardBottomItemReport(uid, mChannelApi))
            if (canShowGiftButton() && !isRoomOwner) {
                list.add(SendGiftBottomItem(context(), builder!!.uid))
                val item = list.find { it is UserCardBottomItemFocus }
                if (item is UserCardBottomItemFocus) {
                    item.setFocused(true)
                }
            }
        }

        return list
    }

    /**
     * Compares the card's constructor uid with the logged-in uid, whereas generateBottomExtInfos
     * compares builder.uid instead.
     */
    private fun isMyself(): Boolean {
        return uid == LoginManager.getUid()
    }

    /**
     * The avatar frame decoration is always set, and ZW-style cards also get the private chat
     * button decoration. For the center view, the builder's viewProvider takes priority. Otherwise
     * the RoomApi contribution view is used, and if that is missing, CenterViewDecoration is set
     * instead. Both early returns skip reLoadCenterView, so it runs only after addCenterView has
     * been called.
     */
    override fun onInitViews(view: View) {
        super.onInitViews(view)
        mChannelUserCardView?.setDecoration(UserAvatarFrameDecoration(uid))

        if (builder?.isZwStyle == true) {
            mChannelUserCardView?.setDecoration(PrivateChatBtnDecoration())
        }

        if (builder?.viewProvider != null) {
            val viewProvider = builder!!.viewProvider
            val view = viewProvider!!.getView(fragmentManager)
            Logger.info("LoveRoomChannelUserCard", "view :" + view)
            if (view == null) {
                return
            }
            addCenterView(view)
        } else {
            var contributionView: View? = null
            var fenreNiaUserCardViewApi: RoomApi? = DartsApi.getDartsNullable(RoomApi::class.java)
            if (fenreNiaUserCardViewApi != null) {
                // Falls back to uid 0 when builder is null.
                contributionView = fenreNiaUserCardViewApi.createUserCardContributionView(view.context, builder?.uid ?: 0L)
            }
            if (contributionView == null) {
                Logger.error("LoveRoomChannelUserCard", "builder callback is null")
                mChannelUserCardView?.setDecoration(CenterViewDecoration(uid))
                return;
            }
            addCenterView(contributionView)
        }
        reLoadCenterView()
    }

    /**
     * The custom menu appears only on the viewer's own card while they are in old-style or
     * new-style video dating. It also falls back to the base menu when no context is available.
     */
    override fun buildMeSelfCustomTopRightMenu(): View? {
        if (isMeInOldVideoDating() || isMeInNewVideoDating()) {
            val context = context() ?: return super.buildMeSelfCustomTopRightMenu()
            return TextView(context).apply {
                text = "开播设置"
                // The text colour depends on whether the card uses the Compact style.
                setTextColor(ContextCompat.getColor(context, if (userCardStyle == UserCardStyle.Compact) R.color.color_304974DC else R.color.color_4974DC))
                textSize = 13f
                // The dialog opens only when an activity is available, but dismiss() runs on every
                // click.
                setOnClickListener {
                    activity()?.let {
                        DreamerStatReporter.report("0015")
                        DartsApi.getDartsNullable(GalbeTiaHost::class.java)
                                ?.showGalbeTiaDialog(it, it.supportFragmentManager)
                    }
                    dismiss()
                }
                //开播设置
                DreamerStatReporter.report("0014")
            }
        }
        return super.buildMeSelfCustomTopRightMenu()
    }

    /**
     * Items are added in this order: the conditional take-down-seat item, kick out, ban chat, and
     * finally the channel user item, which is added only when the current channel power info is
     * ChannelLoginUserPowerInfoV2 with the direct-kick right.
     */
    override fun getManagerItems(dismiss: () -> Unit): MutableList<UserCardMgItem> {
        val list = ArrayList<UserCardMgItem>()


        addNewMultiVideoCompereOperaItem(list)

        list.add(KickOutItem(uid, dismiss))
        list.add(BanChatItem(uid, dismiss))
        val channelInfo = ServiceLocator.get(ChannelInfo2::class.java)
        val channelLoginUserPowerInfoV2 = channelInfo?.currentChannelLoginUserPowerInfo as? ChannelLoginUserPowerInfoV2
        if (channelLoginUserPowerInfoV2?.hasDirectKickUserRight == true) {
            Logger.info("LoveRoomChannelUserCard", "zy getManagerItems has hasDirectKickUserRight")
            // The lambda's list parameter shadows the outer list; it is the list handed over by
            // ChannelUserItem, shown through the dialog manager with "取消" as the cancel label.
            list.add(ChannelUserItem(uid, dismiss) { list ->
                obtainDialogManager()?.showList(list, "取消")
            })
        }
        return list
    }

    /**
     * The item is added only when the current game type is 28 and GuestSeatApi reports the card's
     * uid as seated; if either lookup is null, nothing is added.
     */
    private fun addNewMultiVideoCompereOperaItem(list: ArrayList<UserCardMgItem>) {
        // 28: 新多人视频玩法
        val model = LoveModelManager.getModel2(GameCenterModel::class.java)
        val guestApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        if (model != null && model.gameType == 28
                && guestApi != null && guestApi.isGuestInSeat(uid)) {
            list.add(NewMultiVideoTakeUserDownSeatItem(uid))
        }
    }

    override fun canShowManagerEntry(): Boolean {
        // 28: 新多人视频玩法
        val model = LoveModelManager.getModel2(GameCenterModel::class.java)
        val guestApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        // The entry is forced on for a compere in game type 28; in every other case the base class
        // decides.
        if (model != null && model.gameType == 28
                && guestApi != null && guestApi.meIsCompere()) {
            return true
        }
        return super.canShowManagerEntry()
    }

    /**
     * The local uid is builder.uid, but the chat item is built with the card's own uid (this.uid).
     */
    private fun getCommonActions(builder: PersonalInfoCardBuilder): List<BottomItem> {
        val uid = builder.uid
        val actions: MutableList<BottomItem> = ArrayList()

        if (ServiceLocator.get(LoginService::class.java) != null) {
            // The chat item is added whenever a LoginService is registered.
            actions.add(UserCardBottomItemChat(GlobleActivityManager.getCurrentActivity(), this.uid))
        }

        //私信按钮
        val orignBtn = builder.getInterceptor(OrignBtn.PrivateChat)
        // The private chat item requires both the builder's ZW style and a loaded user model
        // flagged as a ZW user. It receives the builder's PrivateChat interceptor, which may be
        // null.
        if (builder.isZwStyle && mChannelUserCardView?.userModel?.isZwUser == true) {
            actions.add(ZwUserCardBottomItemPrivateChat(uid, orignBtn, mChannelUserCardView?.userModel))
        }


        if (activity() != null) {
            // LoveFlavorApi may add a focus item into actions; this step is skipped when no
            // activity is attached.
            CoreManager.getCore(LoveFlavorApi::class.java)?.addBottomItemFocus(actions, activity()!!, uid, userCardStyle)
        }
        return actions
    }

    /**
     * Checks the builder's uid, or 0 when there is no builder, against the reward provider's list.
     */
    private fun canShowGiftButton(): Boolean {
        return RewardProviderFactory.getRewardProvider().isUserInReWardList(builder?.uid
                ?: 0L)
    }

    /**
     * Returns null, meaning no second row, for a uid that is not positive, for the viewer's own
     * uid, for the right-side compere, and when no sub-session is active. Otherwise the list can
     * hold link-mic and mic-sequence items, plus one kick item when the user is seated for the
     * current game type.
     */
    private fun generateBottomExtInfos(): List<BottomItem>? {
        val uid = builder?.uid ?: 0L
        if (uid <= 0L) {
            return null
        }
        if (uid == LoginManager.getUid()) { // user self
            return null
        }
        val model = LoveModelManager.getModel2(GameCenterModel::class.java)
        if (model?.rightCompereUid == uid) {
            return null
        }

        val model2 = LoveModelManager.getModel2(GameCenterModel::class.java)
        val isInSession = model2?.isSubSessionActive == true
        if (!isInSession) {
            return null
        }

        val list = mutableListOf<BottomItem>()
        val defaultAPi = DflBottomItemApi()
        val callback = UserCardCallback()
        var item = defaultAPi.getLinkMic(uid, callback)
        // Items with null or empty text are dropped, so the row can be empty even though the list
        // itself is returned.
        if (!item.text.isNullOrEmpty()) {
            list.add(item)
        }
        item = defaultAPi.getMicSequence(uid, callback)
        if (!item.text.isNullOrEmpty()) {
            list.add(item)
        }

        val model3 = LoveModelManager.getModel2(GameCenterModel::class.java)
        val isNormalGameType = model3?.isGameTypeNone == true
        val model4 = LoveModelManager.getModel2(GameCenterModel::class.java)
        val isChanleFantType = model4?.isGameType7 == true
        // Branches are checked in order, so if isGameTypeNone and isGameType7 were both true, only
        // the engagement seat check would apply. For example, under game type none, a uid seated
        // in LoveEngagementModel gets KickOffDateGuestItem, while under type 7, a uid in the
        // AllaDor guest list gets KickOffAllaDorGuestItem.
        var isUserInDating: Boolean = when {
            isNormalGameType -> {
                val model5 = LoveModelManager.getModel2(LoveEngagementModel::class.java)
                model5?.isSeatedUid(uid) ?: false
            }
            isChanleFantType -> {
                val datingModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
                datingModel?.isUidInGuestList(uid) ?: false
            }
            else -> false
        }
        if (isUserInDating) {
            when {
                isNormalGameType -> list.add(KickOffDateGuestItem(uid))
                isChanleFantType -> list.add(KickOffAllaDorGuestItem(uid))
                else -> {
                }
            }
        }
        return list
    }

    /**
     * Returns true only when the game type is a video-dating type according to GrabLoveTypes and
     * GuestSeatApi reports the viewer as seated; a missing model or API gives false.
     */
    private fun isMeInNewVideoDating(): Boolean {
        val gameModel = LoveModelManager.getModel2(GameCenterModel::class.java)
        val guestApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        return ((gameModel != null && GrabLoveTypes.isVideoDatingType(gameModel.gameType))
                && (guestApi != null && guestApi.isMeInSeat()))
    }

    /**
     * Returns true only when the plugin model reports the viewer on a seat and the live business
     * controller is in the video-dating template group.
     */
    private fun isMeInOldVideoDating(): Boolean {
        val model = LoveModelManager.getModel2(CydeMexPluginModel::class.java)
        val selsaRaController: SelsaRaController? = LovePluginLiveBusinessModel.getInstance()
        return ((model != null && model.meOnSeat2())
                && (selsaRaController != null && selsaRaController.isVideoDatingTemplateGroup))
    }
    /**
     * item 踢掉约会房里面的人
     */
    class KickOffDateGuestItem(private var userId: Long) : UserCardBottomItem(userId) {
        override val text: String get() {
            return "下座"
        }

        /**
         * A new listener bound to this userId is created each time the property is read.
         */
        override val clickListener: ClickListener? get() {
            return KickOffDateGuestClickListener(userId)
        }

        /**
         * 拉踢约会房里面的人
         */
        class KickOffDateGuestClickListener(private val userId: Long) : ClickListener {
            /**
             * When LiveStartEntrance is not registered, the tap does nothing.
             */
            override fun onClick() {
                val liveStartEntrance: LiveStartEntrance? = ServiceLocator.get(LiveStartEntrance::class.java)
                liveStartEntrance?.doDateCompereKickOffGuest(userId)
            }

        }
    }

    /**
     * item 踢掉频道战里面的嘉宾
     */
    class KickOffAllaDorGuestItem(private var userId: Long) : UserCardBottomItem(userId) {
        override val text: String get() {
            return "下座"
        }

        override val clickListener: ClickListener? get() {
            // A new listener bound to this userId is created each time the property is read.
            return KickOffAllaDorGuestClickListener(userId)
        }

        /**
         * 拉踢频道战里面的嘉宾
         */
        class KickOffAllaDorGuestClickListener(private val userId: Long) : ClickListener {
            /**
             * When LiveStartEntrance is not registered, the tap does nothing.
             */
            override fun onClick() {
                val liveStartEntrance: LiveStartEntrance? = ServiceLocator.get(LiveStartEntrance::class.java)
                liveStartEntrance?.doAllaDorCompereKickOffGuest(userId)
            }

        }
    }

    /**
     * A stateless factory that builds the link-mic and mic-sequence items, passing the shared
     * callback to both.
     */
    class DflBottomItemApi : BottomItemApi {
        override fun getLinkMic(uid: Long, callback: BottomItemCallback): BottomItem {
            return LinkMicBottomItem(uid, callback)
        }

        override fun getMicSequence(uid: Long, callback: BottomItemCallback): BottomItem {
            return MicSequenceBottomItem(uid, callback)
        }
    }

    /**
     * A single instance is shared by both items built in generateBottomExtInfos.
     */
    class UserCardCallback : BottomItemCallback {
        override fun onCall() {
            // Posts a KickGuestEvent on the default EventBus for subscribers to handle.
            EventBus.getDefault().post(KickGuestEvent())
        }

        override fun toast(s: String?) {
            // Null or empty messages are ignored, so only non-empty text reaches ToastUtil.
            if (s != null && s.length > 0) {
                ToastUtil.show(s);
            }
        }
    }
}
