/*
 * Builds the ordered list of gift recipients for a two-team battle room: the purple-team left
 * compere, the blue-team right compere, then each occupied guest seat. The list is rebuilt from
 * GameCenterModel and the plugin model's activity key info whenever the provider resumes, a gift
 * is selected, seat info changes or the left compere changes, and the result is pushed to
 * rewardListView. The query methods map a uid back to a list index, a display name or the compere
 * of that uid's side. On creation the provider may request the right compere's user info and
 * rebuild the list once that request succeeds.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.cydemex.dreamer.quadelio.datasource.instance
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.duowan.cydemex.playmodel.newteamfight.state.seat.SeatState
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.BussBaseReward
import com.garvato.core.user.UserInfo
import events.InfoHolderArgs
import app.gift2.GiftTargetOptions
import app.proto.SessionReport as SeatInfo
import services.ServiceLocator
import love.midatia.MidaTiaModel
import app.user.UserCore

/**
 * 双人团战打赏对象数据源，顺序：紫队主持、蓝队主持、座位上的嘉宾
 */
class DuoMidaTiaRewardProvider : BussBaseReward() {

    /**
     * Created on the first bind and kept, so later bind and unbind cycles reuse the same binder.
     */
    private var eventBinder9: EventBinder? = null

    /**
     * Starts the right-compere user info request before any list is built, so the blue-team entry
     * can appear once its info is loaded.
     */
    override fun onCreate() {
        super.onCreate()
        this.initRightCompereUserInfo()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder9 == null) {
            // Lazily creates the binder; the null check keeps repeated onEventBind calls from
            // replacing an existing binder.
            eventBinder9 = DuoTeamEventProxy()
        }
        eventBinder9?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder9?.unBindEvent()
    }

    /**
     * Each of these entry points triggers a full rebuild instead of patching the list, so any
     * change in hosts or seats ends up in the next list.
     */
    override fun onResume() {
        processRewardUser()
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        processRewardUser()
    }

    // 监听座位信息更新
    fun onKeyInfoUpdated(infoHolderArgs: InfoHolderArgs?) {
        processRewardUser()
    }

    // 监听左主持变化
    fun onLeftCompereChange(args: UserIdPair) {
        processRewardUser()
    }

    /**
     * Compere entries are added only when the anchor can receive props, and any user without
     * cached base info is skipped rather than shown with empty fields.
     */
    override fun processRewardUser(isAllReward: Boolean) {
        val keyInfo = CydeMexPluginModel.getInstance()!!.activityKeyInfo
        val micRewardItems: MutableList<MicRewardItem> = ArrayList()
        val isAnchorCanRecvProps = RevenueGiftDataFetcher.instance.isAnchorCanRecvProps
        if (isAnchorCanRecvProps) {
            // 紫队左主持
            val ownerUid = LoveModelManager.getModel(GameCenterModel::class.java)?.ownerUid
            // A missing model or a uid of 0 or less means there is no left compere, so no
            // purple-team entry is added.
            if (ownerUid != null && ownerUid > 0) {
                val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(ownerUid)
                if (userBaseInfo != null) {
                    micRewardItems.add(
                        MicRewardItem(
                            0,
                            ownerUid,
                            userBaseInfo.getAvatarUrl(),
                            userBaseInfo.nickName,
                            "紫队"
                        )
                    )
                }
            }

            // 蓝队右主持
            val rightCompereIsEnable = LoveModelManager.getModel(GameCenterModel::class.java)?.isRightCompereSelf
            val rightCompereUid = LoveModelManager.getModel(GameCenterModel::class.java)?.rightCompereUid
            // The blue-team entry needs both the right-compere-enabled flag and a positive uid;
            // its index is 1 after a purple entry and 0 when it is the only compere.
            if (rightCompereIsEnable == true && rightCompereUid != null && rightCompereUid > 0) {
                // 已有左主持时排在第二位，否则排在第一位
                if (micRewardItems.size > 0) {
                    val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(rightCompereUid)
                    if (userBaseInfo != null) {
                        micRewardItems.add(
                            MicRewardItem(
                                1,
                                rightCompereUid,
                                userBaseInfo.getAvatarUrl(),
                                userBaseInfo.nickName,
                                "蓝队"
                            )
                        )
                    }
                } else {
                    val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(rightCompereUid)
                    if (userBaseInfo != null) {
                        micRewardItems.add(
                            MicRewardItem(
                                0,
                                rightCompereUid,
                                userBaseInfo.getAvatarUrl(),
                                userBaseInfo.nickName,
                                "蓝队"
                            )
                        )
                    }
                }
            }
            Logger.info(
                TAG,
                "processRewardUser() -> rightCompereIsEnable=" + rightCompereIsEnable +
                    ", rightCompereUid=" + rightCompereUid + " "
            )
        }
        // Guest seats follow the comperes; a null or empty seats array leaves the list with
        // comperes only.
        val seatsInfo: Array<SeatInfo>? = keyInfo?.seats
        if (seatsInfo != null && seatsInfo.isNotEmpty()) {
            // Seat indices are offset by the compere count captured before the loop, so with two
            // comperes, seat i=3 gets index 5 and the label "4", and empty seats leave gaps in the
            // indices.
            val listLen = micRewardItems.size
            for (i in seatsInfo.indices) {
                val seatInfo = seatsInfo[i]
                // 座位上有人
                if (seatInfo.timestamp > 0) {
                    val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(seatInfo.timestamp)
                    if (userBaseInfo != null) {
                        micRewardItems.add(
                            MicRewardItem(
                                listLen + i,
                                seatInfo.timestamp,
                                userBaseInfo.getAvatarUrl(),
                                userBaseInfo.nickName,
                                (i + 1).toString()
                            )
                        )
                    }
                }
            }
        }
        Logger.info(TAG, "processRewardUser() called with: isAllReward = " + isAllReward + " rewardList:" + micRewardItems.joinToString())
        // Replaces the view's whole list; nothing is pushed when rewardListView is null.
        rewardListView?.setRewardList(micRewardItems)
    }

    // 查询用户在打赏列表中的索引，找不到时返回主持的索引
    override fun querySeatItemIndexByUid(uid: Long): Int {
        // Both comperes are matched before the seats, so a compere who also sits in a seat
        // resolves to the compere index.
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel?

        if (gameCenterModel != null && uid == gameCenterModel.ownerUid) {
            return GiftTargetOptions.compereIndex
        }

        if (gameCenterModel != null && uid == gameCenterModel.rightCompereUid) {
            return GiftTargetOptions.rightCompereIndex
        }
        // Without key info or seats, and when no seat matches, the uid falls back to the left
        // compere's index.
        val myUid = CydeMexPluginModel.getInstance()!!.activityKeyInfo
        if (myUid == null) {
            Logger.error(TAG, "[getSeatInfoForGuest], null keyInfo")
            return GiftTargetOptions.compereIndex
        }
        val infos = myUid.seats
        if (infos == null) {
            return GiftTargetOptions.compereIndex
        }
        val N = infos.size
        for (i in 0 until N) {
            val seat = infos[i]
            // Returns the seat's position in the seats array, without the compere offset used when
            // building the list.
            if (seat != null && seat.timestamp == uid) {
                return i
            }
        }
        return GiftTargetOptions.compereIndex
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        // An empty string means no name could be resolved, either because the model is missing or
        // because the uid is neither a compere nor seated.
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel? ?: return ""
        if (uid == gameCenterModel.ownerUid) {
            return "紫队主持"
        }
        if (uid == gameCenterModel.rightCompereUid) {
            return "蓝队主持"
        }
        val myUid = CydeMexPluginModel.getInstance()!!.activityKeyInfo
        // Guest names are 1-based, so seat index 0 becomes "1号嘉宾".
        val infos = myUid?.seats ?: return ""
        val N = infos.size
        for (i in 0 until N) {
            val seat = infos[i]
            if (seat != null && seat.timestamp == uid) {
                return (i + 1).toString() + "号嘉宾"
            }
        }
        return ""
    }

    /**
     * Picks the compere of the uid's side: the left seat state maps to the owner uid and the right
     * seat state to the right compere uid. Any other state, or a missing model, keeps the plugin
     * model's compereUid, which is 0 when the plugin model is null.
     */
    override fun queryTargetCompereByUid(uid: Long): Long {
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel?
        val midaTiaModel = LoveModelManager.getModel(MidaTiaModel::class.java) as MidaTiaModel?

        var timestamp = CydeMexPluginModel.getInstance()?.compereUid ?: 0L
        if (midaTiaModel != null && gameCenterModel != null) {
            if (midaTiaModel.getSeatState(uid) == SeatState.LeftSeat) {
                timestamp = gameCenterModel.ownerUid
            } else if (midaTiaModel.getSeatState(uid) == SeatState.RightSeat) {
                timestamp = gameCenterModel.rightCompereUid
            }
        }

        return timestamp
    }

    /**
     * Fetches user info only for a positive right-compere uid whose base info is not already
     * cached, and only when the right compere is enabled.
     */
    private fun initRightCompereUserInfo() {
        val isRightCompereEnable: Boolean? = LoveModelManager.getModel(GameCenterModel::class.java)?.isRightCompereSelf
        val rightCompereUid: Long? = LoveModelManager.getModel(GameCenterModel::class.java)?.rightCompereUid

        if (isRightCompereEnable == true && rightCompereUid != null) {
            val userBaseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(rightCompereUid)
            if (rightCompereUid > 0L && userBaseInfo == null) {
                ServiceLocator.getService(UserCore::class.java)
                    .requestBasicUserInfo(mutableListOf(rightCompereUid))
                    .subscribe(
                        { onRightCompereInfoLoaded(it) },
                        { onRightCompereInfoError(it) }
                    )
            }
        }
    }

    /**
     * Rebuilds the list after the request succeeds; the returned user list itself is only logged.
     */
    private fun onRightCompereInfoLoaded(result: List<UserInfo>?) {
        Logger.info(TAG, "initRightCompereUserInfo success->  $result")
        processRewardUser()
    }

    /**
     * A failed request is only logged, and the blue-team entry stays missing until its info is
     * available in a later rebuild.
     */
    private fun onRightCompereInfoError(error: Throwable?) {
        Logger.info(TAG, "initRightCompereUserInfo error->  $error")
    }

    companion object {
        private const val TAG = "DuoMidaTiaRewardProvider"

        /**
         * One shared provider, created on first access under a lock so concurrent first reads get
         * the same object.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DuoMidaTiaRewardProvider() }
    }
}
