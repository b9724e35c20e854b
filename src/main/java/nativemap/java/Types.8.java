package nativemap.java;

/**
 * Holder for the int-backed enums below. Each follows one pattern: the constructor stores the
 * code, getValue() returns it, and the static valueOf(int) maps a code back to a constant. This
 * valueOf(int) overloads the built-in valueOf(String). The String form still looks up by constant
 * name and throws on an unknown name. The int form never throws and never returns null.
 */
public class Types {
    public enum TKickOffReason
    {
        EKickOffReasonNoError(0),            // 未发生错误
        EKickOffReasonUnknownError(1),       // 未知错误
        EKickOffReasonServerBroken(2),       // 服务繁忙
        EKickOffReasonGlobalBankick(3),      // 账号在其他终端登录
        EKickOffReasonKickOut(4),            // 账号被踢
        EKickOffReasonFreezeKick(5),         // 账号已被冻结
        ;

        /**
         * The code is assigned only in the constructor. Every other enum field below follows the
         * same rule.
         */
        private int value;

        private TKickOffReason(int value) {
            this.value = value;
        }

        /**
         * Unmapped codes, negative or above 5, return EKickOffReasonNoError. A caller cannot tell
         * an unknown reason from a real 0 by the constant alone.
         */
        public static TKickOffReason valueOf(int value) {
            switch (value) {
                case 0:
                    return EKickOffReasonNoError;
                case 1:
                    return EKickOffReasonUnknownError;
                case 2:
                    return EKickOffReasonServerBroken;
                case 3:
                    return EKickOffReasonGlobalBankick;
                case 4:
                    return EKickOffReasonKickOut;
                case 5:
                    return EKickOffReasonFreezeKick;
                default:
                    return EKickOffReasonNoError;
            }
        }


        public int getValue() {
            return value;
        }
    }

    public enum TJoinCompereStageType {
        EJoinCompereStageNone(0),
        EJoinCompereChangeStyle(1),
        EJoinCompereJoinMicqueue(2),
        EJoinCompereDragTop(3),
        EJoinCompereKickOtherFromTop(4),
        EJoinCompereSkipClearMicqueue(5),
        ;

        private int value;

        private TJoinCompereStageType(int value) {
            this.value = value;
        }

        /**
         * An unmapped stage code returns EJoinCompereStageNone, the same as 0.
         */
        public static TJoinCompereStageType valueOf(int value) {
            switch (value) {
                case 0:
                    return EJoinCompereStageNone;
                case 1:
                    return EJoinCompereChangeStyle;
                case 2:
                    return EJoinCompereJoinMicqueue;
                case 3:
                    return EJoinCompereDragTop;
                case 4:
                    return EJoinCompereKickOtherFromTop;
                case 5:
                    return EJoinCompereSkipClearMicqueue;
                default:
                    return EJoinCompereStageNone;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are grouped by hundreds: 0 is unknown, 1xx are the other side's messages, and 2xx are
     * our own. For example, 101 / 100 = 1 is incoming and 203 / 100 = 2 is outgoing. Codes between
     * the groups, such as 1–99 or 103–199, have no constant.
     */
    public enum TImMsgState
    {
        EImMsgStateUnknonwn(0),
        EImMsgStateIncomingUnread(100),            // 对方的消息,本地未读
        EImMsgStateIncomingLocalDisplayed(101),    // 对方的消息,本地已显示,未回复
        EImMsgStateIncomingRead(102),              // 对方的消息,本地已读,并回复了
        EImMsgStateOutgoingNotSend(200),           // 自己的消息,未成功发出
        EImMsgStateOutgoingReachedServer(201),     // 自己的消息,成功到达服务器
        EImMsgStateOutgoingArrived(202),           // 自己的消息,成功到达对端
        EImMsgStateOutgoingReadByPeer(203),        // 自己的消息,已被对方读
        EImMsgStateOutgoingFailed(204),            // 自己的消息,发送失败
        ;

        private int value;

        private TImMsgState(int value) {
            this.value = value;
        }

        /**
         * Any code outside the nine listed, such as 103 or 205, returns EImMsgStateUnknonwn, the
         * same as an explicit 0.
         */
        public static TImMsgState valueOf(int value) {
            switch (value) {
                case 0:
                    return EImMsgStateUnknonwn;
                case 100:
                    return EImMsgStateIncomingUnread;
                case 101:
                    return EImMsgStateIncomingLocalDisplayed;
                case 102:
                    return EImMsgStateIncomingRead;
                case 200:
                    return EImMsgStateOutgoingNotSend;
                case 201:
                    return EImMsgStateOutgoingReachedServer;
                case 202:
                    return EImMsgStateOutgoingArrived;
                case 203:
                    return EImMsgStateOutgoingReadByPeer;
                case 204:
                    return EImMsgStateOutgoingFailed;
                default:
                    return EImMsgStateUnknonwn;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum THolingMode
    {
        EHolingModeAuto(0),      // 服务器判断是否挂起
        EHolingModeManual(1),    // 客户端主动挂起或者恢复
        EHolingModeUnknow(2),    // 未知
        ;

        private int value;

        private THolingMode(int value) {
            this.value = value;
        }

        /**
         * An explicit 2 is the only input that yields EHolingModeUnknow. Other unmapped codes,
         * such as 3 or -1, fall to the default and come back as EHolingModeAuto.
         */
        public static THolingMode valueOf(int value) {
            switch (value) {
                case 0:
                    return EHolingModeAuto;
                case 1:
                    return EHolingModeManual;
                case 2:
                    return EHolingModeUnknow;
                default:
                    return EHolingModeAuto;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TGuestLeaveReason
    {
        EGuestLeaveBySelf(0),          // 主动退出
        EGuestBingKicked(1),           // 被踢
        EGuestHeartbeatTimeout(2),     // 心跳超时
        ;

        private int value;

        private TGuestLeaveReason(int value) {
            this.value = value;
        }

        /**
         * An unmapped code, such as 3, returns EGuestLeaveBySelf, the same as 0.
         */
        public static TGuestLeaveReason valueOf(int value) {
            switch (value) {
                case 0:
                    return EGuestLeaveBySelf;
                case 1:
                    return EGuestBingKicked;
                case 2:
                    return EGuestHeartbeatTimeout;
                default:
                    return EGuestLeaveBySelf;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TGrabLoveStatus
    {
        EGrabLoveStatusNone(0),          // no love
        EGrabLoveStatusStart(1),         // love click start
        EGrabLoveStatusStop(2),          // love click stop
        ;

        private int value;

        private TGrabLoveStatus(int value) {
            this.value = value;
        }

        /**
         * Anything other than 1 or 2 returns EGrabLoveStatusNone.
         */
        public static TGrabLoveStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return EGrabLoveStatusNone;
                case 1:
                    return EGrabLoveStatusStart;
                case 2:
                    return EGrabLoveStatusStop;
                default:
                    return EGrabLoveStatusNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Ids are grouped by thousands: 70xxx plain, 71xxx IAP, 72xxx white crystal. Within a group,
     * the last digit picks the same gift. For example, 71004 - 71000 = 4 and 72004 - 72000 = 4
     * both name the Redbull entry, matching 70004.
     */
    public enum TGiftType {
        EGiftTypeFlower(70001),                                   // 鲜花
        EGiftTypeEgg(70002),                                      // 鸡蛋
        EGiftTypeChampagne(70003),                                // 香槟
        EGiftTypeRedbull(70004),                                  // 红星二锅头
        EGiftTypeMilk(70005),                                     // 牛奶
        EIapGiftTypeFlower(71001),                                // 鲜花   IAP
        EIapGiftTypeEgg(71002),                                   // 鸡蛋   IAP
        EIapGiftTypeChampagne(71003),                             // 香槟   IAP
        EIapGiftTypeRedbull(71004),                               // 红星二锅头  IAP
        EIapGiftTypeMilk(71005),                                  // 牛奶   IAP
        EYCoinGiftTypeFlower(72001),                              // 鲜花    白水晶
        EYCoinGiftTypeEgg(72002),                                 // 鸡蛋    白水晶
        EYCoinGiftTypeChampagne(72003),                           // 香槟    白水晶
        EYCoinGiftTypeRedbull(72004),                             // 红星二锅头   白水晶
        EYCoinGiftTypeMilk(72005);                                // 牛奶    白水晶

        private int value;

        private TGiftType(int value) {
            this.value = value;
        }

        /**
         * An unknown id, including 0, returns EGiftTypeFlower (70001), which is a real gift. Check
         * valueOf(id).getValue() == id before acting on the result.
         */
        public static TGiftType valueOf(int value) {
            switch (value) {
                case 70001:
                    return EGiftTypeFlower;
                case 70002:
                    return EGiftTypeEgg;
                case 70003:
                    return EGiftTypeChampagne;
                case 70004:
                    return EGiftTypeRedbull;
                case 70005:
                    return EGiftTypeMilk;
                case 71001:
                    return EIapGiftTypeFlower;
                case 71002:
                    return EIapGiftTypeEgg;
                case 71003:
                    return EIapGiftTypeChampagne;
                case 71004:
                    return EIapGiftTypeRedbull;
                case 71005:
                    return EIapGiftTypeMilk;
                case 72001:
                    return EYCoinGiftTypeFlower;
                case 72002:
                    return EYCoinGiftTypeEgg;
                case 72003:
                    return EYCoinGiftTypeChampagne;
                case 72004:
                    return EYCoinGiftTypeRedbull;
                case 72005:
                    return EYCoinGiftTypeMilk;
                default:
                    return EGiftTypeFlower;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are sparse: 0, 2, 103, 104 and 109–113. Nothing is defined for 1, 3–102 or 105–108.
     */
    public enum TFtsLogicResult
    {
        EFtsLogicResultSuccess(0),
        EFtsLogicResultSystemErr(2),  //  内部错误

        EFtsLogicResultBalanceNotEnough(103),     //  余额不足

        EFtsLogicResultPaymentFailed(104),     //  支付失败

        EFtsLogicResultTurnoverException(109),            //  营业额异常
        EFtsLogicResultAlreadyUseDecoration(110),        //  开启的掌上飞屏已经使用
        EFtsLogicResultDecorationIDError(111),        //  飞屏对应的ID不对
        EFtsLogicResultCapLevelError(112),        //  手机管理员的等级不足以开启对应的特效
        EFtsLogicResultNotGuest(113),        //  请求不是嘉宾
        ;

        private int value;

        private TFtsLogicResult(int value) {
            this.value = value;
        }

        /**
         * Codes the switch does not list, such as 1, 105 or 114, are returned as
         * EFtsLogicResultSuccess, the same as 0. Only a getValue() comparison with the raw code
         * separates the two.
         */
        public static TFtsLogicResult valueOf(int value) {
            switch (value) {
                case 0:
                    return EFtsLogicResultSuccess;
                case 2:
                    return EFtsLogicResultSystemErr;
                case 103:
                    return EFtsLogicResultBalanceNotEnough;
                case 104:
                    return EFtsLogicResultPaymentFailed;
                case 109:
                    return EFtsLogicResultTurnoverException;
                case 110:
                    return EFtsLogicResultAlreadyUseDecoration;
                case 111:
                    return EFtsLogicResultDecorationIDError;
                case 112:
                    return EFtsLogicResultCapLevelError;
                case 113:
                    return EFtsLogicResultNotGuest;
                default:
                    return EFtsLogicResultSuccess;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TFriendStatus
    {
        kFriendStatusStangers(0),    //陌生人
        kFriendStatusFriends(1),    //好友
        kFriendStatusInHisBlacklist(2),
        kFriendStatusInMyBlacklist(3),
        kFriendStatusInBothBlacklist(4),    //互加互在黑名单里
        ;

        private int value;

        private TFriendStatus(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns kFriendStatusStangers, the same as 0. Codes 2 and 3 are
         * one-sided states, and 4 is the combined one.
         */
        public static TFriendStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return kFriendStatusStangers;
                case 1:
                    return kFriendStatusFriends;
                case 2:
                    return kFriendStatusInHisBlacklist;
                case 3:
                    return kFriendStatusInMyBlacklist;
                case 4:
                    return kFriendStatusInBothBlacklist;
                default:
                    return kFriendStatusStangers;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TFriendMessageStatus
    {
        EMessageVerifyOk(0),    //加好友成功
        EMessageVerifyRejected(1),    //加好友被拒绝
        EMessagePending(2),    //加好友处于验证之中
        EMessageIgnore(3),    //加好友被忽略
        EMessageDelete(4),    //被踢出好友列表
        ;

        private int value;

        private TFriendMessageStatus(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EMessageVerifyOk, the same as 0.
         */
        public static TFriendMessageStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return EMessageVerifyOk;
                case 1:
                    return EMessageVerifyRejected;
                case 2:
                    return EMessagePending;
                case 3:
                    return EMessageIgnore;
                case 4:
                    return EMessageDelete;
                default:
                    return EMessageVerifyOk;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TFreeGiftStatusBroadCast {
        EFreeGiftTypeClose(0),
        EFreeGiftTypeOpen(1);

        private int value;

        private TFreeGiftStatusBroadCast(int value) {
            this.value = value;
        }

        /**
         * Only 1 yields EFreeGiftTypeOpen. Any other code, including negatives, returns
         * EFreeGiftTypeClose.
         */
        public static TFreeGiftStatusBroadCast valueOf(int value) {
            switch (value) {
                case 0:
                    return EFreeGiftTypeClose;
                case 1:
                    return EFreeGiftTypeOpen;
                default:
                    return EFreeGiftTypeClose;
            }
        }
        public int getValue() {
            return value;
        }
    }

    public enum TFileType {
        EImageFile(0),
        EJsonFile(1),
        EMemoryFile(2);

        private int value;

        private TFileType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EImageFile, the same as 0.
         */
        public static TFileType valueOf(int value) {
            switch (value) {
                case 0:
                    return EImageFile;
                case 1:
                    return EJsonFile;
                case 2:
                    return EMemoryFile;
                default:
                    return EImageFile;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, and there is no 0.
     */
    public enum TFavoriteType {
        EFavoriteTypeRoom(1),
        EFavoriteTypeChannel(2);

        private int value;

        private TFavoriteType(int value) {
            this.value = value;
        }

        /**
         * 0 and any other unmapped code return EFavoriteTypeRoom.
         */
        public static TFavoriteType valueOf(int value) {
            switch (value) {
                case 1:
                    return EFavoriteTypeRoom;
                case 2:
                    return EFavoriteTypeChannel;
                default:
                    return EFavoriteTypeRoom;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TFakeType {
        EFakeTypeBothRealName(0),        //双方均以实名提供服务
        EFakeTypePeerAnonymous(1),        //对方以匿名提供服务
        EFakeTypeSelfAnonymous(2),        //自己以匿名提供服务
        ;

        private int value;

        private TFakeType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EFakeTypeBothRealName, the same as 0.
         */
        public static TFakeType valueOf(int value) {
            switch (value) {
                case 0:
                    return EFakeTypeBothRealName;
                case 1:
                    return EFakeTypePeerAnonymous;
                case 2:
                    return EFakeTypeSelfAnonymous;
                default:
                    return EFakeTypeBothRealName;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TDiscountType {
        EDiscountTypeNone(0),                //不参加优惠活动
        EDiscountTypeMoreRate(1),                //购买虚拟币择优打折
        EDiscountTypeFixAmount(2),                //购买虚拟币固定返还虚拟币数额
        EDiscountTypeLessMoney(3),                //购买虚拟币减免实际货币金额
        ;

        private int value;

        private TDiscountType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EDiscountTypeNone, the same as 0.
         */
        public static TDiscountType valueOf(int value) {
            switch (value) {
                case 0:
                    return EDiscountTypeNone;
                case 1:
                    return EDiscountTypeMoreRate;
                case 2:
                    return EDiscountTypeFixAmount;
                case 3:
                    return EDiscountTypeLessMoney;
                default:
                    return EDiscountTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are 1 and 3, and 2 has no constant.
     */
    public enum TCurrencyType {
        ECurrencyPurpleCrystal(1),                //紫水晶
        ECurrencyWhiteCrystal(3),                //白水晶
        ;

        private int value;

        private TCurrencyType(int value) {
            this.value = value;
        }

        /**
         * 0, 2 and any other unmapped code return ECurrencyPurpleCrystal.
         */
        public static TCurrencyType valueOf(int value) {
            switch (value) {
                case 1:
                    return ECurrencyPurpleCrystal;
                case 3:
                    return ECurrencyWhiteCrystal;
                default:
                    return ECurrencyPurpleCrystal;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TChannelType
    {
        TChannelTypeParis(0),//Paris频道
        TChannelTypeTokyo(1),//Tokyo频道
        TChannelTypeDubai(2),//Dubai频道
        TChannelTypeHawaii(3),//夏威夷频道
        ;

        private int value;

        private TChannelType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns TChannelTypeParis, the same as 0.
         */
        public static TChannelType valueOf(int value) {
            switch (value) {
                case 0:
                    return TChannelTypeParis;
                case 1:
                    return TChannelTypeTokyo;
                case 2:
                    return TChannelTypeDubai;
                case 3:
                    return TChannelTypeHawaii;
                default:
                    return TChannelTypeParis;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TChannelTextType {
        EChannelTextNormal(0),
        EChannelTextOtherGift(1),//他人送礼
        EChannelTextMyGift(2);   //自己送礼

        private int value;

        private TChannelTextType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EChannelTextNormal, the same as 0.
         */
        public static TChannelTextType valueOf(int value) {
            switch (value) {
                case 0:
                    return EChannelTextNormal;
                case 1:
                    return EChannelTextOtherGift;
                case 2:
                    return EChannelTextMyGift;
                default:
                    return EChannelTextNormal;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This is the only enum with a negative code.
     */
    public enum TChannelStyle
    {
        EChannelStyleUnknown(-1),   //未知
        EChannelStyleFree(0),   //自由样式
        EChannelStyleChairman(1),   //主持人样式
        EChannelStyleMicqueue(2),   //排麦样式
        ;

        private int value;

        private TChannelStyle(int value) {
            this.value = value;
        }

        /**
         * -1 has its own case and is also the default. So -1 and any unmapped code, such as 3,
         * both give EChannelStyleUnknown.
         */
        public static TChannelStyle valueOf(int value) {
            switch (value) {
                case -1:
                    return EChannelStyleUnknown;
                case 0:
                    return EChannelStyleFree;
                case 1:
                    return EChannelStyleChairman;
                case 2:
                    return EChannelStyleMicqueue;
                default:
                    return EChannelStyleUnknown;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, matching the numbers in the constant comments.
     */
    public enum TBillBoardType
    {
        EAllBillboardInfoType(1),        // 1- 总榜
        EFortuneBillboardInfoType(2),    // 2- 富豪榜
        ECharmBillboardInfoType(3),      // 3- 魅力榜
        EThunderBillboardInfoType(4),    // 4- 雷神榜
        ;

        private int value;

        private TBillBoardType(int value) {
            this.value = value;
        }

        /**
         * 0 or anything above 4 returns EAllBillboardInfoType.
         */
        public static TBillBoardType valueOf(int value) {
            switch (value) {
                case 1:
                    return EAllBillboardInfoType;
                case 2:
                    return EFortuneBillboardInfoType;
                case 3:
                    return ECharmBillboardInfoType;
                case 4:
                    return EThunderBillboardInfoType;
                default:
                    return EAllBillboardInfoType;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TAnswerType {
        EAnswerTypeNone(0),         //无回答,默认
        EAnswerTypeCorrect(1),         //回答正确
        EAnswerTypeWrong(2),           //回答错误
        ;

        private int value;

        private TAnswerType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EAnswerTypeNone, the same as 0.
         */
        public static TAnswerType valueOf(int value) {
            switch (value) {
                case 0:
                    return EAnswerTypeNone;
                case 1:
                    return EAnswerTypeCorrect;
                case 2:
                    return EAnswerTypeWrong;
                default:
                    return EAnswerTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TAnimEmotionType {
        EAnimEmotionTypeNone(0),         //无礼物
        EAnimEmotionTypeBig(1),         //帧动画大礼物
        EAnimEmotionTypeEffects(2),      //客户端实现的特效
        EAnimEmotionTypeMagicTool(3),      //魔法道具礼物
        EAnimEmotionTypePortraitEffect(4), //真人秀表情
        ;

        private int value;

        private TAnimEmotionType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EAnimEmotionTypeNone, the same as 0.
         */
        public static TAnimEmotionType valueOf(int value) {
            switch (value) {
                case 0:
                    return EAnimEmotionTypeNone;
                case 1:
                    return EAnimEmotionTypeBig;
                case 2:
                    return EAnimEmotionTypeEffects;
                case 3:
                    return EAnimEmotionTypeMagicTool;
                case 4:
                    return EAnimEmotionTypePortraitEffect;
                default:
                    return EAnimEmotionTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TActivityType {
        TActivityTypeNone(0),         //无活动
        TActivityTypeMoblieGeneralization(1),         //移动推广
        ;

        private int value;

        private TActivityType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns TActivityTypeNone, the same as 0.
         */
        public static TActivityType valueOf(int value) {
            switch (value) {
                case 0:
                    return TActivityTypeNone;
                case 1:
                    return TActivityTypeMoblieGeneralization;
                default:
                    return TActivityTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TActivityStatus {
        EActivityNotStart(0),         //未开始
        EActivityStarted(1),         //已开始
        EActivityPaused(2),           //已终止
        ;

        private int value;

        private TActivityStatus(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EActivityNotStart, the same as 0.
         */
        public static TActivityStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return EActivityNotStart;
                case 1:
                    return EActivityStarted;
                case 2:
                    return EActivityPaused;
                default:
                    return EActivityNotStart;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum TActStatus {
        TActivityBegin(0),         //活动开启
        TActivityEnd(1),         //活动关闭
        ;

        private int value;

        private TActStatus(int value) {
            this.value = value;
        }

        /**
         * Only 1 yields TActivityEnd. Any other code returns TActivityBegin.
         */
        public static TActStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return TActivityBegin;
                case 1:
                    return TActivityEnd;
                default:
                    return TActivityBegin;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum T520ActStatus {
        E520StatusColdDown(0),
        E520StatusCollect(1),
        E520StatusOpen(2),
        E520StatusMobileOpen(3),
        ;

        private int value;

        private T520ActStatus(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns E520StatusColdDown, the same as 0.
         */
        public static T520ActStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return E520StatusColdDown;
                case 1:
                    return E520StatusCollect;
                case 2:
                    return E520StatusOpen;
                case 3:
                    return E520StatusMobileOpen;
                default:
                    return E520StatusColdDown;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum ERoomType
    {
        ERoomTypeAll(0),          // 0-默认显示 所有类型的人能看到
        ERoomTypeMale(1),         // 仅男性可见
        ERoomTypeFemale(2),       // 仅女性可见
        ERoomTypePopularity(3),   // 人气王
        ;

        private int value;

        private ERoomType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns ERoomTypeAll, the same as 0.
         */
        public static ERoomType valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomTypeAll;
                case 1:
                    return ERoomTypeMale;
                case 2:
                    return ERoomTypeFemale;
                case 3:
                    return ERoomTypePopularity;
                default:
                    return ERoomTypeAll;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum ERoomStyle
    {
        ERoomCreate(0),    // 创建
        ERoomModify(1),    // 修改
        ;

        private int value;

        private ERoomStyle(int value) {
            this.value = value;
        }

        /**
         * Only 1 yields ERoomModify. Any other code returns ERoomCreate.
         */
        public static ERoomStyle valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomCreate;
                case 1:
                    return ERoomModify;
                default:
                    return ERoomCreate;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are single bits: 1, 2, 4, 8, and 65536 = 1 << 16. A stored setting can combine several
     * of them.
     */
    public enum EMsgSettingType
    {
        EMsgSettingWarn(1),        //监视
        EMsgSettingStranger(2),    //陌生人
        EMsgSettingMusic(4),       //声音
        EMsgSettingShake(8),       //震动
        EMsgSettingInit(65536),    //配置初始值
        ;

        private int value;

        private EMsgSettingType(int value) {
            this.value = value;
        }

        /**
         * Only one exact bit matches a case. A combined mask such as 1 | 8 = 9 returns
         * EMsgSettingWarn, as do 0 and 3. Test a mask with (mask & getValue()) != 0 for each
         * constant rather than passing it here.
         */
        public static EMsgSettingType valueOf(int value) {
            switch (value) {
                case 1:
                    return EMsgSettingWarn;
                case 2:
                    return EMsgSettingStranger;
                case 4:
                    return EMsgSettingMusic;
                case 8:
                    return EMsgSettingShake;
                case 65536:
                    return EMsgSettingInit;
                default:
                    return EMsgSettingWarn;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum EJoinRoomType {
        EJoinRoomNone(0),         //无指定
        EJoinRoomDefault(1),      //默认
        EJoinRoomLoveShow(2),     //告白返回
        ;

        private int value;

        private EJoinRoomType(int value) {
            this.value = value;
        }

        /**
         * An unmapped code returns EJoinRoomNone, the same as 0.
         */
        public static EJoinRoomType valueOf(int value) {
            switch (value) {
                case 0:
                    return EJoinRoomNone;
                case 1:
                    return EJoinRoomDefault;
                case 2:
                    return EJoinRoomLoveShow;
                default:
                    return EJoinRoomNone;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
