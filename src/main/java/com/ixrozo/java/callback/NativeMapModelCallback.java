/*
 * Groups the callback shapes used with the native map model as interfaces nested inside an outer
 * interface that declares no methods of its own. Nested interfaces of an interface are implicitly
 * public and static, so the explicit public on a few of them changes nothing. Each one has a
 * single method except LoginNotificationCallback, which has separate success and failure methods.
 * Names ending in Notification carry pushed state such as ids, flags or Types records, while the
 * request-named ones mostly receive a Types.TResponseCode as their first argument, followed by any
 * result data.
 */
package com.ixrozo.java.callback;

import com.ixrozo.java.Types;

import java.util.List;
import java.util.Map;

public interface NativeMapModelCallback {

    interface MyInfoReadyNotificationCallback {
        void onMyInfoReadyNotification();
    }

    /**
     * isLoggedIn gives the state after the change, not the change itself.
     */
    interface LoginStateChangedNotificationCallback {
        void onLoginStateChangedNotification(boolean isLoggedIn);
    }

    interface ChannelFullInfoArrivedNotificationCallback {
        void onChannelFullInfoArrivedNotification(long channelId);
    }

    interface QuitChannelNotificationCallback {
        void onQuitChannelNotification();
    }

    /**
     * code reports the outcome; uid and compereInfos carry the result data.
     */
    interface GetRecommendCompereListCallback {
        void getRecommendCompereList(Types.TResponseCode code, long uid, List<Types.SCompereDetailInfo> compereInfos);
    }

    /**
     * Implementers must handle both outcomes; only the failure path carries details, in
     * loginResultData.
     */
    interface LoginNotificationCallback {
        void onLoginSucceccedNotification();

        void onLoginFailedNotification(Types.LoginResultData loginResultData);
    }

    interface LogoutNotificationCallback {
        void onLogoutNotification();
    }

    interface SendUpdateTakeSeatModeReqCallback {
        void sendUpdateTakeSeatModeReq(Types.TResponseCode code);
    }

    interface EmotionConfigFetchedNotification {
        void onEmotionConfigFetchedNotification();
    }

    interface DecorationEmotionConfigFetchedNotification {
        void onDecorationEmotionConfigFetchedNotification();
    }

    interface BatchSubscribeCompereCallback {
        void batchSubscribeCompere(Types.TResponseCode code);
    }

    interface ReportLoginCallback {
        void onReportLogin(long uid);
    }

    interface StartSpeakNotificationCallback {
        void onStartSpeakNotification(long uid);
    }

    interface StopSpeakNotificationCallback {
        void onStopSpeakNotification(long uid);
    }

    interface AppSeatAnimationNotification {
        void onAppSeatAnimationNotification(Types.SAppSeatAnimationInfo seatAnimationInfo);
    }

    interface AccountFreezeNotification {
        void onAccountFreezeNotification(Types.SAccountFreezeInfo freezeInfo);
    }

    /**
     * Receives the current online user count of the channel as an int.
     */
    interface ChannelOnlineCountNotificationCallback {
        void onChannelOnlineCountNotification(int channelOnlineUserCount);
    }

    /**
     * Both the interface and its method are deprecated.
     */
    @Deprecated
    interface KickedByOtherClientNotificationCallback {
        @Deprecated
        void onKickedByOtherClientNotification(int clientType);
    }

    interface ChannelKickedByOtherClientNotificationCallback {
        void onChannelKickedByOtherClientNotification();
    }

    @Deprecated
    interface ChargeFailedNotificationCallback {
        void onChargeFailedNotification();
    }

    interface EnterGameSuccessNotificationCallback {
        void onEnterGameSuccessNotification();
    }

    interface JoinChannelSuccessNotification {
        void onJoinChannelSuccessNotification(Types.EJoinRoomType joinRoomType);
    }

    interface K520ActivityNotification {
        void onk520ActivityNotification(Types.S520ActInfo my520Activity);
    }

    interface AnimEmotionNotification {
        void onAnimEmotionNotification(Types.SAnimEmoticonInfo animEmoticonInfo);
    }

    interface SetGlobalReceiveNoticeCallback {
        void setGlobalReceiveNotice(Types.TResponseCode code);
    }

    interface SmallRoomQuitNotification {
        void onSmallRoomQuitNotification();
    }

    interface SeatDecorationNotification {
        void onSeatDecorationNotification(Types.SSeatDecorationInfo decInfo);
    }

    interface DecorationUsedNotification {
        void onDecorationUsedNotification(Types.SSeatDecorationInfo decInfo);
    }

    interface ObtainFreeTicketNoticeNotification {
        void onObtainFreeTicketNoticeNotification(Types.SObtainFreeTicket freeTicket);
    }

    interface AppToWebNotification {
        void onAppToWebNotification(Types.SAppToWebBroadcastInfo appToWebBroadcastInfo);
    }

    /**
     * Receives a list of changes, so one call can report several billboard entries.
     */
    interface BillBoardChangedNotification {
        void onBillBoardChangedNotification(List<Types.SBillBoardChangeInfo> billBoardChangeInfos);
    }

    interface ReadyToJoinCompereNotification {
        void onReadyToJoinCompereNotification();
    }

    interface SmallRoomUserChangeNotification {
        void onSmallRoomUserChangeNotification(Types.SSmallRoomUserChangeInfo changeInfo);
    }

    interface SubChannelDetailChangedNotificationCallback {
        void onSubChannelDetailChangedNotification(long channelId);
    }

    interface SubChannelChangedNotificationCallback {
        void onSubChannelChangedNotification();
    }

    interface SendNewCompereOnlineReqCallback {
        void sendNewCompereOnlineReq(Types.TResponseCode code);
    }

    interface SendStartActivityReqCallback {
        void sendStartActivityReq(Types.TResponseCode code);
    }

    /**
     * Besides the result code, the uid of the user involved is passed back.
     */
    interface SendDragCandidateReqCallback {
        void sendDragCandidateReq(Types.TResponseCode code, long uid);
    }

    interface FreeGiftStatusNotification {
        void onFreeGiftStatusNotification(Types.SFreeGiftStatusInfo statusInfo);
    }

    interface SendCompereLeaveReqCallback {
        void sendCompereLeaveReq(Types.TResponseCode code);
    }

    /**
     * Deprecated at both the interface and the method level.
     */
    @Deprecated
    interface GetBattleGroupTeamInfoCallback {
        @Deprecated
        void getBattleGroupTeamInfo(Types.TResponseCode code, long battleId);
    }

    /**
     * Deprecated; receives a channel id, a text type, the text and an attachment string.
     */
    @Deprecated
    interface SetTextMessageDelegateCallback {
        void setTextMessageDelegate(long channelId, Types.TChannelTextType freeze, String text, String attach);
    }

    interface UpdateRecentMessageNotificationCallback {
        void onUpdateRecentMessageNotification();
    }

    interface SendCompereKickUserReqCallback {
        void sendCompereKickUserReq(Types.TResponseCode code);
    }

    interface QueryInitInfoNotificationCallback {
        void onQueryInitInfoNotification();
    }

    interface BaoDengUrlNotification {
        void onBaoDengUrlNotification(Types.SBaoDengUrlInfo baoDengUrlInfo);
    }

    interface DekeyFailedNotification {
        void onDekeyFailedNotification();
    }

    interface StartThunderProtectNotification {
        void onStartThunderProtectNotification(Types.SStartThunderProtectInfo thunderInfo);
    }

    interface ThunderResultNotification {
        void onThunderResultNotification(Types.SThunderResultNoticeInfo thunderResultNoticeInfo);
    }

    interface ThunderProtectUserNotification {
        void onThunderProtectUserNotification(int time);
    }

    interface ThunderExplodedNotification {
        void onThunderExplodedNotification();
    }

    interface ThunderMateResultNotification {
        void onThunderMateResultNotification(Types.SPublishNewThunderResult thunderResult);
    }

    interface ThunderThrowNotification {
        void onThunderThrowNotification();
    }

    interface ThunderClearNotification {
        void onThunderClearNotification();
    }

    interface ThunderMakeCPNotification {
        void onThunderMakeCPNotification();
    }

    interface ThunderPickQuestionNotification {
        void onThunderPickQuestionNotification();
    }

    interface ThunderMateAnsweredNotification {
        void onThunderMateAnsweredNotification(long questionId);
    }

    interface IsNewUserFetchedNotification {
        void onIsNewUserFetchedNotification(boolean isNewUser);
    }

    /**
     * Keys are boxed Long, so a lookup must use a long key such as get(1L); get(1) boxes to
     * Integer and never matches.
     */
    public interface KAuidoMicUserVolumeNotification {
        /**
         * 得到在麦人音量大小
         *
         * @param micMap key:麦位   value:声音大小
         */
        void onKAuidoMicUserVolumeNotification(Map<Long, Long> micMap);
    }

    public interface DekeyReceivedNotification {
        void onDekeyReceivedNotification(long uid);
    }

    /**
     * Delivers the received verification code data as one Types record.
     */
    interface VerifyCodeReceivedCallback {
        void onVerifyCodeReceived(Types.VerifyCodeReceivedData verifyCodeReceivedData);
    }

}
