/*
 * Groups the engagement notification contracts as nested interfaces, each a separate observer type
 * that listeners implement and that notifiers look up by class, as GreenNewModel does with
 * getObserver. A class can implement several of them, and GreenNewModel implements KeyInfoCallback
 * to receive room key info. Interfaces marked Deprecated belong to the retired prepare and pk
 * flows. BattleGroupResultType is the only enum, and it is passed to BattleGroupResult.
 */
package com.duowan.cydemex.engagement.notification;

import android.support.annotation.Nullable;

import com.duowan.cydemex.engagement.data.ChannelWebConfig;
import com.duowan.yylove.engagement.data.GiftPayConfirmData;
import com.duowan.cydemex.engagement.data.TextMessage;
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand;
import nativemap.java.Types;

import java.util.List;
import java.util.Map;

/**
 * Holds no methods of its own and serves only as a namespace for the nested callback types.
 */
public interface EngagementCallbacks {
    // 获取到活动信息
    @Deprecated
    public interface ActivityInfoCallback {
        @Deprecated
        void onActivityInfo(Types.SActivityInfoBroadcast info);
    }

    // SgetActivityInfo回包成功
    public interface SActivityInfoCallback {
        /**
         * isSuccess tells the listener whether the sActivityInfo that comes with it can be used.
         */
        void onActivityInfoGet(boolean isSuccess, Types.SActivityInfo sActivityInfo);
    }

    // 用户人物属性变化
    public interface UserCharacterCallback {
        public void onUserCharacter(long user, int characterId);
    }

    // 当前游戏在线人数
    public interface ChannelOnlineCountCallback {
        public void onChannelOnlineCount(int count);
    }

    // 送礼物通知
    public interface GiftNotification {
        void onGiftNotification(Types.SSendGiftInfo giftInfo);
    }

    // 聊天消息
    public interface TextMessageCallback {
        void onTextMessage(TextMessage message);

        // 副频道送礼信息统一在主频道显示
        void onSendGiftMessage(Types.SSendGiftInfo giftInfo, @Nullable ActivityMedalExpand activityMedalExpand); //副频道送礼 消息到主频道显示
    }

    /**
     * 获取到用户base信息成功
     */
    public interface PersonBaseInfoCallback {
        /**
         * Passes the uid together with its base info, so one listener can handle replies for many
         * users.
         */
        void onPersonBaseInfo(long uid, Types.SPersonBaseInfo pbi);
    }

    /**
     * 获取到信物后操作
     */
    public interface LoverActCallback {
        /**
         * Each method marks one choice the user can make after receiving the token. None of them
         * carry data.
         */
        void onPublishLover();

        void onCollectionLover();

        void onSelectLover();

        void onNextAct();
    }

    /**
     * 频道用户到达
     */
    public interface ChannelUserArrivedCallback {
        /**
         * Carries no data, so listeners must fetch the channel user list themselves.
         */
        void onChannelUserArrived();
    }

    // NOTICE  以下prepare pk废弃
    @Deprecated
    public static interface OnNewDeadSeatChange {
        public void onNewDeadSeatChange(int sex);
    }

    @Deprecated
    public static interface OnMidaTiaRemainChange {
        public void onMidaTiaRemainChange(long remaintime);
    }

    // back out of channel
    public static interface QuitChannelCallback {
        /**
         * Takes no arguments, so listeners can't tell why the channel was left.
         */
        public void onQuitChannel();
    }

    public static interface ReportCallback {
        public void onReport();
    }


    // usr kick out notification
    public static interface ChannelKickedByOtherClientCallback {
        /**
         * Kept apart from QuitChannelCallback so that a kick by another client can be handled
         * differently from a normal quit.
         */
        void onChannelKickedByOtherClient();
    }

    @Deprecated
    public static interface CandidateResponseCallback {
        // @candidates, the candidate list
        // @sex , the sex of user sending the req
        @Deprecated
        void onCandidateResponse(List<Types.SCandidateInfo> candidates, Types.TSex sex);
    }

    @Deprecated
    public static interface CandidateListUpdateCallback {
        // @newItem contains the new item added
        @Deprecated
        void onCandidateListUpdate(List<Types.SCandidateInfo> newItem, List<Types.SCandidateInfo> all);
    }

    // get keyinfo
    public static interface KeyInfoCallback {
        /**
         * GreenNewModel implements this and uses the template type, holding mode and guest seats
         * to decide when the first guide step finishes.
         */
        void onKeyInfo(Types.SActivityKeyInfo sActivityKeyInfo);
    }

    // BattleGroupResult
    @Deprecated
    public static interface BattleGroupResult {
        public void battleGroupResult(BattleGroupResultType result);
    }

    // BattleGroupRevivalInfo
    @Deprecated
    public static interface BattleGroupRevivalInfo {
        public void battleGroupRevivalInfo(long leftS, long rightS, long reviveTs);
    }

    @Deprecated
    public static interface OnMidaTiaStatusChange {
        @Deprecated
        public void onMidaTiaStatusChange(long status, long gameStatus);
    }

    @Deprecated
    public static interface OnMidaTiaInfo {
        @Deprecated
        public void onMidaTiaInfo(Types.SGrabLoveActivityInfo info);
    }

    /**
     * Names only the winning side, so there is no value for a draw.
     */
    public enum BattleGroupResultType {
        LeftGroupWin, RightGroupWin
    }


    // 显示状态view时机
    public interface StatusViewAdded {
        void onStatusViewAdded();
    }



    public interface ChorusChangedCallback {
        /**
         * Passes the uid with its new chorus flag, so one call covers both joining and leaving.
         */
        public void onChorusChanged(long uid, boolean isChorus);
    }

    public interface StatusVisibleCallback {
        /**
         * Paired with onDismiss, so a listener can follow visibility by pairing the two calls.
         */
        public void onShow();
        public void onDismiss();
    }

    /**
     * seatcontainer should show or not.
     */
    public static interface SeatContainerShouldShow {
        /**
         *
         * @param show : true, should show seatcontainer; false should hide.
         */
        void shouldShow(boolean show);
    }

    /**
     * send gift process callback.
     * bigPlane, combo, animation, charge confirm notification
     */
    public static interface SendGift {
        /**
         * The count given on success matches the count parameter of onSendGiftConfirm.
         */
        void onSendGiftSuccess(int count);
        void onSendGiftConfirm(GiftPayConfirmData sGiftPayConfirmInfo, int count);
        void onBigPlaneTip(int count);
        void onComboCancel();
        /**
         * uri and extendId are numeric codes passed through, and messageShow is the text to show
         * for the failure.
         */
        void onSendGiftComboFail(int uri, String messageShow, int extendId);
    }

    public interface JoinGameCallback {
        /**
         * Success gives the joined channelId. Failure gives no reason.
         */
        void onJoinSuccess(long channelId);
        void onJoinFailed();
        void onCancelJoinSuccess();
    }

    /**************
     * NOTIFICATION_CHANNEL_INFOS_CONFIG
     **************/
    public interface ChannelWebConfigCallback {
        /**
         * Delivers one ChannelWebConfig item per call.
         */
        void onResChannelWebConfig(ChannelWebConfig sChannelConfigItem);
    }

    public static interface SendLoveCallback {
        void onSendLove(long uid);
    }

    /**
     * 打招呼发送结果callback
     */
    public interface SendSayHiCallback {
        /**
         * Three stages of one greeting, first the send and then success or failure.
         */
        void sendSayHiSend();

        void sendSayHiSuccess();

        void sendSayHiFail();
    }

    public interface SendUserLikeGuestCallback {
        void onSendUserSuccess();

        void onSendUserSupport();

        /**
         * A case kept separate from onSendUserSupport, for when the guest and the user are the
         * same sex.
         */
        void onGuestCannotSupportSameSex();
    }

    // 主持信息
    public interface CompereInfoCallback {
        void onCompereInfo(long uid, String nickName, String portrait);
    }

    // 开始/停止说话
    public interface SpeakCallback {
        /**
         * Start and stop come as separate calls per uid, so listeners must pair them to follow who
         * is speaking.
         */
        void onStartSpeak(long uid);

        void onStopSpeak(long uid);
    }

    // 开始进频道
    public interface JoinChannelStartCallback {
        void onJoinChannelStart();
    }

    // 麦上用户音量
    public interface AuidoMicUserVolumeCallback {
        void onAuidoMicUserVolumeNotification(Map<Long, Long> userVolumeList);
    }

    // Fun浮层显示/消失 (FunLoveView)
    public interface FunLoveVisibleCallback {
        /**
         * Same shape as StatusVisibleCallback but a separate type, so the two overlays are
         * observed independently.
         */
        void onShow();

        void onDismiss();
    }
}
