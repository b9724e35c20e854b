/*
 * Implements the game SDK's user-card service by passing each call on to the host app's singletons
 * and models. Seat-view calls go straight to SeatManager, and avatar-frame lookups go to
 * AvatarFrameModel. User lookups go through UserCore, and the results are wrapped in GameUserInfo
 * so callers only see UserInfo2. Card requests either open the SeltaDex component, for the current
 * user in a guest-type seat, or build a PersonalInfoCardBuilder card. Avatar-frame watchers are
 * wrapped on registration, and the wrappers are tracked so that the same instances can be removed
 * later.
 */
package com.duowan.cydemex.gamesdk

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserCore
import com.duowan.cydemex.model.LoveUserInfoModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.Image.ImageManager
import com.yy.core.home.bean.UserInSeatInfo
import com.yy.love.personalinfo.usercard.bottomitem.CancelLinkItemFactory
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.gameapi.service.UserAvatarFrame
import com.cydemex.gameapi.service.UserCardManager
import com.cydemex.gameapi.service.UserInSeatByBundle
import com.cydemex.gameapi.service.UserInfo2
import com.cydemex.mobile.model.AvatarFrameModel
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.OrignBtn
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoViewProvider
import com.garvato.core.user.Gender
import com.garvato.core.user.UserInfo
import io.reactivex.Observable
import java.util.LinkedHashMap
import seat.SeatManager
import matrix.MatrixService
import channel.ChannelInfo2
import userext.AvatarUtil.getSmallAvatarUrl

/**
 * Holds no state of its own apart from the watcher map, so every other call reads whatever the
 * host singletons hold at that moment.
 */
class GameUserApiImpl : UserCardManager {

    /**
     * Maps each caller's watcher to the wrapper that was actually registered with
     * AvatarFrameModel, because only that wrapper instance can be removed there; keys follow the
     * watcher's equals and hashCode.
     */
    private val watchers = LinkedHashMap<AvatarFrameWatcher, AvatarFrameWatcher>()

    override fun removeSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        SeatManager.removeSeatViewHolder(viewHolder)
    }

    override fun addSeatView(view: ViewGroup) {
        SeatManager.addSeatView(view)
    }

    override fun addSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        SeatManager.addSeatViewHolder(viewHolder)
    }

    override fun fetchUsersAvatarFrame(uids: List<Long>) {
        LoveModelManager.getModel(AvatarFrameModel::class.java)?.fetchAvatarFrames(uids)
    }

    /**
     * A cache hit is returned wrapped; on a miss it fires a basic-info request for that one uid
     * and still returns null, so callers get data only on a later call after the cache fills. If
     * UserCore is absent, the result is also null.
     */
    override fun getCacheUserInfo(uid: Long): UserInfo2? {
        return DartsApi.getDartsNullable(UserCore::class.java)
            ?.getCacheUserInfo(uid)?.let { GameUserInfo(it) }
            ?: DartsApi.getDartsNullable(UserCore::class.java)?.requestBasicUserInfo(listOf(uid))
                .let { null }
    }

    override fun getCacheUsersAvatarFrame(uid: Long): UserAvatarFrame? {
        return LoveModelManager.getModel(AvatarFrameModel::class.java)?.getAvatarFrame(uid)
    }

    /**
     * Uses the cached user if present, otherwise the first detail response only (take(1)). If
     * UserCore is missing, or it yields no observable, it logs and completes empty without
     * emitting anything.
     */
    override fun getQueryUserInfoObservable(uid: Long): Observable<UserInfo2> {
        return DartsApi.getDartsNullable(UserCore::class.java)
            ?.getCacheUserInfo(uid)?.let { Observable.just<UserInfo2>(GameUserInfo(it)) }
            ?: DartsApi.getDartsNullable(UserCore::class.java)?.requestDetailUserInfo(uid)?.take(1)
                ?.map<UserInfo2> { GameUserInfo(it) }
            ?: run {
                    Logger.error("GameUserApi", "ILoveUserCore should not be null")
                    Observable.empty<UserInfo2>()
                }
    }

    /**
     * Wraps each UserInfo of every emitted list in GameUserInfo, keeping order and list size.
     */
    override fun getQueryUserInfoObservable(uidList: List<Long>): Observable<List<UserInfo2>> {
        return (LoveUserInfoModel.getInstance().getQueryUserInfoObservable(uidList) as Observable<List<UserInfo>>)
            .map<List<UserInfo2>> { it.map { user -> GameUserInfo(user) } }
    }

    override fun isShowUserCardByGift(): Boolean {
        return true
    }

    /**
     * Registering the same watcher again overwrites its map entry with a new wrapper.
     */
    override fun registerUsersAvatarFrameChange(watcher: AvatarFrameWatcher) {
        val tempWatcher = AvatarFrameWatcherWrapper(watcher)
        watchers[watcher] = tempWatcher
        LoveModelManager.getModel(AvatarFrameModel::class.java)?.addWatcher(tempWatcher)
    }

    override fun removeAllSeatViewHolder() {
        SeatManager.removeAllSeatViewHolder()
    }

    override fun removeSeatView(view: ViewGroup) {
        SeatManager.removeSeatView(view)
    }

    override fun requestBasicUserInfo(uids: List<Long>, update: Boolean) {
        DartsApi.getDartsNullable(UserCore::class.java)?.requestBasicUserInfo(uids, update)
    }

    /**
     * Unlike the single-uid query, this skips the cache and does not limit emissions, so every
     * value from requestDetailUserInfo is passed on.
     */
    override fun requestDetailUserInfo(uid: Long): Observable<UserInfo2> {
        return DartsApi.getDartsNullable(UserCore::class.java)?.requestDetailUserInfo(uid)
            ?.map<UserInfo2> { GameUserInfo(it) } ?: run {
            Logger.error("GameUserApi", "ILoveUserCore should not be null")
            Observable.empty<UserInfo2>()
        }
    }

    override fun showUserCard(
        activity: FragmentActivity,
        uid: Long,
        onGetCenterView: (FragmentManager) -> View,
        flag: Boolean,
        isCompere: Boolean,
        seatRole: SeatRole
    ) {
        // Overload that always enables the gift section of the card.
        showUserCard(activity, uid, onGetCenterView, flag, isCompere, true, seatRole)
    }

    override fun showUserCard(
        activity: FragmentActivity,
        uid: Long,
        onGetCenterView: (FragmentManager) -> View,
        flag: Boolean,
        isCompere: Boolean,
        isShowGift: Boolean,
        seatRole: SeatRole
    ) {
        // The channel-master check only applies when GameCenterModel's gameType is 0. A missing
        // model gives false.
        val isGame = LoveModelManager.getModel(GameCenterModel::class.java)?.gameType == 0
        val isChannelMaster = if (isGame) {
            LoveModelManager.getModel(LoveEngagementModel::class.java)?.specialSeatUids?.contains(
                uid
            ) == true
        } else {
            false
        }
        // When users open their own card while seated as GUEST, COMPARE or RICH_GUEST, the
        // SeltaDex component opens instead and no card is built. The emoji panel is hidden only
        // when both isGame and isChannelMaster are true; otherwise an empty Bundle is passed.
        if (LoginManager.getCurrentUid() == uid && (seatRole == SeatRole.GUEST || seatRole == SeatRole.COMPARE || seatRole == SeatRole.RICH_GUEST)) {
            (CoreApiManager.getInstance()
                .getApi(IChannelSeltaDexApi::class.java) as IChannelSeltaDexApi).showSeltaDexComponent(
                activity, activity.supportFragmentManager,
                if (isGame && isChannelMaster) bundleOf("EXTRA_HIDE_EMOJI_PANEL" to true) else Bundle())
            return
        }

        // compereUid falls back to 0 when the plugin model is unavailable.
        val compereUid: Long = CydeMexPluginModel.getInstance()?.compereUid ?: 0
        PersonalInfoCardBuilder(uid)
            .setSeatRole(seatRole.toCardSeatRole()).setGiftEnabled(isShowGift)
            .setFlagAndUid(isCompere, compereUid)
            .addBottomItem(CancelLinkItemFactory.createCancelLinkItem(activity, uid, null))
            .setViewProvider(object : PersonalInfoViewProvider {
                override fun getView(fragmentManager: FragmentManager): View {
                    return onGetCenterView(fragmentManager)
                }
            }).show(activity.supportFragmentManager)
    }

    override fun showUserInfoCard(
        context: Context,
        uid: Long,
        flag: Boolean,
        isCompere: Boolean,
        seatRole: SeatRole
    ) {
        val isGame = LoveModelManager.getModel(GameCenterModel::class.java)?.gameType == 0
        val isChannelMaster = if (isGame) {
            LoveModelManager.getModel(LoveEngagementModel::class.java)?.specialSeatUids?.contains(
                uid
            ) == true
        } else {
            false
        }
        // Same self-card shortcut as showUserCard, but it also needs a FragmentActivity for its
        // fragment manager. A plain Context falls through to the operation menu, even for the
        // current user.
        if (LoginManager.getCurrentUid() == uid && (seatRole == SeatRole.GUEST || seatRole == SeatRole.COMPARE || seatRole == SeatRole.RICH_GUEST) && context is FragmentActivity) {
            (CoreApiManager.getInstance()
                .getApi(IChannelSeltaDexApi::class.java) as IChannelSeltaDexApi).showSeltaDexComponent(
                context, context.supportFragmentManager,
                if (isGame && isChannelMaster) bundleOf("EXTRA_HIDE_EMOJI_PANEL" to true) else Bundle())
            return
        }
        // If CydeMexPluginModel is unavailable, nothing is shown.
        CydeMexPluginModel.getInstance()?.let {
            it.showOperationMenu(context, uid, flag, isCompere, seatRole.toCardSeatRole())
        }
    }

    override fun showUserInfoCardByPrivateChat(
        fragmentManager: FragmentManager,
        uid: Long,
        isCompereChannel: Boolean,
        onChatClickInterceptor: () -> Boolean,
        seatRole: SeatRole
    ) {
        val compereUid: Long = CydeMexPluginModel.getInstance()?.compereUid ?: 0
        // Builds a card with a private-chat button whose click first runs onChatClickInterceptor.
        // No gift setting or bottom item is applied here.
        PersonalInfoCardBuilder(uid)
            .setSeatRole(seatRole.toCardSeatRole())
            .setFlagAndUid(isCompereChannel, compereUid).addButton(OrignBtn.PrivateChat,
                object : PersonalInfoInterceptor {
                    override fun onInterceptor(): Boolean {
                        return onChatClickInterceptor()
                    }
                }
            )
            .show(fragmentManager)
    }

    override fun unregisterUsersAvatarFrameChange(watcher: AvatarFrameWatcher) {
        // Removes the stored wrapper, not the caller's watcher, from the model; an unknown watcher
        // leaves the model untouched.
        watchers[watcher]?.let {
            LoveModelManager.getModel(AvatarFrameModel::class.java)?.removeWatcher(it)
        }
        watchers.remove(watcher)
    }

    override fun updateUserInSeat(users: List<UserInSeatByBundle>) {
        val sid = DartsApi.getDartsNullable(ChannelInfo2::class.java)?.getCurrentTopSid()
        val ssid = DartsApi.getDartsNullable(ChannelInfo2::class.java)?.getCurrentSubSid()
        Logger.info("GameUserApi", "updateUserInSeat sid：$sid ssid:$ssid")
        // Both channel ids are required; if ChannelInfo2 is unavailable, the update is dropped
        // after logging.
        if (sid == null || ssid == null) {
            return
        }
        // Each seat user fills four consecutive constructor slots with the same avatar URL, and an
        // empty string goes in the slot after nick.
        DartsApi.getDartsNullable(MatrixService::class.java)
            ?.updateUserInSeat(sid, ssid, users.map { user ->
                UserInSeatInfo(
                    user.uid,
                    user.avatar,
                    user.avatar,
                    user.avatar,
                    user.avatar,
                    user.nick,
                    "",
                    user.gender,
                    user.seat
                )
            })
    }

    /**
     * Returns null for a null bundle or a missing "seat_users" entry, and an empty list for an
     * empty entry. Only the first avatar field of each UserInSeatInfo is carried over.
     */
    override fun wrapUserInSeatByBundle(bundle: Bundle?): List<UserInSeatByBundle>? {
        return bundle?.getParcelableArrayList<UserInSeatInfo>("seat_users")
            ?.map {
                UserInSeatByBundle(
                    it.uid,
                    it.avatar,
                    it.nick,
                    it.gender,
                    it.seat
                )
            }
    }

    /**
     * Forwards both callbacks unchanged; it exists so that each registration has its own instance
     * to key removal on.
     */
    private class AvatarFrameWatcherWrapper(val watcher: AvatarFrameWatcher) :
        AvatarFrameWatcher {
        override fun onUserAvatarFrameChange(frame: UserAvatarFrame) {
            watcher.onUserAvatarFrameChange(frame)
        }

        override fun watchUserId() = watcher.watchUserId()
    }

    /**
     * Adapts a host UserInfo to UserInfo2. Nullable text fields come back as an empty string,
     * except the plugin-model avatar URL, which stays nullable.
     */
    open class GameUserInfo(
        private val userInfo: UserInfo
    ) : UserInfo2 {
        override fun getAvatarUrlByUserInfo(): String? {
            return CydeMexPluginModel.getInstance()?.getAvatarUrlByUserInfo(userInfo)
        }

        override fun getCleanAvatarUrl(): String {
            return getClearestAvatarUrlByUserInfo(userInfo) ?: ""
        }

        override fun getGender(): Int {
            // Female maps to 0 and Male to 1; any other Gender value gives -1.
            return when (userInfo.gender) {
                Gender.Female -> 0
                Gender.Male -> 1
                else -> -1
            }
        }

        override fun getNick(): String {
            return userInfo.nickName ?: ""
        }

        override fun getSmallAvatar(): String {
            return getSmallAvatarUrl(userInfo)
        }

        override fun getUid(): Long {
            return userInfo.userId
        }

        override fun iconIndex(): Int {
            return userInfo.iconIndex
        }

        override fun iconUrl(): String {
            return userInfo.iconUrl ?: ""
        }

        override fun iconUrl100(): String {
            return userInfo.iconUrl_100_100
        }

        override fun loadAvatar(imageView: ImageView) {
            // Loads the small avatar URL, passing R.drawable.ic_avatar to ImageManager alongside
            // it.
            ImageManager.getInstance().loadImage(getSmallAvatar(), imageView, R.drawable.ic_avatar)
        }

        /**
         * Picks the highest-resolution URL available. For example, iconIndex 5 formats
         * R.string.url_standard_icon with 5, while iconIndex 0 or 999 checks the 640, 144 and 100
         * pixel URLs in turn.
         */
        private fun getClearestAvatarUrlByUserInfo(userInfo: UserInfo): String? {
            val iconIndex = userInfo.iconIndex
            // a positive index other than 999 refers to a built-in icon
            return if (iconIndex != 999 && iconIndex > 0) {
                BasicConfig.getInstance().appContext.getString(
                    R.string.url_standard_icon,
                    iconIndex
                )
            } else {
                var iconUrl = userInfo.iconUrl_640_640
                // TextUtils.isEmpty treats null and "" alike, so a 640 URL of "" with a 144 URL of
                // "a" returns "a".
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = userInfo.iconUrl_144_144
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = userInfo.iconUrl_100_100
                }
                // With all three sized URLs empty, the raw iconUrl is returned even if it is null;
                // getCleanAvatarUrl then turns that into "".
                if (TextUtils.isEmpty(iconUrl)) {
                    userInfo.iconUrl
                } else {
                    iconUrl
                }
            }
        }

    }

    /**
     * Member extension, so it can only be used inside this class. The five roles map by name, and
     * every other SeatRole becomes NONE.
     */
    fun SeatRole.toCardSeatRole(): PersonalInfoCardBuilder.SeatRole {
        return when (this) {
            SeatRole.GUEST -> PersonalInfoCardBuilder.SeatRole.GUEST
            SeatRole.RICH_GUEST -> PersonalInfoCardBuilder.SeatRole.RICH_GUEST
            SeatRole.COMPARE -> PersonalInfoCardBuilder.SeatRole.COMPARE
            SeatRole.MATCH_CHANNEL_GUEST -> PersonalInfoCardBuilder.SeatRole.MATCH_CHANNEL_GUEST
            SeatRole.MATCH_CHANNEL_COMPARE -> PersonalInfoCardBuilder.SeatRole.MATCH_CHANNEL_COMPARE
            else -> PersonalInfoCardBuilder.SeatRole.NONE
        }
    }

    companion object

}
