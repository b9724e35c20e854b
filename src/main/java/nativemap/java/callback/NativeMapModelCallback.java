/*
 * Groups the app's listener contracts as nested interfaces of one outer interface, so a listener
 * implements only the events or request results it needs. Nearly every nested interface declares
 * one abstract method, so it can be written as a lambda or method reference.
 * LoginNotificationCallback and GuestLoginSucceccedNotificationCallback declare two.
 * IsNewUserFetchedNotification adds a default overload that forwards to its abstract method. The
 * outer interface has no fields or methods of its own, and the only method body anywhere is that
 * default forwarder, so no shared state or call order is defined here. Types marked @Deprecated
 * still compile and can be implemented, but javac warns wherever they are used.
 */
package nativemap.java.callback;

import java.util.List;
import java.util.Map;

import nativemap.java.Types;

/**
 * 回调接口，该类中所有回调方法都不要自主调用
 */
@SuppressWarnings({"UnusedDeclaration", "DeprecatedIsStillUsed"})
public interface NativeMapModelCallback {

    // Nested interfaces are implicitly public and static, and their methods implicitly public and
    // abstract, so an implementation's method must be declared public. This event carries no data
    // at all.
    interface RegisterFinishedCallback {
        /**
         * 用户收到注册完成通知
         */
        void onRegisterFinished();
    }


    // With two abstract methods this is not a functional interface, so it cannot be a lambda. An
    // implementer must supply both the failure handler, which receives a result object, and the
    // argument-free success handler.
    interface LoginNotificationCallback {
        /**
         * 登录失败通知
         *
         * @param result 登录失败原因
         */
        void onLoginFailedNotification(Types.LoginResultData result);

        /**
         * 登录成功通知
         */
        void onLoginSucceccedNotification();
    }


    // Has one abstract method, so a lambda taking the received data object can implement it.
    interface VerifyCodeReceivedCallback {
        /**
         * 收到验证码通知
         *
         * @param data 数据
         */
        void onVerifyCodeReceived(Types.VerifyCodeReceivedData data);
    }

    // Delivers the new system messages as a List, whereas UpdateRecentMessageNotificationCallback
    // below only signals a refresh and passes nothing.
    interface UpdateRecentSystemMessageNotificationCallback {
        /**
         * 更新最近的系统消息
         *
         * @param messageList 新的消息
         */
        void onUpdateRecentSystemMessageNotification(List<Types.ImMessage> messageList);
    }

    // No payload, so the listener has to fetch the recent contact data itself when this fires.
    interface UpdateRecentMessageNotificationCallback {
        /**
         * 刷新最近联系人
         */
        void onUpdateRecentMessageNotification();
    }

    // Receives a List of ordinary messages per call, while the group chat interface below receives
    // one message per call.
    interface ChatImMessageArrivedCallback {
        /**
         * 接收到普通消息回调
         * @param chatList 消息列表
         */
        void onChatImMessageArrived(List<Types.ImMessage> chatList);
    }

    // Takes a single Types.ImMessage; SmallRoomChatMessageArrived further down has the same
    // parameter shape for a different event.
    interface ChatRoomChatMessageArrivedCallback {
        /**
         * 接收到群聊消息回调
         *
         * @param message 消息
         */
        void onChatRoomChatMessageArrived(Types.ImMessage message);
    }

    // Success and failure of group creation are separate types, so a listener that wants both
    // outcomes implements two interfaces; neither passes a reason or room data.
    interface CreateChatRoomSuccessNotificationCallback {
        /**
         * 创建群聊成功
         */
        void onCreateChatRoomSuccessNotification();
    }

    // Passes no error code, unlike JoinChannelFailedNotificationCallback, which receives an int.
    interface CreateChatRoomFailNotificationCallback {
        /**
         * 创建群聊失败
         */
        void onCreateChatRoomFailNotification();
    }


    // The name lacks the Callback suffix used by most siblings, but the shape is the same: one
    // method with no arguments.
    interface FriendListUpdatedNotification {
        /**
         * 好友信息更新通知
         */
        void onFriendListUpdatedNotification();
    }

    // No arguments; compare GetBlackListNotificationCallback, which reports a success flag
    // instead.
    interface BlackListUpdatedNotification {
        /**
         * 黑名单信息更新
         */
        void onBlackListUpdatedNotification();
    }

    // The found and not-found results of the query are split across this type and the next, and
    // both carry no data.
    interface QueryMyChatRoomNotificationCallback {
        /**
         * 查询我的群聊
         */
        void onQueryMyChatRoomNotification();
    }

    // Implemented separately from QueryMyChatRoomNotificationCallback, so handling both outcomes
    // needs two implementations or one class implementing both.
    interface QueryMyChatRoomNoExsitNotificationCallback {
        /**
         * 查询我的群聊不存在
         */
        void onQueryMyChatRoomNoExsitNotification();
    }

    // Has one no-argument method, so a plain lambda such as () -> refresh() fits it.
    interface JoinChatRoomNotificationCallback{
        /**
         * 加入群聊
         */
        void onJoinChatRoomNotification();
    }

    // The cancel, failure and success outcomes of a charge are three separate types; only the
    // failure type is deprecated.
    interface ChargeCancelNotificationCallback {
        /**
         * 用户充值取消
         */
        void onChargeCancelNotification();
    }

    // The whole type is deprecated, so a class implementing it gets a deprecation warning at
    // compile time. The cancel and success types around it carry no such mark.
    @Deprecated
    interface ChargeFailedNotificationCallback {
        /**
         * 用户充值失败
         */
        void onChargeFailedNotification();
    }

    // No payload: the amount and order details come only through SendChargeCallback.
    interface ChargeSuccessedNotificationCallback {
        /**
         * 用户充值成功
         */
        void onChargeSuccessedNotification();
    }

    // orderId and psn are both Strings, so passing them in swapped order still compiles; the order
    // must stay count, type, orderId, psn. ChargePurpleCrystalCallback has an identical parameter
    // list under a different method name, so one class can implement both.
    interface SendChargeCallback {
        /**
         * 充值请求
         *
         * @param count   数量
         * @param type    支付方式
         * @param orderId 订单号
         * @param psn     流水号
         */
        void sendCharge(int count, Types.TPaymentType type, String orderId, String psn);
    }

    // No arguments; a class can implement this together with LoginNotificationCallback, since
    // their method names differ.
    interface LogoutNotificationCallback {
        /**
         * 用户登出通知
         */
        void onLogoutNotification();
    }

    // Signals only readiness and passes no data.
    interface MyInfoReadyNotificationCallback {
        /**
         * 个人信息信息准备就绪通知
         */
        void onMyInfoReadyNotification();
    }

    /**
     * 用户被踢下线通知
     */
    interface KickedByOtherClientNotificationCallback {
        /**
         * 用户被踢下线通知
         *
         * @param reason 原因
         */
        void onKickedByOtherClientNotification(int reason);
    }

    // Carries no reason, unlike the account-level kick interface above, which passes an int
    // reason.
    interface ChannelKickedByOtherClientNotificationCallback {
        /**
         * 频道内被其他客户端踢出通知
         */
        void onChannelKickedByOtherClientNotification();
    }

    /**
     * 游戏登录状态改变通知
     */
    interface LoginStateChangedNotificationCallback {
        /**
         * 游戏登录状态改变通知
         *
         * @param isLoggedIn 是否登录游戏
         */
        void onLoginStateChangedNotification(boolean isLoggedIn);
    }

    // The only argument is the short-link String; no message object or sender id is passed.
    interface ChatImMessageNotificationCallback {
        /**
         * 收到短链消息
         *
         * @param shortUrl 短链接
         */
        void onChatImMessageNotification(String shortUrl);
    }

    // No arguments, so a listener cannot tell from the call alone which fields changed.
    interface PersonInfoChangedNotificationCallback {
        /**
         * 个人信息改变通知
         */
        void onPersonInfoChangedNotification();
    }

    // Both the type and its method are deprecated, so implementing or calling it draws warnings.
    // It takes a long user id plus a Types.SPersonBaseInfo object.
    @Deprecated
    interface OnUserNameNoticeCallback {
        /**
         * 弹幕消息通知
         *
         * @param idolUserId 接受礼物明星
         * @param personInfo 个人信息
         */
        @Deprecated
        void onUserNameNotice(long idolUserId, Types.SPersonBaseInfo personInfo);
    }

    // Receives both the earlier and the later candidate lists in one call, so a listener can
    // compare them without keeping its own copy.
    @Deprecated
    interface OnCandidateListUpdateNoticeCallback {
        /**
         * 候选人列表更新通知
         *
         * @param beforeCandidateList 更新前的候选人列表
         * @param afterCandidateList  更新后的候选人列表
         */
        void onCandidateListUpdateNotice(List<Types.SCandidateInfo> beforeCandidateList, List<Types.SCandidateInfo> afterCandidateList);
    }

    // Deprecated at both type and method level, like OnUserNameNoticeCallback.
    @Deprecated
    interface OnKeyInfoNoticeCallback {
        /**
         * 活动配置信息通知
         *
         * @param activityKeyInfo 活动配置信息
         */
        @Deprecated
        void onKeyInfoNotice(Types.SActivityKeyInfo activityKeyInfo);
    }

    // All three parameters are long, so transposing activityId, platUserId and targetId compiles
    // without error; keep that order.
    interface OnSayHiNoticeCallback {
        /**
         * 打招呼消息通知
         *
         * @param activityId  活动Id
         * @param platUserId  本人Id
         * @param targetId           目标Id
         */
        void onSayHiNotice(long activityId, long platUserId, long targetId);
    }

    // Three long ids in the order userId, guestId, likeUserId; since they share a type, the
    // compiler cannot catch a swapped argument.
    interface OnUserLikeGuestNoticeCallback {
        /**
         * 用户喜欢来宾消息通知
         *
         * @param userId 本人Id
         * @param guestId 来宾ID
         * @param likeUserId 点歌用户Id
         */
        void onUserLikeGuestNotice(long userId, long guestId, long likeUserId);
    }

    // Three long ids come first, then the list of fortune changes; fromUserId precedes toUserId.
    interface OnPropertiesNoticeCallback {
        /**
         * 礼物赠送消息
         *
         * @param fromUserId   赠送者Id
         * @param toUserId     接受者Id
         * @param giftId       礼物Id
         * @param fortuneInfos 财产变更信息
         */
        void onPropertiesNotice(long fromUserId, long toUserId, long giftId, List<Types.SFortuneInfo> fortuneInfos);
    }

    // Deprecated at both levels; the single argument is a Types.TRoler value.
    @Deprecated
    interface OnRoleUpdateCallback {
        /**
         * 角色更新事件
         *
         * @param role 最新的角色信息
         */
        @Deprecated
        void onRoleUpdate(Types.TRoler role);
    }

    // This and the following blacklist, fan, follow and portrait interfaces all report a single
    // boolean success flag rather than a response code.
    interface CancelBlackNotificationCallback {
        /**
         * 取消拉黑通知
         *
         * @param isSuc 是否取消成功
         */
        void onCancelBlackNotification(boolean isSuc);
    }

    // A single boolean flag: true means the add succeeded.
    interface AddBlackNotificationCallback {
        /**
         * 拉黑通知
         *
         * @param isSuc 是否添加成功
         */
        void onAddBlackNotification(boolean isSuc);
    }

    // Only the success flag is passed; the list contents are not part of the call.
    interface GetBlackListNotificationCallback {
        /**
         * 获取黑名单通知
         *
         * @param isSuc 是否获取成功
         */
        void onGetBlackListNotification(boolean isSuc);
    }

    // Same shape as GetBlackListNotificationCallback, so a lambda taking a boolean fits both.
    interface GetFansListNotificationCallback {
        /**
         * 获取粉丝列表通知
         *
         * @param isSuc 是否获取成功
         */
        void onGetFansListNotification(boolean isSuc);
    }

    // Reports a boolean, while the matching CancelFollowNotificationCallback below passes nothing.
    interface AddFollowNotificationCallback {
        /**
         * 添加关注通知
         *
         * @param isSuc 是否获取成功
         */
        void onAddFollowNotification(boolean isSuc);
    }

    // Unlike AddFollowNotificationCallback, no success flag is passed, so the listener cannot tell
    // success from failure by the arguments.
    interface CancelFollowNotificationCallback {
        /**
         * 取消关注通知
         */
        void onCancelFollowNotification();
    }

    // A single boolean success flag.
    interface GetFollowListNotificationCallback {
        /**
         * 获取关注列表通知
         *
         * @param isSuc 是否获取成功
         */
        void onGetFollowListNotification(boolean isSuc);
    }

    // A single boolean success flag.
    interface UploadHdPortraitNotificationCallback {
        /**
         * 上传高清头像通知
         *
         * @param isSuc 是否获取成功
         */
        void onUploadHdPortraitNotification(boolean isSuc);
    }

    // Success and failure each receive the same long msgKey, so a listener can match either
    // outcome to the message it sent by that key.
    interface SendMessageSuccessNotification {
        /**
         * 消息发送成功通知
         *
         * @param msgKey 消息Key
         */
        void onSendMessageSuccessNotification(long msgKey);
    }

    // Has the same parameter as the success notification; a class implementing both can keep
    // pending keys and remove each one when either method fires.
    interface SendMessageSFailNotification {
        /**
         * 消息发送失败通知
         *
         * @param msgKey 消息Key
         */
        void onSendMessageSFailNotification(long msgKey);
    }

    // Passes only the long chat id; the messages themselves are not part of this call.
    interface NewImMessageNotificationCallback {
        /**
         * 新消息通知
         *
         * @param chatID 聊天ID
         */
        void onNewImMessageNotification(long chatID);
    }

    // No arguments are passed.
    interface BindingMobileFetchedNotificationCallback {
        /**
         * 绑定手机号获取成功
         */
        void onBindingMobileFetchedNotification();
    }

    // Has one abstract method, so it is still a functional interface, and a lambda implements only
    // the no-argument form. The boolean overload is a default method that forwards to it.
    interface IsNewUserFetchedNotification {
        /**
         * 是否新用户信息获取完成
         */
        void onIsNewUserFetchedNotification();

        /** The same notification with the answer, as the friend template service sends it. */
        default void onIsNewUserFetchedNotification(boolean isNewUser) {
            // The boolean is dropped here, so an implementation that supplies only the no-argument
            // method never sees the answer. To read it, override the boolean overload as well.
            onIsNewUserFetchedNotification();
        }
    }

    // Start and stop each pass a long userId, so a listener can keep a set of speaking users,
    // adding on start and removing on stop.
    interface StartSpeakNotificationCallback {
        /**
         * 开始讲话
         *
         * @param userId userId
         */
        void onStartSpeakNotification(long userId);
    }

    // Pairs with StartSpeakNotificationCallback through the same userId argument.
    interface StopSpeakNotificationCallback {
        /**
         * 停止讲话
         *
         * @param userId userId
         */
        void onStopSpeakNotification(long userId);
    }

    // This and the next two config interfaces pass no data; each only signals that its kind of
    // config has arrived.
    interface EmotionConfigFetchedNotification {
        /**
         * 收到emoji表情相关的配置文件
         */
        void onEmotionConfigFetchedNotification();
    }

    // No payload, as with the emoji config notification.
    interface PluginEmotionConfigFetchedNotification {
        /**
         * 收到大表情相关的配置文件
         */
        void onPluginEmotionConfigFetchedNotification();
    }

    // No payload, as with the other two config notifications.
    interface DecorationEmotionConfigFetchedNotification {
        /**
         * 收到装饰表情相关的配置文件
         */
        void onDecorationEmotionConfigFetchedNotification();
    }

    // No arguments are passed.
    interface QueryInitInfoNotificationCallback {
        /**
         * 查询初始化信息
         */
        void onQueryInitInfoNotification();
    }

    // No arguments are passed.
    interface EnterGameSuccessNotificationCallback {
        /**
         * 进入游戏大厅成功
         */
        void onEnterGameSuccessNotification();
    }

    // The argument order is cost, then eventName; the detailed variant below keeps that order and
    // appends memory and quantity.
    interface ReportStatisticsEventCallback {
        /**
         * 上报事件和耗时
         */
        void onReportStatisticsEvent(long cost, String eventName);
    }

    // memory is a double, while quantity is a String, so the two trailing values differ in type.
    interface ReportStatisticsDetailEventCallback {
        /**
         * 上报事件和耗时以及内存、电量
         * @param cost 事件耗时
         * @param eventName 事件名
         * @param memory 内存
         * @param quantity 电量
         */
        void onReportStatisticsDetailEvent(long cost, String eventName ,double memory, String quantity);
    }

    // No arguments are passed.
    interface AdvertDownloadOverCallback {
        /**
         * 广告下载完成
         */
        void onAdvertDownloadOver();
    }

    // Deprecated at both levels; like most request results here, the response code comes first,
    // then the data.
    @Deprecated
    interface GetBattleGroupTeamInfoCallback {
        /**
         * 获取PK组队信息
         *
         * @param response 调用返回信息
         * @param groupId  组队Id
         */
        @Deprecated
        void getBattleGroupTeamInfo(Types.TResponseCode response, long groupId);
    }

    // Deprecated at both levels; takes a response code and a long team id.
    @Deprecated
    interface JoinBattleGroupTeamCallback {
        /**
         * 加入组队信息请求
         *
         * @param response 调用返回信息
         * @param teamId   组队Id
         */
        @Deprecated
        void joinBattleGroupTeam(Types.TResponseCode response, long teamId);
    }

    // Deprecated at both levels; takes a response code and a list of skill info objects.
    @Deprecated
    interface GetDragonSkillInfoReqCallback {
        /**
         * 获取龙珠技能信息
         *
         * @param response   调用返回信息
         * @param skillInfos 技能信息
         */
        @Deprecated
        void getDragonSkillInfoReq(Types.TResponseCode response, List<Types.SDragonSkillInfo> skillInfos);
    }

    // Upload and change report a boolean, while delete reports the removed photo's String id.
    interface PersonPhotoListUploadedNotificationCallback {
        /**
         * 个人照片列表上传通知
         *
         * @param isSuc 上传是否成功
         */
        void onPersonPhotoListUploadedNotification(boolean isSuc);
    }

    // Passes the photo id instead of a success flag.
    interface PersonPhotoListDeletedNotificationCallback {
        /**
         * 个人照片删除通知
         *
         * @param photoId 照片Id
         */
        void onPersonPhotoListDeletedNotification(String photoId);
    }

    // A single boolean success flag.
    interface PersonPhotoListChangedNotificationCallback {
        /**
         * 用户照片列表更新通知
         *
         * @param isSuc 是否成功
         */
        void onPersonPhotoListChangedNotification(boolean isSuc);
    }

    // activityId here is an int, while OnSayHiNoticeCallback receives its activityId as a long.
    @Deprecated
    interface SendUserJoinActivityCallback {
        /**
         * 请求用户参与活动接口回调
         *
         * @param response    调用返回信息
         * @param operateType 操作类型
         * @param activityId  活动id
         */
        @Deprecated
        void sendUserJoinActivity(Types.TResponseCode response, int operateType, int activityId);
    }

    // Only the type is marked @Deprecated, not its method, but using the type still draws the
    // warning.
    @Deprecated
    interface SendStartNextActivityReqCallback {
        /**
         * 请求开始下一场活动
         *
         * @param response    调用返回信息
         */
        void sendStartNextActivityReq(Types.TResponseCode response);
    }

    // Same shape as the deprecated SendStartNextActivityReqCallback, a single response code, and
    // not deprecated.
    interface SendStartActivityReqCallback {
        /**
         * 请求开始活动
         *
         * @param response 调用返回信息
         */
        void sendStartActivityReq(Types.TResponseCode response);
    }

    @Deprecated
    interface SendUserLeaveActivityCallback {
        /**
         * 请求用户结束参与活动接口回调
         *
         * @param response 调用结果
         */
        @Deprecated
        void sendUserLeaveActivity(Types.TResponseCode response);
    }

    // No arguments are passed.
    interface SendBoxLoginCallback {
        /**
         * Takes no arguments and returns nothing.
         */
        void sendBoxLogin();
    }

    // Receives a boolean result together with an int amount.
    interface SendBoxAddMoneyCallback {
        /**
         * The money value is an int, so it holds no fractional part.
         */
        void sendBoxAddMoney(boolean isSuc, int money);
    }

    // Deprecated at both type and method level.
    @Deprecated
    interface SendGetDatingIntentCfgReqCallback {
        /**
         * Receives a response code and a config object.
         */
        @Deprecated
        void sendGetDatingIntentCfgReq(Types.TResponseCode response, Types.SDatingIntentConfig config);
    }

    // Deprecated; UpdatePersonInfoCallback below covers a similar result with only a boolean.
    @Deprecated
    interface SendUpdatePersonInfoReqCallback {
        /**
         * The info value arrives as a String.
         */
        @Deprecated
        void sendUpdatePersonInfoReq(Types.TResponseCode response, String info);
    }

    // Reports only a boolean, with no response code or updated data.
    interface UpdatePersonInfoCallback {
        /**
         * Single boolean parameter, so a lambda like ok -> ... implements it.
         */
        void updatePersonInfo(boolean isSuc);
    }

    // The new name arrives together with the response code, so the listener should read the code
    // to decide whether fakeName is usable.
    interface SendRefreshFakeNameCallback {
        /**
         * 刷新匿名名称
         *
         * @param response 请求结果
         * @param fakeName 匿名名称
         */
        void sendRefreshFakeName(Types.TResponseCode response, String fakeName);
    }

    // A single response code is the only argument.
    interface SendHeartBeatCallback {
        /**
         * 主动心跳
         *
         * @param response 服务器是否收到心跳，如果服务器没有收到心跳请求会主动的重新连接服务器
         */
        void sendHeartBeat(Types.TResponseCode response);
    }

    // Deprecated; the leave counterpart below reports a boolean instead of a response code.
    @Deprecated
    interface SendUserEnterCallback {
        /**
         * 登记用户进入房间请求
         *
         * @param response 调用结果
         */
        @Deprecated
        void sendUserEnter(Types.TResponseCode response);
    }

    // The result is a boolean, unlike the deprecated enter callback, which passes a response code.
    interface SendUserLeaveCallback {
        /**
         * 登记用户离开房间请求
         *
         * @param isSuc 回调返回
         */
        void sendUserLeave(boolean isSuc);
    }

    // Deprecated at both levels; takes a response code, a long id and a boolean.
    @Deprecated
    interface SendSelectLoveCallback {
        /**
         * 男性通过报名ID选择重心
         *
         * @param response 请求结果
         * @param loveId   选择重心Id
         * @param isQuick  是否快速选择
         */
        @Deprecated
        void sendSelectLove(Types.TResponseCode response, long loveId, boolean isQuick);
    }

    // Deprecated at both levels.
    @Deprecated
    interface SendCollectLoverReqCallback {
        /**
         * 收集重心请求
         *
         * @param response 调用请求结果
         */
        @Deprecated
        void sendCollectLoverReq(Types.TResponseCode response);
    }

    // Deprecated at both levels.
    @Deprecated
    interface SendPublishLoverReqCallback {
        /**
         * 开始抢重心，做发布喊话等相关操作
         *
         * @param response 调用结果
         */
        @Deprecated
        void sendPublishLoverReq(Types.TResponseCode response);
    }

    // Deprecated at both levels.
    @Deprecated
    interface SendStartSelectLoverReqCallback {
        /**
         * 开始选择重心
         *
         * @param response 调用结果
         */
        @Deprecated
        void sendStartSelectLoverReq(Types.TResponseCode response);
    }

    // No arguments; the two failure interfaces that follow differ in whether an error code is
    // passed.
    interface SubChannelChangedNotificationCallback {
        /**
         * 直播间变更通知(通过新消息更新子直播间信息)
         */
        void onSubChannelChangedNotification();
    }

    // Carries no error code.
    interface SubChannelChangeFailedNotificationCallback {
        /**
         * 直播间变更失败通知(通过新消息更新子直播间信息)
         */
        void onSubChannelChangeFailedNotification();
    }

    // Unlike SubChannelChangeFailedNotificationCallback, this passes an int errorCode; the method
    // name begins with onOn, and an override must match it exactly.
    interface OnSubChannelChangeFailNotificationCallback {
        /**
         * 切换子频道失败通知
         */
        void onOnSubChannelChangeFailNotification(int errorCode);
    }

    // This and the next two notifications each pass only a long channelId.
    interface SubChannelDetailChangedNotificationCallback {
        /**
         * 子频道详情变更通知
         *
         * @param channelId 频道Id
         */
        void onSubChannelDetailChangedNotification(long channelId);
    }

    // Same parameter shape as the detail-changed and password notifications.
    interface ChannelFullInfoArrivedNotificationCallback {
        /**
         * 频道完整信息到达通知
         *
         * @param channelId 频道Id
         */
        void onChannelFullInfoArrivedNotification(long channelId);
    }

    // Passes only the channel id.
    interface ChannelHavePwdChangedNotificationCallback {
        /**
         * 频道密码状态变更通知
         *
         * @param channelId 频道Id
         */
        void onChannelHavePwdChangedNotification(long channelId);
    }

    // The count is an int.
    interface ChannelOnlineCountNotificationCallback {
        /**
         * 频道在线人数通知
         *
         * @param count 在线人数
         */
        void onChannelOnlineCountNotification(int count);
    }

    // No arguments are passed.
    interface ChannelUserFetchedNotificationCallback {
        /**
         * 频道用户获取完成通知
         */
        void onChannelUserFetchedNotification();
    }

    // No arguments are passed.
    interface UpdateChannelUserForKickedOffNotificationCallback {
        /**
         * 用户被踢出后刷新频道用户通知
         */
        void onUpdateChannelUserForKickedOffNotification();
    }

    // The map holds boxed Long keys and values, so unboxing a null value into a long throws
    // NullPointerException.
    interface ChannelDisableVoiceNotificationCallback {
        /**
         * 频道禁言通知
         *
         * @param disableVoiceInfo 禁言信息
         */
        void onChannelDisableVoiceNotification(Map<Long, Long> disableVoiceInfo);
    }

    // The name lacks the Callback suffix, but the shape is one method with one argument.
    interface JoinChannelSuccessNotification {
        /**
         * 进入频道成功通知
         *
         * @param joinRoomType 进入房间类型
         */
        void onJoinChannelSuccessNotification(Types.EJoinRoomType joinRoomType);
    }

    // The failure is reported as an int errorCode.
    interface JoinChannelFailedNotificationCallback {
        /**
         * 进入频道失败通知
         *
         * @param errorCode 错误码
         */
        void onJoinChannelFailedNotification(int errorCode);
    }

    // No arguments are passed.
    interface QuitChannelNotificationCallback {
        /**
         * 退出频道通知
         */
        void onQuitChannelNotification();
    }

    // Receives the user id and a boolean flag for that user.
    interface SetChorusDelegateCallback {
        /**
         * 收到主唱事件被更改通知
         *
         * @param userId userId
         * @param isMain 是否是主唱
         */
        void setChorusDelegate(long userId, boolean isMain);
    }

    // Receives one gift info object.
    interface SetGiftInfoDelegateCallback {
        /**
         * 收到礼物信息变更通知
         *
         * @param giftInfo 礼物改变信息
         */
        void setGiftInfoDelegate(Types.SSendGiftInfo giftInfo);
    }

    // Only the method is @Deprecated, not the type; it takes a response code, a candidate list and
    // a Types.TSex value.
    interface SendGetCandidateRequestCallback {
        /**
         * 获取候选人列表
         *
         * @param response   请求结果
         * @param candidates 候选人列表
         * @param sex        性别
         */
        @Deprecated
        void sendGetCandidateRequest(Types.TResponseCode response, List<Types.SCandidateInfo> candidates, Types.TSex sex);
    }

    // Despite the set prefix, this is a no-argument notification method like the others.
    interface SetDataChangedDelegateCallback {
        /**
         * 数据修改事件通知代理
         */
        void setDataChangedDelegate();
    }

    // A no-argument notification with a set prefix.
    interface SetUserListArrivedDelegateCallback {
        /**
         * 用户列表到达通知代理
         */
        void setUserListArrivedDelegate();
    }

    // The enter and leave notifications each receive their own broadcast object type.
    interface UserEnterNotification {
        /**
         * Single broadcast argument.
         */
        void onUserEnterNotification(Types.SUserEnterBroadCast enterBroadCast);
    }

    // Counterpart of UserEnterNotification.
    interface UserLeaveNotification {
        /**
         * Single broadcast argument.
         */
        void onUserLeaveNotification(Types.SUserLeaveBroadCast leaveBroadCast);
    }

    // No arguments are passed.
    interface SmallRoomUserListChangedNotification {
        void onSmallRoomUserListChangedNotification();
    }

    // Shares the Types.SRoomInfo parameter with SmallRoomInfoUpdatedNotification, so one handler
    // method can serve both.
    interface SmallRoomRecommendChannelFetchedNotification {
        /**
         * Receives a room info object.
         */
        void onSmallRoomRecommendChannelFetchedNotification(Types.SRoomInfo roomInfo);
    }

    // Same parameter type as the recommend-channel notification.
    interface SmallRoomInfoUpdatedNotification {
        /**
         * Receives the updated room info object.
         */
        void onSmallRoomInfoUpdatedNotification(Types.SRoomInfo roomInfo);
    }

    // No arguments are passed.
    interface MyRoomInfoFetchedNotification {
        void onMyRoomInfoFetchedNotification();
    }

    // No arguments are passed.
    interface SubchannelUpdateSelfRoleNotificationCallback {
        void onSubchannelUpdateSelfRoleNotification();
    }

    // The success result carries nothing, while the failure below carries a Types.TRoomResultType.
    interface SmallRoomJoinSuccessNotification {
        /**
         * No arguments are passed.
         */
        void onSmallRoomJoinSuccessNotification();
    }

    // A boolean gives the new lock state.
    interface SmallRoomLockChangedNotification {
        /**
         * true or false is the state after the change.
         */
        void onSmallRoomLockChangedNotification(boolean locked);
    }

    // No arguments are passed.
    interface SmallRoomBeingKickedNotification {
        void onSmallRoomBeingKickedNotification();
    }

    // Pairs with SmallRoomJoinSuccessNotification; only the failure path carries a result type.
    interface SmallRoomJoinFailedNotification {
        /**
         * Receives the result type value.
         */
        void onSmallRoomJoinFailedNotification(Types.TRoomResultType roomResultType);
    }

    // One message per call, unlike ChatImMessageArrivedCallback, which receives a list.
    interface SmallRoomChatMessageArrived {
        /**
         * Single message argument.
         */
        void onSmallRoomChatMessageArrived(Types.ImMessage imMessage);
    }

    // Receives a seat user status value.
    interface SmallRoomMineForbiddenChangedNotification {
        /**
         * One status argument.
         */
        void onSmallRoomMineForbiddenChangedNotification(Types.TRoomSeatUserStatus roomSeatUserStatus);
    }

    // No arguments are passed.
    interface SmallRoomQuitNotification {
        void onSmallRoomQuitNotification();
    }

    // Receives one seat info object.
    interface SmallRoomSeatsInfoNotification {
        /**
         * Single seat info argument.
         */
        void onSmallRoomSeatsInfoNotification(Types.SSmallRoomSeatInfo smallRoomSeatInfo);
    }

    // No arguments are passed.
    interface SmallRoomOwnerMicOpenedNotification {
        void onSmallRoomOwnerMicOpenedNotification();
    }

    // Receives one activity info object.
    interface SmallRoomActivityNotification {
        /**
         * Single argument.
         */
        void onSmallRoomActivityNotification(Types.SSmallRoomActivityInfo smallRoomActivityInfo);
    }

    // Receives one state change info object.
    interface SmallRoomStateChangeNotification {
        /**
         * Single argument.
         */
        void onSmallRoomStateChangeNotification(Types.SSmallRoomStatChangeInfo smallRoomStatChangeInfo);
    }

    // Receives a seat change type.
    interface SmallRoomBeingDraggedNotification {
        /**
         * Single argument.
         */
        void onSmallRoomBeingDraggedNotification(Types.TRoomChangeSeatType roomChangeSeatType);
    }

    // Receives one user change info object.
    interface SmallRoomUserChangeNotification {
        /**
         * Single argument.
         */
        void onSmallRoomUserChangeNotification(Types.SSmallRoomUserChangeInfo smallRoomUserChangeInfo);
    }

    // No arguments are passed.
    interface HandsFreeStateChangedNotification {
        void onHandsFreeStateChangedNotification();
    }

    // No arguments are passed.
    interface MicStateInfoEventNotification {
        void onMicStateInfoEventNotification();
    }

    // Same Map<Long, Long> shape as ChannelDisableVoiceNotificationCallback, so the same
    // null-unboxing caution applies.
    interface KAuidoMicUserVolumeNotification {
        /**
         * Boxed map parameter.
         */
        void onKAuidoMicUserVolumeNotification(Map<Long, Long> userVolumes);
    }

    // Receives one update info object.
    interface CheckUpdateNotification {
        /**
         * Single argument.
         */
        void onCheckUpdateNotification(Types.SCheckUpdateInfo checkUpdateInfo);
    }

    // Same parameter list and order as SendChargeCallback: count, type, orderId, psn.
    interface ChargePurpleCrystalCallback {
        /**
         * Two adjacent String parameters; keep their order.
         */
        void chargePurpleCrystal(int count, Types.TPaymentType type, String orderId, String psn);
    }

    // A single response code.
    interface SendNewCompereOnlineReqCallback {
        /**
         * Single argument.
         */
        void sendNewCompereOnlineReq(Types.TResponseCode response);
    }

    // No arguments are passed.
    interface ReadyToJoinCompereNotification {
        /**
         * No arguments are passed.
         */
        void onReadyToJoinCompereNotification();
    }

    // Receives the ticket object directly, with no response code.
    interface GetCompereTicketCallback {
        /**
         * Single argument.
         */
        void getCompereTicket(Types.SCompereTicket compereTicket);
    }

    // The success notification passes a long userId, while DekeyFailedNotification passes nothing.
    interface DekeyReceivedNotification {
        /**
         * Single long argument.
         */
        void onDekeyReceivedNotification(long userId);
    }

    // Receives one whisper info object.
    interface WhisperTextNotification {
        /**
         * Single argument.
         */
        void onWhisperTextNotification(Types.SWhisperTextInfo whisperTextInfo);
    }

    // No arguments are passed.
    interface DekeyFailedNotification {
        /**
         * No arguments are passed.
         */
        void onDekeyFailedNotification();
    }

    // Receives one activity broadcast object.
    interface ActivityInfoNotification {
        /**
         * Single argument.
         */
        void onActivityInfoNotification(Types.SActivityInfoBroadcast activityInfoBroadcast);
    }

    // Receives a list of change entries in one call.
    interface BillBoardChangedNotification {
        /**
         * The list parameter is named softVoiceChange.
         */
        void onBillBoardChangedNotification(List<Types.SBillBoardChangeInfo> softVoiceChange);
    }

    // Receives one info object.
    interface BaoDengUrlNotification {
        /**
         * Single argument.
         */
        void onBaoDengUrlNotification(Types.SBaoDengUrlInfo baoDengUrlInfo);
    }

    // The plain and match variants take different info types.
    interface PluginTrueWordsNotification {
        /**
         * Single argument.
         */
        void onPluginTrueWordsNotification(Types.STrueWordsInfo trueWordsInfo);
    }

    // Receives a match info object.
    interface PluginMatchTrueWordsNotification {
        /**
         * Single argument.
         */
        void onPluginMatchTrueWordsNotification(Types.STrueWordsMatchInfo trueWordsMatchInfo);
    }

    // Receives one result info object.
    interface ThunderResultNotification {
        /**
         * Single argument.
         */
        void onThunderResultNotification(Types.SThunderResultNoticeInfo infos);
    }

    // Shares Types.SSeatDecorationInfo with SeatDecorationNotification.
    interface DecorationUsedNotification {
        /**
         * Single argument.
         */
        void onDecorationUsedNotification(Types.SSeatDecorationInfo seatDecorationInfo);
    }

    // One emotion per call, while the Together variant below receives a list.
    interface PluginSendEmotionNotification {
        /**
         * Single argument.
         */
        void onPluginSendEmotionNotification(Types.SRoomEmotion roomEmotion);
    }

    // A list of emotions is delivered in one call.
    interface PluginSendEmotionTogetherNotification {
        /**
         * Single list argument.
         */
        void onPluginSendEmotionTogetherNotification(List<Types.SRoomEmotion> roomEmotionList);
    }

    // Receives one flower info object.
    interface PluginSendFlowerNotification {
        /**
         * Single argument.
         */
        void onPluginSendFlowerNotification(Types.SRoomSendFlowerInfo roomSendFlowerInfo);
    }

    // Same parameter type as DecorationUsedNotification.
    interface SeatDecorationNotification {
        /**
         * Single argument.
         */
        void onSeatDecorationNotification(Types.SSeatDecorationInfo seatDecorationInfo);
    }

    // Two abstract methods, so this cannot be a lambda; both success and failure must be
    // implemented.
    interface GuestLoginSucceccedNotificationCallback {
        /**
         * No arguments on success.
         */
        void onGuestLoginSucceccedNotification();
        /**
         * Failure passes an int errorCode.
         */
        void onGuestLoginFailedNotification(int errorCode);
    }

    // Shares Types.SInviteFriend with InviteFriendBroadcastNotification.
    interface GetInviteFriendCallback {
        /**
         * Receives the invite object with no response code.
         */
        void getInviteFriend(Types.SInviteFriend inviteFriend);
    }

    // No arguments are passed.
    interface ServerSettingFetchedNotificationCallback {
        /**
         * No arguments are passed.
         */
        void onServerSettingFetchedNotification();
    }

    // Receives one freeze info object.
    interface AccountFreezeNotification {
        /**
         * Single argument.
         */
        void onAccountFreezeNotification(Types.SAccountFreezeInfo freezeInfo);
    }

    // A single response code.
    interface SendThunderProtectReqCallback {
        /**
         * Single argument.
         */
        void sendThunderProtectReq(Types.TResponseCode response);
    }

    // Receives one start info object.
    interface StartThunderProtectNotification {
        /**
         * Single argument.
         */
        void onStartThunderProtectNotification(Types.SStartThunderProtectInfo startThunderProtectInfo);
    }

    // startTime is an int.
    interface ThunderProtectUserNotification {
        /**
         * Single int argument.
         */
        void onThunderProtectUserNotification(int startTime);
    }

    // No arguments are passed.
    interface ThunderThrowNotification {
        /**
         * No arguments are passed.
         */
        void onThunderThrowNotification();
    }

    // No arguments are passed.
    interface ThunderPickQuestionNotification {
        /**
         * No arguments are passed.
         */
        void onThunderPickQuestionNotification();
    }

    // The two answer-request results share one shape, a single response code.
    interface SendThunderCommonQuestionAnswerReqCallback {
        /**
         * Single argument.
         */
        void sendThunderCommonQuestionAnswerReq(Types.TResponseCode response);
    }

    // Same shape as the common-question result.
    interface SendThunderHalfSecondQuestionAnswerReqCallback {
        /**
         * Single argument.
         */
        void sendThunderHalfSecondQuestionAnswerReq(Types.TResponseCode response);
    }

    // No arguments are passed.
    interface ThunderConfirmAnswerResultNotification {
        /**
         * No arguments are passed.
         */
        void onThunderConfirmAnswerResultNotification();
    }

    // No arguments are passed.
    interface ThunderExplodedNotification {
        /**
         * No arguments are passed.
         */
        void onThunderExplodedNotification();
    }

    // No arguments are passed.
    interface ThunderClearNotification {
        /**
         * No arguments are passed.
         */
        void onThunderClearNotification();
    }

    // Receives one result object.
    interface ThunderMateResultNotification {
        /**
         * Single argument.
         */
        void onThunderMateResultNotification(Types.SPublishNewThunderResult publishNewThunderResult);
    }

    // Receives a long target id.
    interface ThunderMateAnsweredNotification {
        /**
         * Single long argument.
         */
        void onThunderMateAnsweredNotification(long toId);
    }

    // No arguments are passed.
    interface ThunderMakeCPNotification {
        /**
         * No arguments are passed.
         */
        void onThunderMakeCPNotification();
    }

    // Same parameter type as GetInviteFriendCallback.
    interface InviteFriendBroadcastNotification {
        /**
         * Single argument.
         */
        void onInviteFriendBroadcastNotification(Types.SInviteFriend friend);

    }

    // No arguments are passed.
    interface AudioCaptureErrorNotification {
        /**
         * No arguments are passed.
         */
        void onAudioCaptureErrorNotification();
    }

    // Receives one status info object.
    interface FreeGiftStatusNotification {
        /**
         * Single argument.
         */
        void onFreeGiftStatusNotification(Types.SFreeGiftStatusInfo freeGiftStatusInfo);
    }

    // The method is onk520ActivityNotification with a lowercase k; an override must use exactly
    // that name.
    interface K520ActivityNotification{
        /**
         * Single argument.
         */
        void onk520ActivityNotification(Types.S520ActInfo actInfo);
    }

    // Receives one broadcast info object.
    interface AppToWebNotification {
        /**
         * Single argument.
         */
        void onAppToWebNotification(Types.SAppToWebBroadcastInfo info);
    }

    // Receives one info object.
    interface PropsFullServiceNotification {
        /**
         * Single argument.
         */
        void onPropsFullServiceNotification(Types.SPropsFullServiceInfo info);
    }

    // Receives one free ticket object.
    interface ObtainFreeTicketNoticeNotification {
        /**
         * Single argument.
         */
        void onObtainFreeTicketNoticeNotification(Types.SObtainFreeTicket freeTicket);
    }

    // Receives one animation info object.
    interface AppSeatAnimationNotification {
        /**
         * Single argument.
         */
        void onAppSeatAnimationNotification(Types.SAppSeatAnimationInfo animationInfo);
    }

    // The parameter is named animEmotionNotification, though its type is an emoticon info object.
    interface AnimEmotionNotification {
        /**
         * Single argument.
         */
        void onAnimEmotionNotification(Types.SAnimEmoticonInfo animEmotionNotification);
    }

    // Receives one data object.
    interface TextVoiceDataCallback {
        /**
         * 语音转文字
         *
         * @param textVoiceData 语音转文字数据
         */
        void onTextVoiceData(Types.TextVoiceData textVoiceData);
    }

    // Only the response code is passed, not the user list.
    interface SendGetOnlineUserReqCallback {
        /**
         * 查看在线用户列表
         *
         * @param response 请求结果
         */
        void sendGetOnlineUserReq(Types.TResponseCode response);
    }

    // Only a response code; GetActivityCallback below also passes the activity.
    interface SendGetActivityReqCallback {
        /**
         * 查看活动
         *
         * @param response 请求结果
         */
        void sendGetActivityReq(Types.TResponseCode response);
    }

    // The activity arrives with the response code, so check the code before using the activity.
    interface GetActivityCallback {
        /**
         * 查看活动
         *
         * @param response 请求结果
         * @param activity 活动信息
         */
        void getActivity(Types.TResponseCode response, Types.SActivity activity);
    }

    // A single response code.
    interface SendCompereKickUserReqCallback {
        /**
         * 下麦
         *
         * @param response 请求结果
         */
        void sendCompereKickUserReq(Types.TResponseCode response);
    }

    // Only the method is deprecated; after the response it passes roomId and userId, both long.
    interface SendUserLikeGuestCallback {
        /**
         * 点歌
         *
         * @param response 请求结果
         */
        @Deprecated
        void sendUserLikeGuest(Types.TResponseCode response, long roomId, long userId);
    }

    // Deprecated at both levels; roomId is a long and type an int.
    @Deprecated
    interface SendQueryUserCharacterReqCallback {
        /**
         * 获取角色信息
         *
         * @param response 请求结果
         */
        @Deprecated
        void sendQueryUserCharacterReq(Types.TResponseCode response, long roomId, int type);
    }

    // Receives the response code and the person info together.
    interface SendGetPersonInfoReqCallback {
        /**
         * 获取个人信息
         *
         * @param response   请求结果
         * @param personInfo 个人信息
         */
        void sendGetPersonInfoReq(Types.TResponseCode response, Types.SPersonInfo personInfo);
    }

    // Receives the response code and the visitor info together.
    interface SendQueryLatestVisitorReqCallback {
        /**
         * 获取访问路径
         *
         * @param response    请求结果
         * @param visitorInfo 访问路径
         */
        void sendQueryLatestVisitorReq(Types.TResponseCode response, Types.SLatestVisitorInfo visitorInfo);
    }

    // The long userId follows the response code.
    interface SendDragCandidateReqCallback {
        /**
         * 用户拖曳候选人请求
         *
         * @param response 请求结果
         * @param userId   用户Id
         */
        void sendDragCandidateReq(Types.TResponseCode response, long userId);
    }

    // The long userId follows the response code.
    interface SendSayHiCallback {
        /**
         * 打招呼
         *
         * @param response 请求结果
         * @param userId   用户Id
         */
        void sendSayHi(Types.TResponseCode response, long userId);
    }

    // Takes four parameters in the order userId, type, nickName, message; the last two are both
    // Strings.
    interface SetTextMessageDelegateCallback {
        /**
         * 文字消息事件通知
         *
         * @param userId   用户列表信息
         * @param type     类型
         * @param nickName 用户昵称
         * @param message  消息内容
         */
        void setTextMessageDelegate(long userId, Types.TChannelTextType type, String nickName, String message);
    }

    // No arguments are passed.
    interface InviteChorusFailedNotification {
        /**
         * 邀请合唱失败通知
         */
        void onInviteChorusFailedNotification();
    }

    // The mobile String follows the response code.
    interface SendQueryMobileMaskReqCallback {

        /**
         * 打码通知
         *
         * @param response 请求结果
         * @param mobile   手机号
         */
        void sendQueryMobileMaskReq(Types.TResponseCode response, String mobile);
    }

    // After the response come four long remain counts in the order noble, guard, chat, CP; since
    // all are long, a reordering still compiles.
    interface SendPickupFreePropsCallback {
        /**
         * 领取免费道具
         *
         * @param response 请求结果
         */
        void sendPickupFreeProps(Types.TResponseCode response, long nobleRemain, long guardRemain, long chatRemain, long CPRemain);
    }

    // nextStart and hasMore carry paging state back to the listener along with the data list.
    interface GetSubscriptionCompereListCallback {
        /**
         * 获取关注的主持人列表
         *
         * @param response     请求结果
         * @param nextStart    下一个起始位置
         * @param hasMore      是否还有更多
         * @param compereInfos 数据
         */
        void getSubscriptionCompereList(Types.TResponseCode response, long nextStart, boolean hasMore, List<Types.SCompereDetailInfo> compereInfos);
    }

    // Passes a begin position but no hasMore flag, unlike the subscription list callback.
    interface GetRecommendCompereListCallback {
        /**
         * 获取推荐的主持人列表
         *
         * @param response       请求结果
         * @param actualBeginPos 界面加上该起始位置，这样拉取下一批实际的开始位置
         * @param recommendList  数据
         */
        void getRecommendCompereList(Types.TResponseCode response, long actualBeginPos, List<Types.SCompereDetailInfo> recommendList);
    }

    // A single response code.
    interface BatchSubscribeCompereCallback {
        /**
         * 批量关注主持人
         *
         * @param response 请求结果
         */
        void batchSubscribeCompere(Types.TResponseCode response);
    }

    // The add and verify notifications both receive a Types.SFriendMessage.
    interface AddFriendNotification {
        /**
         * 添加好友通知
         *
         * @param messageInfo 结果
         */
        void onAddFriendNotification(Types.SFriendMessage messageInfo);
    }

    // Same parameter type as AddFriendNotification.
    interface FriendVerifyNotification {
        /**
         * 好友验证通知
         *
         * @param messageInfo 结果
         */
        void onFriendVerifyNotification(Types.SFriendMessage messageInfo);
    }

    // A single response code.
    interface SendUpdateTakeSeatModeReqCallback {
        /**
         * 设置上麦状态
         *
         * @param response 请求结果
         */
        void sendUpdateTakeSeatModeReq(Types.TResponseCode response);
    }

    // A single response code.
    interface SetGlobalReceiveNoticeCallback {
        /**
         * 设置是否接受IM信息
         *
         * @param response 请求结果
         */
        void setGlobalReceiveNotice(Types.TResponseCode response);
    }

    // Same shape as SendCompereKickUserReqCallback, a single response code, under a different
    // method name.
    interface SendCompereLeaveReqCallback {
        /**
         * 下麦
         *
         * @param response 请求结果
         */
        void sendCompereLeaveReq(Types.TResponseCode response);
    }

    // The platform value is a long.
    interface ReportLoginCallback {
        /**
         * 上报登录数据
         *
         * @param forPlatform 第三方平台类型
         */
        void onReportLogin(long forPlatform);
    }

    // A single response code.
    interface SendUserAssistReqCallback {
        /**
         * 助攻请求
         *
         * @param response 请求结果
         */
        void sendUserAssistReq(Types.TResponseCode response);
    }

    // Receives only the discount list, with no response code.
    interface QueryDiscountListCallback {
        /**
         * 查询道具折扣
         *
         * @param propInfos 道具折扣信息
         */
         void queryDiscountList(List<Types.SPropDiscountInfo> propInfos);
    }

    // No arguments; the prop data is not passed in the call.
    interface QueryMyPropsInfoCallback {
        /**
         * 获取个人信息里道具信息
         *
         */
        void queryMyPropsInfo();
    }

}
