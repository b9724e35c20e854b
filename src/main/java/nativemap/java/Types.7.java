package nativemap.java;

/**
 * Holds the int-backed enums exchanged with the native layer. Each enum keeps its wire value in
 * getValue() and decodes it with a static valueOf(int). Apart from CommonResponseStatusCodeType,
 * each valueOf(int) returns a fixed fallback constant for unknown input and never returns null or
 * throws.
 */
public class Types {

    public enum TRoomChangeSeatType {
        ERoomChangeSeatTypeTakeSeat(1), ERoomChangeSeatTypeLeaveSeat(2);
        /**
         * The value is assigned only in the constructor, and the same holds for every enum in this
         * class. Being private, it is fixed per constant after class initialization.
         */
        private int value;

        private TRoomChangeSeatType(int value) {
            this.value = value;
        }

        /**
         * Unlisted values, 0 included, decode as ERoomChangeSeatTypeTakeSeat, so an unknown seat
         * change reads as taking a seat.
         */
        public static TRoomChangeSeatType valueOf(int i) {
            switch (i) {
            case 1:
                return ERoomChangeSeatTypeTakeSeat;
            case 2:
                return ERoomChangeSeatTypeLeaveSeat;
            default:
                return ERoomChangeSeatTypeTakeSeat;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Values start at 1, so ordinal() is always one less than getValue().
     */
    public enum TRoler {
        ECompere(1), EGuest(2), ECandidate(3), EUser(4);
        private int value;

        private TRoler(int value) {
            this.value = value;
        }

        /**
         * Any value outside 1-4 decodes as ECompere, the first role listed.
         */
        public static TRoler valueOf(int i) {
            switch (i) {
            case 1:
                return ECompere;
            case 2:
                return EGuest;
            case 3:
                return ECandidate;
            case 4:
                return EUser;
            default:
                return ECompere;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Codes are not contiguous, and 59 is declared after 117, so ordinal() does not match
     * getValue() for most constants. Always send and compare getValue(). A constant added here
     * needs a matching case in valueOf(int), or its own code decodes as kRespOK.
     */
    public enum TResponseCode {
        kRespOK(0), kRespPermissionDeny(1), kRespActivityNotFound(2), kRespNoRoom(3), kRespBusy(
            4), kRespAlreadySupported(5), kRespGuestNotExist(6), kRespSystemError(
            7), kRespCompereAlreadyExist(8), kRespTargetGuestNotExist(9), kRespGuestCannotSupportSameSex(
            10), kRespGuestCannotSelectSameSex(11), kRespAlreadyJoinActivity(
            12), kRespNeedStartNewActivity(13), kRespIsAlreadyNewActivity(
            14), kRespAlreadyStartVotedCannotGetSeat(15), kRespCandidateAlreadyOnSeat(
            16), kRespcompereMaxLimit(17), kRespNotFound(18), kRespExist(19), kRespPickUpLoveRoleErr(
            20), kRespCannotSetGuestSeatNumbers(21), kRespNoCompereCanNotSubscribe(
            22), kRespNonCompere(23), kRespCompereCannotSubscribeItself(24), kRespAlreadyCancelSupport(
            25), kRespAlreadySayHiToUser(26), kRespCantOperateToSlef(27), kRespCandiateNotExist(
            28), kRespLoveBatchIDReportedAlready(29), kRespLoveBatchIDExpired(
            30), kRespBeforeVotedCannotSelectLover(31), kRespGuestNotEmpty(
            32), kRespGuestAlreadyProtected(43), 
    		kRespAlreadyJoinBattleGroup(44), kRespNoCompereCanntJoinBattleGroup(45),
    		kRespActivityLessThan10(46),
    		kRespGuestCanntJoinTeam(47),
    		kRespActivityNotStartCanntJoinTeam(48),
    		kRespCanntJoinOppositeTeam(49),
        /**
         * 117 is declared here out of numeric order, and it is matched in valueOf(int) like any
         * other code.
         */
        kRespHasSensitiveText(117),
        kPersonInfoEditForbidden(59),kRespUnknown(65535);
        private int value;

        private TResponseCode(int value) {
            this.value = value;
        }

        /**
         * Overloads the name-based Enum.valueOf(String). Every declared constant has a case, so
         * valueOf(c.getValue()) returns c for each constant. Case order does not matter, because a
         * switch matches by value.
         */
        public static TResponseCode valueOf(int i) {
            switch (i) {
            case 0:
                return kRespOK;
            case 1:
                return kRespPermissionDeny;
            case 2:
                return kRespActivityNotFound;
            case 3:
                return kRespNoRoom;
            case 4:
                return kRespBusy;
            case 5:
                return kRespAlreadySupported;
            case 6:
                return kRespGuestNotExist;
            case 7:
                return kRespSystemError;
            case 8:
                return kRespCompereAlreadyExist;
            case 9:
                return kRespTargetGuestNotExist;
            case 10:
                return kRespGuestCannotSupportSameSex;
            case 11:
                return kRespGuestCannotSelectSameSex;
            case 12:
                return kRespAlreadyJoinActivity;
            case 13:
                return kRespNeedStartNewActivity;
            case 14:
                return kRespIsAlreadyNewActivity;
            case 15:
                return kRespAlreadyStartVotedCannotGetSeat;
            case 16:
                return kRespCandidateAlreadyOnSeat;
            case 17:
                return kRespcompereMaxLimit;
            case 18:
                return kRespNotFound;
            case 19:
                return kRespExist;
            case 20:
                return kRespPickUpLoveRoleErr;
            case 21:
                return kRespCannotSetGuestSeatNumbers;
            case 22:
                return kRespNoCompereCanNotSubscribe;
            case 23:
                return kRespNonCompere;
            case 24:
                return kRespCompereCannotSubscribeItself;
            case 25:
                return kRespAlreadyCancelSupport;
            case 26:
                return kRespAlreadySayHiToUser;
            case 27:
                return kRespCantOperateToSlef;
            case 28:
                return kRespCandiateNotExist;
            case 29:
                return kRespLoveBatchIDReportedAlready;
            case 30:
                return kRespLoveBatchIDExpired;
            case 31:
                return kRespBeforeVotedCannotSelectLover;
            case 32:
                return kRespGuestNotEmpty;
            case 43:
                return kRespGuestAlreadyProtected;
            case 59:
                return kPersonInfoEditForbidden;
            case 44:
            	return kRespAlreadyJoinBattleGroup;
            case 45:
            	return kRespNoCompereCanntJoinBattleGroup;
            case 46:
            	return kRespActivityLessThan10;
            case 47:
            	return kRespGuestCanntJoinTeam;
            case 48:
            	return kRespActivityNotStartCanntJoinTeam;
            case 49:
            	return kRespCanntJoinOppositeTeam;
            case 65535:
                return kRespUnknown;
            case 117:
                return kRespHasSensitiveText;
            // Any code without a case here, including the gaps 33-42 and 50-58, decodes as
            // kRespOK, the success value, and not as kRespUnknown. Only 65535 itself yields
            // kRespUnknown.
            default:
                return kRespOK;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Values 0-6 are contiguous and in declaration order.
     */
    public enum TRelationResponseCode {
        kRelationRespOk(0), kRelationRespBusy(1), kRelationRespSystemErr(
            2), kRelationRespAreadyFriend(3), kRelationRespParameterErr(
            4), kRelationRespInHisBlacklist(5), kRelationRespInMyBlacklist(
            6);
        private int value;

        private TRelationResponseCode(int value) {
            this.value = value;
        }

        /**
         * Values outside 0-6 decode as kRelationRespOk, so an unknown relation code reads as
         * success.
         */
        public static TRelationResponseCode valueOf(int i) {
            switch (i) {
            case 0:
                return kRelationRespOk;
            case 1:
                return kRelationRespBusy;
            case 2:
                return kRelationRespSystemErr;
            case 3:
                return kRelationRespAreadyFriend;
            case 4:
                return kRelationRespParameterErr;
            case 5:
                return kRelationRespInHisBlacklist;
            case 6:
                return kRelationRespInMyBlacklist;
            default:
                return kRelationRespOk;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Unlike most enums here, values start at 0. Anything outside 0-3 decodes as
     * EPortraitDecorationPigFace.
     */
    public enum TPortraitDecorationId {
        EPortraitDecorationPigFace(0), EPortraitDecorationCrown(
            1), EPortraitDecorationBianBian(2), EPortraitDecorationRabbitEar(
            3);
        private int value;

        private TPortraitDecorationId(int value) {
            this.value = value;
        }

        public static TPortraitDecorationId valueOf(int i) {
            switch (i) {
            case 0:
                return EPortraitDecorationPigFace;
            case 1:
                return EPortraitDecorationCrown;
            case 2:
                return EPortraitDecorationBianBian;
            case 3:
                return EPortraitDecorationRabbitEar;
            default:
                return EPortraitDecorationPigFace;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Values start at 1, so ordinal() is always one less than getValue().
     */
    public enum TPlatform {
        PlatformPC(1), PlatformWeb(2), PlatformAndroid(3), PlatformIOS(
            4), PlatformAndroidPad(5), PlatformIPAD(6), PlatformWinPhone(
            7);
        private int value;

        private TPlatform(int value) {
            this.value = value;
        }

        /**
         * Values outside 1-7, 0 included, decode as PlatformPC.
         */
        public static TPlatform valueOf(int i) {
            switch (i) {
            case 1:
                return PlatformPC;
            case 2:
                return PlatformWeb;
            case 3:
                return PlatformAndroid;
            case 4:
                return PlatformIOS;
            case 5:
                return PlatformAndroidPad;
            case 6:
                return PlatformIPAD;
            case 7:
                return PlatformWinPhone;
            default:
                return PlatformPC;
            }
        }

        public int getValue() {
            return value;
        }
    };

    public enum TPkType {
        PkTypeNone(0), PkTypeCharm(1);
        private int value;

        private TPkType(int value) {
            this.value = value;
        }

        /**
         * 0 and every unlisted value both yield PkTypeNone, so a caller cannot tell them apart
         * after decoding.
         */
        public static TPkType valueOf(int i) {
            switch (i) {
            case 0:
                return PkTypeNone;
            case 1:
                return PkTypeCharm;
            default:
                return PkTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    };

    public enum TPkStep {
        PkStepNone(0), PkStepStart(1), PkStepEnd(2);
        private int value;

        private TPkStep(int value) {
            this.value = value;
        }

        /**
         * 0 and every unlisted value both yield PkStepNone.
         */
        public static TPkStep valueOf(int i) {
            switch (i) {
            case 0:
                return PkStepNone;
            case 1:
                return PkStepStart;
            case 2:
                return PkStepEnd;
            default:
                return PkStepNone;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Each value is a distinct power of two, from 1 << 0 up to 1 << 19 (524288), so several fields
     * can be OR-ed into one int mask. All of them fit in a positive int.
     */
    public enum TPersonField {
        EPersonFieldHeight(1), EPersonFieldWeight(2), EPersonFieldMotto(
            4), EPersonFieldDatingIntent(8), EPersonFieldTags(
            16), EPersonFieldPhoto(32), EPersonFieldGoodAt(
            64), EPersonFieldInterest(128), EPersonFieldSexualOrient(
            256), EPersonFieldPortrait(512), EPersonFieldNickname(
            1024), EPersonFieldSex(2048), EPersonFieldBirthday(
            4096), EPersonFieldCountry(8192), EPersonFieldProvince(
            16384), EPersonFieldCity(32768), EPersonFieldProvinceCity(
            65536), EPersonFieldFakeName(
            131072), EPersonFieldFakePortrait(
            262144), EPersonFieldDouBan(524288);
        private int value;

        private TPersonField(int value) {
            this.value = value;
        }

        /**
         * Maps only a single bit back to a constant. A combined mask such as 1 | 4 = 5, or 0, hits
         * the default and returns EPersonFieldHeight. To decode a mask, test each constant with
         * (mask & f.getValue()) != 0.
         */
        public static TPersonField valueOf(int i) {
            switch (i) {
            case 1:
                return EPersonFieldHeight;
            case 2:
                return EPersonFieldWeight;
            case 4:
                return EPersonFieldMotto;
            case 8:
                return EPersonFieldDatingIntent;
            case 16:
                return EPersonFieldTags;
            case 32:
                return EPersonFieldPhoto;
            case 64:
                return EPersonFieldGoodAt;
            case 128:
                return EPersonFieldInterest;
            case 256:
                return EPersonFieldSexualOrient;
            case 512:
                return EPersonFieldPortrait;
            case 1024:
                return EPersonFieldNickname;
            case 2048:
                return EPersonFieldSex;
            case 4096:
                return EPersonFieldBirthday;
            case 8192:
                return EPersonFieldCountry;
            case 16384:
                return EPersonFieldProvince;
            case 32768:
                return EPersonFieldCity;
            case 65536:
                return EPersonFieldProvinceCity;
            case 131072:
                return EPersonFieldFakeName;
            case 262144:
                return EPersonFieldFakePortrait;
            case 524288:
                return EPersonFieldDouBan;
            default:
                return EPersonFieldHeight;
            }
        }

        public int getValue() {
            return value;
        }
    };

    public enum TPaymentType {
        EPaymentTypeNone(0), EPaymentTypeZhiFuBao(1), EPaymentTypeUnionPay(
            2), EPaymentTypeAppstore(3), EPaymentTypeWechat(4);
        private int value;

        private TPaymentType(int value) {
            this.value = value;
        }

        /**
         * 0 and every unlisted value both yield EPaymentTypeNone.
         */
        public static TPaymentType valueOf(int i) {
            switch (i) {
            case 0:
                return EPaymentTypeNone;
            case 1:
                return EPaymentTypeZhiFuBao;
            case 2:
                return EPaymentTypeUnionPay;
            case 3:
                return EPaymentTypeAppstore;
            case 4:
                return EPaymentTypeWechat;
            default:
                return EPaymentTypeNone;
            }
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Has no valueOf(int), so the only lookup is Enum.valueOf(String) by constant name. The enum
     * constructor is implicitly private.
     */
    public enum CommonResponseStatusCodeType {
        ServerError(-500);

        private int value;

        CommonResponseStatusCodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Values start at 7, not 0 or 1. Any other input, 0 included, decodes as
     * EPaymentAndroidChannel.
     */
    public enum TPaymentMobileChannel {
        EPaymentAndroidChannel(7), EPaymentIOSChannel(8);
        private int value;

        private TPaymentMobileChannel(int value) {
            this.value = value;
        }

        public static TPaymentMobileChannel valueOf(int i) {
            switch (i) {
            case 7:
                return EPaymentAndroidChannel;
            case 8:
                return EPaymentIOSChannel;
            default:
                return EPaymentAndroidChannel;
            }
        }

        public int getValue() {
            return value;
        }
    };

    public enum TMsgType {
        EMsgTypeUnkown(0), EMsgTypeUser(1), EMsgTypeSystem(2), EMsgTypeXunhuanAssist(3), EMsgTypeFeedNotice(4), EMsgTypeTrueWords(5);
        private int value;

        private TMsgType(int value) {
            this.value = value;
        }

        /**
         * 0 and every unlisted value both yield EMsgTypeUnkown.
         */
        public static TMsgType valueOf(int i) {
            switch (i) {
            case 0:
                return EMsgTypeUnkown;
            case 1:
                return EMsgTypeUser;
            case 2:
                return EMsgTypeSystem;
            case 3:
                return EMsgTypeXunhuanAssist;
            case 4:
                return EMsgTypeFeedNotice;
            case 5:
                return EMsgTypeTrueWords;
            default:
                return EMsgTypeUnkown;
            }
        }

        public int getValue() {
            return value;
        }
    };

  public enum TMicqueueEventType {
  	EMicqueueUnknow(0),
  	EMicqueueAck(1),
  	EMicqueueNotify(2),
  	EMicqueueMove(3),
  	EMicqueueDrag(4),
  	EMicqueueJoin(5),
  	EMicqueueLeave(6),
  	EMicqueueKick(7),
  	EMicqueueKickAll(8),
  	EMicqueueTurn(9),
  	EMicqueueTop(10),
  	EMicqueueTimeout(11),
  	EMicqueueDoubleTime(12),
  	EMicqueueMute(13),
  	EMicqueueDisable(14),
  	EMicqueueTimerStart(15),
  	EMicqueueTimerStop(16);
      private int value;

      private TMicqueueEventType(int value) {
          this.value = value;
      }

      /**
       * 0 and every unlisted value both yield EMicqueueUnknow. Valid codes run contiguously from 0
       * to 16, so here ordinal() happens to equal getValue().
       */
      public static TMicqueueEventType valueOf(int i) {
          switch (i) {
          case 0:
              return EMicqueueUnknow;
          case 1:
              return EMicqueueAck;
          case 2:
              return EMicqueueNotify;
          case 3:
              return EMicqueueMove;
          case 4:
              return EMicqueueDrag;
          case 5:
              return EMicqueueJoin;
          case 6:
              return EMicqueueLeave;
          case 7:
              return EMicqueueKick;
          case 8:
              return EMicqueueKickAll;
          case 9:
              return EMicqueueTurn;
          case 10:
              return EMicqueueTop;
          case 11:
              return EMicqueueTimeout;
          case 12:
              return EMicqueueDoubleTime;
          case 13:
              return EMicqueueMute;
          case 14:
              return EMicqueueDisable;
          case 15:
              return EMicqueueTimerStart;
          case 16:
              return EMicqueueTimerStop;
          default:
              return EMicqueueUnknow;
          }
      }

      public int getValue() {
          return value;
      }
  };

  /**
   * Codes fall into bands, 13 and below, 50-71, 100, 200-206 and 300-303, with gaps between them.
   * Only ELoginResultSucceeded is 0, and a code in a gap decodes as ELoginResultFailed.
   */
  public enum TLoginResult {
    ELoginResultFailed(-1),
    ELoginResultSucceeded(0),
    ELoginResultUnknownError(1),
    ELoginResultInvalidReq(2),
    ELoginResultPasswdError(3),
    ELoginResultUserNonexist(4),
    ELoginResultUserKick(5),
    ELoginResultUserGlobalban(6),
    ELoginResultUserFreeze(7),
    ELoginResultUdbNotenable(8),
    ELoginResultServerUnreachable(9),
    ELoginResultProxyOutOfDate(10),
    ELoginResultRetryVerify(11),
    ELoginResultRetryFreeze(12),
    ELoginResultImReconnecting(13),
    ELoginUdbNeedPiccodeVerify(50),
    ELoginUdbNeedNextVerify(51),
    ELoginUdbTicketError(52),
    ELoginUdbLocket(53),
    ELoginUdbFrozen(54),
    ELoginUdbReject(55),
    ELoginUdbModTokenErr(56),
    ELoginUdbHWTokenErr(57),
    ELoginUdbSecQuestionErr(58),
    ELoginUdbSmsCodeErr(59),
    ELoginUdbYidLoginLimit(60),
    ELoginUdbNoLoginAuth(61),
    ELoginUdbAccinfoErr(62),
    ELoginUdbOtpErr(63),
    ELoginUdbSmsVerifyLimit(64),
    ELoginUdbServerBanned(65),
    ELoginUdbLserNoWebLoginAuth(66),
    ELoginUdbRetry(67),
    ELoginUdbParamErr(68),
    ELoginUdbAnonymRequestTooMuch(69),
    ELoginUdbAnonymLoginTooMuch(70),
    ELoginUdbAnonymBanIp(71),
    ELoginResultAccountNotAvailable(100),
    ELoginResultTimeout(200),
    ELoginResultPending(201),
    ELoginResultInvalidLoginInfo(202),
    ELoginResultNoNetwork(203),
    ELoginResultUserNotInHistory(204),
    ELoginResultPicCodeFailed(205),
    ELoginResultLoginLinkConnErr(206),
    ELoginResultLbsError(300),
    ELoginResultServerError(301),
    ELoginResultNetBroken(302),
    ELoginResultLinkdClosed(303);
    private int value;

    private TLoginResult(int value) {
        this.value = value;
    }

    /**
     * Negative input is matched too: -1 is both a named case and the value every unlisted code
     * falls back to.
     */
    public static TLoginResult valueOf(int i) {
        switch (i) {
        case -1:
            return ELoginResultFailed;
        case 0:
            return ELoginResultSucceeded;
        case 1:
            return ELoginResultUnknownError;
        case 2:
            return ELoginResultInvalidReq;
        case 3:
            return ELoginResultPasswdError;
        case 4:
            return ELoginResultUserNonexist;
        case 5:
            return ELoginResultUserKick;
        case 6:
            return ELoginResultUserGlobalban;
        case 7:
            return ELoginResultUserFreeze;
        case 8:
            return ELoginResultUdbNotenable;
        case 9:
            return ELoginResultServerUnreachable;
        case 10:
            return ELoginResultProxyOutOfDate;
        case 11:
            return ELoginResultRetryVerify;
        case 12:
            return ELoginResultRetryFreeze;
        case 13:
            return ELoginResultImReconnecting;
        case 50:
            return ELoginUdbNeedPiccodeVerify;
        case 51:
            return ELoginUdbNeedNextVerify;
        case 52:
            return ELoginUdbTicketError;
        case 53:
            return ELoginUdbLocket;
        case 54:
            return ELoginUdbFrozen;
        case 55:
            return ELoginUdbReject;
        case 56:
            return ELoginUdbModTokenErr;
        case 57:
            return ELoginUdbHWTokenErr;
        case 58:
            return ELoginUdbSecQuestionErr;
        case 59:
            return ELoginUdbSmsCodeErr;
        case 60:
            return ELoginUdbYidLoginLimit;
        case 61:
            return ELoginUdbNoLoginAuth;
        case 62:
            return ELoginUdbAccinfoErr;
        case 63:
            return ELoginUdbOtpErr;
        case 64:
            return ELoginUdbSmsVerifyLimit;
        case 65:
            return ELoginUdbServerBanned;
        case 66:
            return ELoginUdbLserNoWebLoginAuth;
        case 67:
            return ELoginUdbRetry;
        case 68:
            return ELoginUdbParamErr;
        case 69:
            return ELoginUdbAnonymRequestTooMuch;
        case 70:
            return ELoginUdbAnonymLoginTooMuch;
        case 71:
            return ELoginUdbAnonymBanIp;
        case 100:
            return ELoginResultAccountNotAvailable;
        case 200:
            return ELoginResultTimeout;
        case 201:
            return ELoginResultPending;
        case 202:
            return ELoginResultInvalidLoginInfo;
        case 203:
            return ELoginResultNoNetwork;
        case 204:
            return ELoginResultUserNotInHistory;
        case 205:
            return ELoginResultPicCodeFailed;
        case 206:
            return ELoginResultLoginLinkConnErr;
        case 300:
            return ELoginResultLbsError;
        case 301:
            return ELoginResultServerError;
        case 302:
            return ELoginResultNetBroken;
        case 303:
            return ELoginResultLinkdClosed;
        // Unlisted codes, for example 14 or 72, are reported as ELoginResultFailed, the same as an
        // explicit -1.
        default:
            return ELoginResultFailed;
        }
    }

    public int getValue() {
        return value;
    }
};
}
