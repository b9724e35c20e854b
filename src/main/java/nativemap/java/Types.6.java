package nativemap.java;

/**
 * Holds the integer codes that pair with each enum constant. getValue returns the listed code, not
 * ordinal(), and the two differ where codes skip numbers or do not start at zero, as in TSex,
 * TTaskType and TRoomResultType. valueOf(int) is a separate overload from the valueOf(String)
 * every Java enum has, and it matches by code rather than by name.
 */
public class Types {

    // Issue types for update result
    public enum TUpdateResultType {
        EUpdateResultTypeNone(0),           ///< no issue
        EUpdateResultTypeNotice(1),         ///< notice
        EUpdateResultTypeNewVersion(2),             ///< new Version
        EUpdateResultTypeForce(3),          ///< force update
        ;

        private int value;
        /**
         * value is assigned only here and nothing in the enum reassigns it, so each constant keeps
         * its code for the whole run.
         */
        TUpdateResultType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Never returns null and never throws. Any code other than 0 to 3 yields
         * EUpdateResultTypeNone, so an unknown code looks the same as 0 after conversion. A
         * constant added above without a matching case will also decode to this default.
         */
        public static TUpdateResultType valueOf(int value) {
            switch (value) {
                case 0: return EUpdateResultTypeNone;
                case 1: return EUpdateResultTypeNotice;
                case 2: return EUpdateResultTypeNewVersion;
                case 3: return EUpdateResultTypeForce;
                default: return EUpdateResultTypeNone;
            }
        }
    }

    // definition of ticket from type
    public enum TTicketFromType {
        TUnkown(0),
        TAppLogin(1),
        TAppBox(2),
        TAppSeat(3),
        ;

        private int value;
        TTicketFromType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes, including negatives, fall back to TUnkown (0).
         */
        public static TTicketFromType valueOf(int value) {
            switch (value) {
                case 0: return TUnkown;
                case 1: return TAppLogin;
                case 2: return TAppBox;
                case 3: return TAppSeat;
                default: return TUnkown;
            }
        }
    }

    public enum TThunderStatus {
        EThunderStatusStable(0),    ///< 游戏并未开始
        EThunderStatusDetonate(1),  ///< 开始抛出地雷，用户可以选择禁雷和踩雷状态
        EThunderStatusCountDown(2), ///< 下麦公布踩雷用户，该状态不能再抛雷
                EThunderStatusBomb(3),      ///< 游戏结束前爆炸状态，可以显示火柴人特定样式
        EThunderStatusNone(4),   ///<游戏结束
        ;

        private int value;
        TThunderStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Codes outside 0 to 4 fall back to EThunderStatusStable (0), not EThunderStatusNone (4).
         * An unknown code therefore reads as the first state rather than the last.
         */
        public static TThunderStatus valueOf(int value) {
            switch (value) {
                case 0: return EThunderStatusStable;
                case 1: return EThunderStatusDetonate;
                case 2: return EThunderStatusCountDown;
                case 3: return EThunderStatusBomb;
                case 4: return EThunderStatusNone;
                default: return EThunderStatusStable;
            }
        }
    }

    public enum TThunderQuestionType {
        EThunderQuestionTypeLongSentence(0),            // 单语文问题

        EThunderQuestionTypeIdiomsSolitaire(1),         // 成语接龙
        EThunderQuestionTypeSongsSolitaire(2),          // 歌词接龙
        EThunderQuestionTypeSceneName(3),               // 唐僧问题（景点）
        EThunderQuestionTypeTongueTwister(4),           // 绕口令
        EThunderQuestionTypeYouSayIGuess(5),            // 你说我猜
        EThunderQuestionTypeMate(6),                    // 抢对子
        EThunderQuestionTypeHalfSeconds(7),             // 成语填空
        ;
        private int value;
        TThunderQuestionType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Codes outside 0 to 7 fall back to EThunderQuestionTypeLongSentence (0).
         */
        public static TThunderQuestionType valueOf(int value) {
            switch (value) {
                case 0: return EThunderQuestionTypeLongSentence;
                case 1: return EThunderQuestionTypeIdiomsSolitaire;
                case 2: return EThunderQuestionTypeSongsSolitaire;
                case 3: return EThunderQuestionTypeSceneName;
                case 4: return EThunderQuestionTypeTongueTwister;
                case 5: return EThunderQuestionTypeYouSayIGuess;
                case 6: return EThunderQuestionTypeMate;
                case 7: return EThunderQuestionTypeHalfSeconds;
                default: return EThunderQuestionTypeLongSentence;
            }
        }
    }

    public enum TTemplateType {
        ETemplateTypeNormal(0),         //< 空白
        ETemplateTypePCThunder(1),      //< 生电及多人游戏
        ETemplateTypeMidaTia(2),      //< 团战
        ETemplateTypeThunder(3),        //< 踩地雷游戏专用模板
        ETemplateTypeHatKing(4),        //< 落语王
        ETemplateTypeCourtWar(5),       //< 宫廷大战
        ETemplateTypeCardDating(6),     //< 真心话大冒险
        ETemplateTypeAllaDor(7),   //< 频道争霸
        ETemplateTypeVideoDating(8),    //< 真爱大吼桶
        ;
        private int value;
        TTemplateType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Codes outside 0 to 8 fall back to ETemplateTypeNormal (0).
         */
        public static TTemplateType valueOf(int value) {
            switch (value) {
                case 0: return ETemplateTypeNormal;
                case 1: return ETemplateTypePCThunder;
                case 2: return ETemplateTypeMidaTia;
                case 3: return ETemplateTypeThunder;
                case 4: return ETemplateTypeHatKing;
                case 5: return ETemplateTypeCourtWar;
                case 6: return ETemplateTypeCardDating;
                case 7: return ETemplateTypeAllaDor;
                case 8: return ETemplateTypeVideoDating;
                default: return ETemplateTypeNormal;
            }
        }
    }

    /**
     * Codes start at 1, so ordinal() is always one less than getValue() here. For example,
     * TTaskTypeDaily has ordinal 1 and value 2.
     */
    public enum TTaskType {
        TTaskTypeNormal(1),
        TTaskTypeDaily(2),
        TTaskTypeDailyTotal(3),

        ;
        private int value;
        TTaskType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * 0 is not a listed code and maps to TTaskTypeNormal (1), the same as any other unlisted
         * value.
         */
        public static TTaskType valueOf(int value) {
            switch (value) {
                case 1: return TTaskTypeNormal;
                case 2: return TTaskTypeDaily;
                case 3: return TTaskTypeDailyTotal;

                default: return TTaskTypeNormal;
            }
        }
    }

    /**
     * Codes start at 1. ordinal() cannot stand in for the code.
     */
    public enum TTaskStatus {
        TTaskStatusPending(1),
        TTaskStatusFinished(2),
        TTaskStatusRewarded(3),
        ;

        private int value;
        TTaskStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * 0 and any other unlisted code map to TTaskStatusPending. The result never moves a task
         * past the first status on bad input.
         */
        public static TTaskStatus valueOf(int value) {
            switch (value) {
                case 1: return TTaskStatusPending;

                case 2: return TTaskStatusFinished;

                case 3: return TTaskStatusRewarded;

                default: return TTaskStatusPending;
            }
        }
    }

    public enum TTaskRewardType {
        TTaskRewardScore(1),
        TTaskRewardCharm(2),
        TTaskRewardCrystalWhite(3),
        TTaskRewardGrowthValue(4),
        TTaskRewardPinkTaillight(5),
        ;

        private int value;
        TTaskRewardType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * 0 and unlisted codes map to TTaskRewardScore (1).
         */
        public static TTaskRewardType valueOf(int value) {
            switch (value) {
                case 1: return TTaskRewardScore;
                case 2: return TTaskRewardCharm;
                case 3: return TTaskRewardCrystalWhite;
                case 4: return TTaskRewardGrowthValue;
                case 5: return TTaskRewardPinkTaillight;

                default: return TTaskRewardScore;
            }
        }
    }

    public enum TTaskJump {
        TTaskJumpNone(0),
        TTaskJumpPersonalInfo(1),
        TTaskJumpUrl(2),
        TTaskJumpTicket(3),

        ;
        private int value;
        TTaskJump(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to TTaskJumpNone (0).
         */
        public static TTaskJump valueOf(int value) {
            switch (value) {
                case 0: return TTaskJumpNone;
                case 1: return TTaskJumpPersonalInfo;
                case 2: return TTaskJumpUrl;
                case 3: return TTaskJumpTicket;

                default: return TTaskJumpNone;
            }
        }
    }

    /**
     * -1 is a real code, so the first constant has ordinal 0 but value -1. EFemale has ordinal 1
     * but value 0.
     */
    public enum TSex {
        ENoDefine(-1),
        EFemale(0),
        EMale(1),
        EUnknown(2),
        ;

        private int value;
        TSex(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ENoDefine (-1), not to EUnknown (2). Callers that treat EUnknown
         * as the catch-all will not see it from bad input.
         */
        public static TSex valueOf(int value) {
            switch (value) {
                case -1: return ENoDefine;
                case 0: return EFemale;
                case 1: return EMale;
                case 2: return EUnknown;
                default: return ENoDefine;
            }
        }
    }

    public enum TSendTextResult {
        ESendTextResultOk(0),              ///< success
        ESendTextResultNotInChannel(1),    ///< not in channel
        ESendTextResultChannelErr(2),      ///< channel error when send text
        ESendTextResultTimeLimit(3),       ///< send too fast
        ESendTextResultDisableAll(4),      ///< all users are disabled
        ESendTextResultDisbaleGuest(5),    ///< guests are disabled
        ESendTextResultForbiddenByAdmin(6),        ///< disable by admin
        /**
         * ESendTextResultWaitTime has no description in this file, and its code 7 sits between the
         * time-limit and length errors.
         */
        ESendTextResultWaitTime(7),
        ESendTextResultMaxLengthErr(8),    ///< exceed the max length
        ;

        private int value;
        TSendTextResult(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Any unlisted code returns ESendTextResultOk. A code outside 0 to 8 therefore converts to
         * the success value.
         */
        public static TSendTextResult valueOf(int value) {
            switch (value) {
                case 0: return ESendTextResultOk;
                case 1: return ESendTextResultNotInChannel;
                case 2: return ESendTextResultChannelErr;
                case 3: return ESendTextResultTimeLimit;
                case 4: return ESendTextResultDisableAll;
                case 5: return ESendTextResultDisbaleGuest;
                case 6: return ESendTextResultForbiddenByAdmin;
                case 7: return ESendTextResultWaitTime;
                case 8: return ESendTextResultMaxLengthErr;
                default: return ESendTextResultOk;
            }
        }
    }

    public enum TSeatStatus {
        ESeatEmpty(0),
        ESeatOccupied(1),
        ESeatInvalid(2),
        ;

        private int value;
        TSeatStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ESeatEmpty (0), not to ESeatInvalid (2).
         */
        public static TSeatStatus valueOf(int value) {
            switch (value) {
                case 0: return ESeatEmpty;
                case 1: return ESeatOccupied;
                case 2: return ESeatInvalid;
                default: return ESeatEmpty;
            }
        }
    }

    public enum TSeatExtType {
        SeatExtTypeNormal(0),
        SeatExtTypeRichman(1),
        SeatExtTypeCrystal(2),
        SeatExtTypeEmotion(3),
        ;
        private int value;
        TSeatExtType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to SeatExtTypeNormal (0).
         */
        public static TSeatExtType valueOf(int value) {
            switch (value) {
                case 0: return SeatExtTypeNormal;
                case 1: return SeatExtTypeRichman;
                case 2: return SeatExtTypeCrystal;
                case 3: return SeatExtTypeEmotion;

                default: return SeatExtTypeNormal;
            }
        }
    }

    public enum TRoomUserRole {
        ERoomUserRoleMaster(0),
        ERoomUserRoleGuest(1),
        ERoomUserRoleAudit(2),
        ;
        private int value;
        TRoomUserRole(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomUserRoleMaster (0), the first role listed, not to
         * ERoomUserRoleGuest or ERoomUserRoleAudit.
         */
        public static TRoomUserRole valueOf(int value) {
            switch (value) {
                case 0: return ERoomUserRoleMaster;
                case 1: return ERoomUserRoleGuest;
                case 2: return ERoomUserRoleAudit;
                default: return ERoomUserRoleMaster;
            }
        }
    }

    public enum TRoomStat {
        ERoomStatNormal(0),              ///< 正常
        ERoomStatIllegal(1),             ///< 房间已被管理员锁定
        ;
        private int value;
        TRoomStat(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomStatNormal (0).
         */
        public static TRoomStat valueOf(int value) {
            switch (value) {
                case 0: return ERoomStatNormal;
                case 1: return ERoomStatIllegal;

                default: return ERoomStatNormal;
            }
        }
    }

    public enum TRoomSeatUserStatus {
        ERoomSeatUserStatusNormal(0),           ///< 正常
        ERoomSeatUserSattusFobidSpeak(1),       ///< 禁止发言
        ;
        private int value;
        TRoomSeatUserStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomSeatUserStatusNormal (0).
         */
        public static TRoomSeatUserStatus valueOf(int value) {
            switch (value) {
                case 0: return ERoomSeatUserStatusNormal;
                case 1: return ERoomSeatUserSattusFobidSpeak;

                default: return ERoomSeatUserStatusNormal;
            }
        }
    }

    public enum TRoomSeatStatus {
        ERoomSeatStatusOpen(0),          ///< 打开，可以继续上下麦
        ERoomSeatStatusClosed(1),        ///< 关闭
        ;

        private int value;
        TRoomSeatStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomSeatStatusOpen (0).
         */
        public static TRoomSeatStatus valueOf(int value) {
            switch (value) {
                case 0: return ERoomSeatStatusOpen;
                case 1: return ERoomSeatStatusClosed;

                default:return ERoomSeatStatusOpen;
            }
        }
    }

    /**
     * Codes are not contiguous. 2 to 5 are absent, the list resumes at 6, and
     * kRoomResultTypeInvalid uses 1001. Ordinal and code therefore match only for the first two
     * constants.
     */
    public enum TRoomResultType {
        kRoomResultTypeOk(0),                     ///< 成功
        kRoomResultTypeNoAuth(1),                 ///< 没有权限
        kRoomResultTypeParamError(6),             ///< 参数错误
        kRoomResultTypeErrorReq(7),               ///< 上下麦操作过于频繁请稍后再试
        kRoomResultTypeFreezeUser(8),             ///< 用户被封
        kRoomResultTypeFreezeDevice(9),                            ///< 设备被封
        kRoomResultTypeSysError(10),              ///< 系统错误
        kRoomResultTypePasswdError(11),   // 密码错误
        kRoomResultTypeRoomLocked(12),            ///< 房间已被管理员锁定
        kRoomResultTypePermissionDeny(13),        ///< 权限不足
        kRoomResultTypeRoomPermissionDeny(14),  ///< 操作受限。操作失败
        kRoomResultTypeRoomStatIllegal(15), ///< 房间状态不合法。管理员操作失败
        kRoomResultTypeFreezeForever(16),                           ///< 账号被永久封停
        kRoomResultTypeVersionBelow(17),          ///< 当前版本过低，请升级到最新版本
        /**
         * kRoomResultTypeSeatOccupied has no description in this file. Its code 18 falls between
         * the version and not-in-room results.
         */
        kRoomResultTypeSeatOccupied(18),
        kRoomResultTypeNotInRoom(19),                              ///< 未进入房间
        kRoomResultTypeSeatForbidden(20),                        ///< 座位被禁， 无法上麦
        kRoomResultTypeExceedLimit(21),                             ///< 超过上限
        kRoomResultTypeCensorWords(22),                            ///< 含有敏感字
        kRoomResultTypeCannotSendFlowerToMyself(23), ///< 不能给自己送鲜花
        kRoomResultTypeNotEnoughFlower(24),                     ///< 鲜花数不够
        kRoomResultTypeRoomNotExist(25),                            ///< 房间不存在
        kRoomResultTypeFavoriteRoomAlready(26),                 ///< 房间已经在收藏列表中
        kRoomResultTypeNotFavoriteRoom(27),              ///< 房间尚未加入收藏
        kRoomResultTypeExpireFriendReq(28),                 ///< 好友请求过期
        kRoomResultTypeFriendExist(29),                               ///< 对方已经是你的好友
        kRoomResultTypeBlackListDeny(30),                 ///< 对方已经是你的黑名单
        kRoomResultTypeCannotFavoriteOwnRoom(31),       ///< 不能收藏自己或自己管理的房间
        kRoomResultTypeRoomHaveNotGuest(32),            ///< 不存在游客
        kRoomResultTypeGetTruthFrequently(33),            ///< 获取真心话和大冒险事件太过频繁
        kRoomResultTypeInvalid(1001),                     ///< 未初始化
        ;

        private int value;
        TRoomResultType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Codes 2 to 5, 34 to 1000 and anything above 1001 all return kRoomResultTypeOk, not
         * kRoomResultTypeInvalid. kRoomResultTypeInvalid comes back only for exactly 1001.
         */
        public static TRoomResultType valueOf(int value) {
            switch (value) {
                case 0: return kRoomResultTypeOk;
                case 1: return kRoomResultTypeNoAuth;
                case 6: return kRoomResultTypeParamError;
                case 7: return kRoomResultTypeErrorReq;
                case 8: return kRoomResultTypeFreezeUser;
                case 9: return kRoomResultTypeFreezeDevice;
                case 10: return kRoomResultTypeSysError;
                case 11: return kRoomResultTypePasswdError;
                case 12: return kRoomResultTypeRoomLocked;
                case 13: return kRoomResultTypePermissionDeny;
                case 14: return kRoomResultTypeRoomPermissionDeny;
                case 15: return kRoomResultTypeRoomStatIllegal;
                case 16: return kRoomResultTypeFreezeForever;
                case 17: return kRoomResultTypeVersionBelow;
                case 18: return kRoomResultTypeSeatOccupied;
                case 19: return kRoomResultTypeNotInRoom;
                case 20: return kRoomResultTypeSeatForbidden;
                case 21: return kRoomResultTypeExceedLimit;
                case 22: return kRoomResultTypeCensorWords;
                case 23: return kRoomResultTypeCannotSendFlowerToMyself;
                case 24: return kRoomResultTypeNotEnoughFlower;
                case 25: return kRoomResultTypeRoomNotExist;
                case 26: return kRoomResultTypeFavoriteRoomAlready;
                case 27: return kRoomResultTypeNotFavoriteRoom;
                case 28: return kRoomResultTypeExpireFriendReq;
                case 29: return kRoomResultTypeFriendExist;
                case 30: return kRoomResultTypeBlackListDeny;
                case 31: return kRoomResultTypeCannotFavoriteOwnRoom;
                case 32: return kRoomResultTypeRoomHaveNotGuest;
                case 33: return kRoomResultTypeGetTruthFrequently;
                case 1001: return kRoomResultTypeInvalid;
                default: return kRoomResultTypeOk;
            }
        }
    }

    /**
     * Codes start at 1 and there is no 0 constant.
     */
    public enum TRoomReportType {
        ERoomReportTypePorn(1),          ///< 色情
        ERoomReportTypeDisturb(2),       ///< 骚扰
        ERoomReportTypeBadInfo(3),       ///< 不良信息
        ERoomReportTypeAD(4),            ///< 侵犯版权/广告
        ;
        private int value;
        TRoomReportType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * 0 and other unlisted codes map to ERoomReportTypePorn (1), the first listed report type.
         */
        public static TRoomReportType valueOf(int value) {
            switch (value) {
                case 1: return ERoomReportTypePorn;
                case 2: return ERoomReportTypeDisturb;
                case 3: return ERoomReportTypeBadInfo;
                case 4: return ERoomReportTypeAD;
                default: return ERoomReportTypePorn;
            }
        }
    }

    public enum TRoomPluginType {
        ERoomPluginTypeDice(0),          ///< 骰子
        ERoomPluginTypeTallot(1),        ///< 投票
        ;
        private int value;
        TRoomPluginType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomPluginTypeDice (0).
         */
        public static TRoomPluginType valueOf(int value) {
            switch (value) {
                case 0: return ERoomPluginTypeDice;
                case 1: return ERoomPluginTypeTallot;
                default: return ERoomPluginTypeDice;
            }
        }
    }

    /**
     * This enum has a single constant, so getValue is always 0.
     */
    public enum TRoomPlatformType {
        ERoomPlatformTypePc(0),
        ;
        private int value;
        TRoomPlatformType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Every input, listed or not, returns ERoomPlatformTypePc.
         */
        public static TRoomPlatformType valueOf(int value) {
            switch (value) {
                case 0: return ERoomPlatformTypePc;

                default: return ERoomPlatformTypePc;
            }
        }
    }

    public enum TRoomOwnerStatusType {
        ERoomOwnerStatusOnline(0),              ///< 在线
        ERoomOwnerStatusOffline(1),             ///< 离线
        ;
        private int value;
        TRoomOwnerStatusType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomOwnerStatusOnline (0).
         */
        public static TRoomOwnerStatusType valueOf(int value) {
            switch (value) {
                case 0: return ERoomOwnerStatusOnline;
                case 1: return ERoomOwnerStatusOffline;

                default: return ERoomOwnerStatusOnline;
            }
        }
    }

    /**
     * Code 3 is absent, so the codes run 1, 2, 4, 5, 6 while ordinals run 0 to 4. For example,
     * ERoomOrderTypeLocation has ordinal 4 and value 6.
     */
    public enum TRoomOrderType {
        ERoomOrderTypeNormal(1),                // 默认排序
        ERoomOrderTypeRecommend(2),             // 推荐
        ERoomOrderTypeMasterLastIn(4),          // 主播最后进入时间
        ERoomOrderTypeParticipantNumber(5),     // 参与人数
        ERoomOrderTypeLocation(6),              // 地理位置
        ;
        private int value;
        TRoomOrderType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * 3, 0 and other unlisted codes map to ERoomOrderTypeNormal (1).
         */
        public static TRoomOrderType valueOf(int value) {
            switch (value) {
                case 1: return ERoomOrderTypeNormal;
                case 2: return ERoomOrderTypeRecommend;
                case 4: return ERoomOrderTypeMasterLastIn;
                case 5: return ERoomOrderTypeParticipantNumber;
                case 6: return ERoomOrderTypeLocation;

                default: return ERoomOrderTypeNormal;
            }
        }
    }

    public enum TRoomMatchSexType {
        ESexTypeAll(1),          ///不限
        ESexTypeDifferent(2),    ///异性
        ;
        private int value;
        TRoomMatchSexType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ESexTypeAll (1), so 0 is read as no restriction.
         */
        public static TRoomMatchSexType valueOf(int value) {
            switch (value) {
                case 1: return ESexTypeAll;
                case 2: return ESexTypeDifferent;
                default: return ESexTypeAll;
            }
        }
    }

    public enum TRoomMasterStatus{
        ERoomMasterStatusOnline(0),              ///< 在线
        ERoomMasterStatusOffline(1),             ///< 离线
        ;
        private int value;
        TRoomMasterStatus(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomMasterStatusOnline (0).
         */
        public static TRoomMasterStatus valueOf(int value) {
            switch (value) {
                case 0: return ERoomMasterStatusOnline;
                case 1: return ERoomMasterStatusOffline;

                default: return ERoomMasterStatusOnline;
            }
        }
    }

    public enum TRoomLabelType {
        ERoomLabelTypeUser(0),           ///< 用户设置的标签
        ERoomLabelTypeSystem(1),         ///< 系统管理员设置的标签
        ;
        private int value;
        TRoomLabelType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Unlisted codes map to ERoomLabelTypeUser (0), never to ERoomLabelTypeSystem.
         */
        public static TRoomLabelType valueOf(int value) {
            switch (value) {
                case 0: return ERoomLabelTypeUser;
                case 1: return ERoomLabelTypeSystem;
                default: return ERoomLabelTypeUser;
            }
        }
    }

    /**
     * Each code is a distinct power of two: 1, 2, 4, 8 and 16. Codes can be OR'd into one mask
     * without overlap, for example 4 | 8 = 12.
     */
    public enum TRoomEmotionType {
        ERoomEmotionTypeMood(1),                    ///< 心情
        ERoomEmotionTypeEvent(2),                   ///< 事件
        ERoomEmotionTypeSaveRandom(4),              ///< 随机频道被保存到本地的数目
        ERoomEmotionTypeGuestCountRandom(8),        ///< 随机游客频道被保存到本地的数目
        ERoomEmotionTypeAuditCountRandom(16),       ///< 随机审核频道被保存到本地的数目
        ;
        private int value;
        TRoomEmotionType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        /**
         * Matches one code at a time only. A combined mask such as 12, or 0, is not split into its
         * bits and returns ERoomEmotionTypeMood. Test a mask against getValue() with & instead of
         * passing it here.
         */
        public static TRoomEmotionType valueOf(int value) {
            switch (value) {
                case 1: return ERoomEmotionTypeMood;
                case 2: return ERoomEmotionTypeEvent;
                case 4: return ERoomEmotionTypeSaveRandom;
                case 8: return ERoomEmotionTypeGuestCountRandom;
                case 16: return ERoomEmotionTypeAuditCountRandom;
                default: return ERoomEmotionTypeMood;
            }
        }
    }

}
