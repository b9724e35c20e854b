package userapi

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.gameapi.GameApi
import app.log.LogFacade
import proto.AllaDorKeyInfo
import app.proto.KeyInfo3
import app.proto.guestSeatInfo
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.AvatarFrameWatcher
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.gameapi.service.UserAvatarFrame
import com.cydemex.gameapi.service.UserCardManager
import com.cydemex.gameapi.service.UserInSeatByBundle
import com.cydemex.gameapi.service.UserInfo2
import io.reactivex.Observable

/**
 * Forwards every call to GameApi.sdkApi. While it is null, most calls do nothing, lookups return
 * null, false or an empty Observable, and three methods throw.
 */
object UserApiDelegate : UserCardManager {

    /** The object itself, for Java callers that reach it as UserApiDelegate.instance. */
    @JvmField
    val instance: UserApiDelegate = this

    // Sorted uid list of the last avatar frame request, used to skip identical repeats
    private var lastAvatarFrameUids = ""

    override fun addSeatView(view: ViewGroup) {
        GameApi.sdkApi?.addSeatView(view)
    }

    override fun addSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        GameApi.sdkApi?.addSeatViewHolder(viewHolder)
    }

    override fun fetchUsersAvatarFrame(uids: List<Long>) {
        // Sorting makes the key ignore order, so [3, 1, 2] and [1, 2, 3] both give "1, 2, 3". Only
        // the latest key is remembered, so A, B, A still sends A twice.
        val strUids = uids.sorted().joinToString()
        if (lastAvatarFrameUids == strUids) {
            LogFacade.info("UserApi", "fetchUsersAvatarFrame req same ignore:$strUids")
            return
        } else {
            lastAvatarFrameUids = strUids
        }
        GameApi.sdkApi?.fetchUsersAvatarFrame(uids)
    }

    override fun getCacheUserInfo(uid: Long): UserInfo2? {
        return GameApi.sdkApi?.getCacheUserInfo(uid)
    }

    override fun getCacheUsersAvatarFrame(uid: Long): UserAvatarFrame? {
        return GameApi.sdkApi?.getCacheUsersAvatarFrame(uid)
    }

    override fun getQueryUserInfoObservable(uid: Long): Observable<UserInfo2> {
        // Throws instead of returning null, so sdkApi must be set before this is called.
        return GameApi.sdkApi?.getQueryUserInfoObservable(uid) ?: throw RuntimeException("UserApi 未注入")
    }

    override fun getQueryUserInfoObservable(uidList: MutableList<Long>): Observable<MutableList<UserInfo2>> {
        return GameApi.sdkApi?.getQueryUserInfoObservable(uidList)
            ?: throw RuntimeException("UserApi 未注入")
    }

    override fun isShowUserCardByGift(): Boolean {
        return GameApi.sdkApi?.isShowUserCardByGift() ?: false
    }

    override fun registerUsersAvatarFrameChange(watcher: AvatarFrameWatcher) {
        GameApi.sdkApi?.registerUsersAvatarFrameChange(watcher)
    }

    override fun removeAllSeatViewHolder() {
        GameApi.sdkApi?.removeAllSeatViewHolder()
    }

    override fun removeSeatView(view: ViewGroup) {
        GameApi.sdkApi?.removeSeatView(view)
    }

    override fun removeSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        GameApi.sdkApi?.removeSeatViewHolder(viewHolder)
    }

    override fun requestBasicUserInfo(uids: MutableList<Long>, force: Boolean) {
        // The SDK call returns Unit, so this throws only when sdkApi is null.
        GameApi.sdkApi?.requestBasicUserInfo(uids, force) ?: throw RuntimeException("UserApi 未注入")
    }

    override fun requestDetailUserInfo(uid: Long): Observable<UserInfo2> {
        // Unlike the query methods, this does not throw. It returns an Observable that completes
        // without emitting.
        return GameApi.sdkApi?.requestDetailUserInfo(uid) ?: Observable.empty()
    }

    override fun showUserCard(
        activity: FragmentActivity,
        uid: Long,
        onGetCenterView: Function1<FragmentManager, View>,
        showGiveUpMic: Boolean,
        disableAutoUpload: Boolean,
        seatRole: SeatRole
    ) {
        GameApi.sdkApi?.showUserCard(activity, uid, onGetCenterView, showGiveUpMic, disableAutoUpload, seatRole)
    }

    override fun showUserCard(
        activity: FragmentActivity,
        uid: Long,
        onGetCenterView: Function1<FragmentManager, View>,
        showGiveUpMic: Boolean,
        disableAutoUpload: Boolean,
        disableDefaultFollow: Boolean,
        seatRole: SeatRole
    ) {
        GameApi.sdkApi?.showUserCard(activity, uid, onGetCenterView, showGiveUpMic, disableAutoUpload, disableDefaultFollow, seatRole)
    }

    override fun showUserInfoCard(
        context: Context,
        uid: Long,
        isCompere: Boolean,
        isGuest: Boolean,
        seatRole: SeatRole
    ) {
        GameApi.sdkApi?.showUserInfoCard(context, uid, isCompere, isGuest, seatRole)
    }

    override fun showUserInfoCardByPrivateChat(
        fragmentManager: FragmentManager,
        uid: Long,
        isBanned: Boolean,
        onChatClickInterceptor: Function0<Boolean>,
        seatRole: SeatRole
    ) {
        GameApi.sdkApi?.showUserInfoCardByPrivateChat(fragmentManager, uid, isBanned, onChatClickInterceptor, seatRole)
    }

    override fun unregisterUsersAvatarFrameChange(watcher: AvatarFrameWatcher) {
        GameApi.sdkApi?.unregisterUsersAvatarFrameChange(watcher)
    }

    override fun updateUserInSeat(users: MutableList<UserInSeatByBundle>) {
        GameApi.sdkApi?.updateUserInSeat(users)
    }

    override fun wrapUserInSeatByBundle(bundle: Bundle?): MutableList<UserInSeatByBundle>? {
        return GameApi.sdkApi?.wrapUserInSeatByBundle(bundle)
    }

    /**
     * Returns null for a uid not in the user cache. No request is made, so that seat is left out
     * of the update.
     */
    private fun toSeatUser(index: Int, uid: Long): UserInSeatByBundle? {
        val userInfo = getCacheUserInfo(uid)
        return if (userInfo != null) {
            UserInSeatByBundle(
                userInfo.uid,
                userInfo.avatarUrlByUserInfo,
                userInfo.nick,
                userInfo.gender,
                index
            )
        } else {
            null
        }
    }

    fun updateSeatsByInfo(info: KeyInfo3?) {
        if (info == null) {
            return
        }
        val seats = mutableListOf<UserInSeatByBundle>()
        info.guestSeatInfo.forEach {
            // width is passed as the seat index and timestamp as the uid.
            val seat = toSeatUser(it.width, it.timestamp)
            if (seat != null) {
                seats.add(seat)
            }
        }
        // Sent even when empty, for example when no guest is cached.
        updateUserInSeat(seats)
    }

    fun updateSeatsByKeyInfo(info: AllaDorKeyInfo?) {
        if (info == null) {
            return
        }
        val seats = mutableListOf<UserInSeatByBundle>()
        //左边
        info.leftGuestInfo.forEachIndexed { index, guestInfo ->
            val seat = toSeatUser(index, guestInfo.uid)
            if (seat != null) {
                seats.add(seat)
            }
        }
        //右边
        var indexRight = info.leftGuestInfo.size
        info.rightGuestInfo.forEach {
            val seat = toSeatUser(indexRight, it.uid)
            if (seat != null) {
                seats.add(seat)
            }
            // Advanced even when the seat was dropped, so later right seats keep their position.
            indexRight++
        }
        updateUserInSeat(seats)
    }
}
