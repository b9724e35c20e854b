package nativemap.java;

import android.support.annotation.Nullable;

import com.yy.wrapper.PackHelper;
import com.yy.wrapper.Packable;
import com.yy.wrapper.UnPackHelper;

import java.util.List;

/**
 * Each type here is packed by PackHelper and read back by UnPackHelper. The field order on the
 * wire is set only by the push order in marshal, not by the order the fields are declared in.
 * Every unmarshal must pop the same kinds in the same order. One missing, extra or reordered push
 * or pop shifts every later field.
 */
public class Types {

 /**
  * Wire order: isNull, result, uid, manually.
  */
 public static class STurntableResult implements Packable{
      public int result;
      public boolean manually;
      public long uid;
      public boolean isNull;
     @Override
     public boolean marshal(PackHelper helper)
     {
      // isNull goes first here and in the other types that carry it, and unmarshal pops it first.
      helper.push(isNull);
      helper.push(result);
      // Only the low 32 bits of uid reach the wire, and it is read back with popUint32. A uid
      // above 32 bits is cut down by the cast: 0x1_0000_0005 is sent as 5.
      helper.push((int) uid);
      helper.push(manually);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      isNull = helper.popBool();
        result = helper.popInt();
        uid = helper.popUint32();
        manually = helper.popBool();
     }
    }


   /**
    * Wire order: isNull, number, batchId, showMatchMaker. number and batchId are 32-bit on the
    * wire even though they are held as long.
    */
   public static class SShowLoveInfo implements Packable{
      public long number;
      public long batchId;
      public boolean showMatchMaker;
      public boolean isNull;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(isNull);
      helper.push((int) number);
    helper.push((int) batchId);
    helper.push(showMatchMaker);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      isNull = helper.popBool();
        number = helper.popUint32();
        batchId = helper.popUint32();
        showMatchMaker = helper.popBool();
     }
    }


   /**
    * Both fields are written as int and read with popUint32. The long fields only carry values
    * that fit in 32 bits.
    */
   public static class SRichHandsome implements Packable{
      public long uid;
      public long richLevel;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) richLevel);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        richLevel = helper.popUint32();
     }
    }


   public static class SPublicLoveInfo implements Packable{
      public long guestUid;
      public long loveruid;
      public boolean isNull;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(isNull);
      helper.push((int) guestUid);
    helper.push((int) loveruid);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      isNull = helper.popBool();
        guestUid = helper.popUint32();
        loveruid = helper.popUint32();
     }
    }


   /**
    * uid and charm go out as 32-bit values. signedChannel goes out as a full long, so its pop must
    * stay popLong. Switching either side to 32 bits would misalign the read.
    */
   public static class SCompereInfo implements Packable{
      public long uid;
      public long charm;
      public long signedChannel;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) charm);
    helper.push(signedChannel);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        charm = helper.popUint32();
        signedChannel = helper.popLong();
     }
    }


   public enum THolingMode {
      EHolingModeAuto(0),
      EHolingModeManual(1),
      EHolingModeUnknow(2),
      ;

      private int value;
      THolingMode(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * A wire value outside 0..2 maps to EHolingModeAuto, not EHolingModeUnknow. For example, 7
       * decodes as EHolingModeAuto. The constants' numbers are the wire values, so they must not
       * be renumbered. The same default-to-first rule holds in every valueOf(int) below.
       */
      public static THolingMode valueOf(int value) {
         switch(value){
         case 0: return EHolingModeAuto;
         case 1: return EHolingModeManual;
         case 2: return EHolingModeUnknow;
         default: return EHolingModeAuto;
         }
      }
  }


   public enum TGrabLoveStatus {
      EGrabLoveStatusNone(0),
      EGrabLoveStatusStart(1),
      EGrabLoveStatusStop(2),
      ;

      private int value;
      TGrabLoveStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Any value other than 1 or 2 decodes as EGrabLoveStatusNone.
       */
      public static TGrabLoveStatus valueOf(int value) {
         switch(value){
         case 0: return EGrabLoveStatusNone;
         case 1: return EGrabLoveStatusStart;
         case 2: return EGrabLoveStatusStop;
         default: return EGrabLoveStatusNone;
         }
      }
  }


   public enum TActivityStatus {
      EActivityNotStart(0),
      EActivityStarted(1),
      EActivityPaused(2),
      ;

      private int value;
      TActivityStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Any value other than 1 or 2 decodes as EActivityNotStart.
       */
      public static TActivityStatus valueOf(int value) {
         switch(value){
         case 0: return EActivityNotStart;
         case 1: return EActivityStarted;
         case 2: return EActivityPaused;
         default: return EActivityNotStart;
         }
      }
  }


   /**
    * The enum fields start at a default constant, so marshal can call getValue() on a fresh
    * instance without setting them. Assigning null to one of them makes marshal throw.
    */
   public static class SActivityKeyInfo implements Packable{
      public long timeToExpire;
      public List<SGuestSeatInfo> guestSeatInfo;
      public long leastCrystalCount;
      public long serialNo;
      public SRichHandsome richHandsome;
      public @Nullable SCompereInfo compereInfo;
      public long crystalSeizeDeadline;
      public List<Long> videoChatGuest;
      public List<SGuestSeatInfo> extSeatInfo;
      public long remainTimestamp;
      public long thunderRemainTimestamp;
      public TActivityStatus activityStatus = TActivityStatus.EActivityNotStart;
      public long grabLoveRemainTime;
      public TVoteStatus voteStatus = TVoteStatus.EBeforeVoted;
      public long currentThunderRemainTime;
      public boolean hasCrystalSeizeDeadline;
      public THolingMode holingMode = THolingMode.EHolingModeAuto;
      public TTemplateType templateType = TTemplateType.ETemplateTypeNormal;
      public TGrabLoveStatus grabLoveStatus = TGrabLoveStatus.EGrabLoveStatusNone;
      public @Nullable SGrabLoveActivityInfo grabLoveActivityInfo;
      public @Nullable SThunderActivityInfo thunderInfo;
     @Override
     public boolean marshal(PackHelper helper)
     {
      // The wire order here differs a lot from the declaration order. compereInfo and the three
      // enums lead, and the four remaining-time values trail. Any edit must change marshal and
      // unmarshal together.
      helper.push(compereInfo);
      helper.push(activityStatus.getValue());
      helper.push(voteStatus.getValue());
      helper.push(guestSeatInfo);
      helper.push(holingMode.getValue());
    helper.push((int) timeToExpire);
    helper.push((int) serialNo);
      helper.push(richHandsome);
      // The guest ids go out as a 32-bit collection and are read back with popUint32List. Both
      // calls must change together.
      helper.pushUint32Collection(videoChatGuest);
      helper.push(extSeatInfo);
    helper.push((int) leastCrystalCount);
    // The flag goes just before crystalSeizeDeadline on the wire. The deadline is always written,
    // whether the flag is set or not.
    helper.push(hasCrystalSeizeDeadline);
    helper.push((int) crystalSeizeDeadline);
      helper.push(templateType.getValue());
      helper.push(grabLoveStatus.getValue());
      // thunderInfo is written before grabLoveActivityInfo, which reverses their declaration
      // order.
      helper.push(thunderInfo);
      helper.push(grabLoveActivityInfo);
    // These four times are cast to int, so each one carries at most 32 bits.
    helper.push((int) grabLoveRemainTime);
    helper.push((int) remainTimestamp);
    helper.push((int) currentThunderRemainTime);
    helper.push((int) thunderRemainTimestamp);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      compereInfo = helper.popPackable(SCompereInfo.class);
      activityStatus = TActivityStatus.valueOf(helper.popInt());
      voteStatus = TVoteStatus.valueOf(helper.popInt());
      guestSeatInfo = helper.popList(SGuestSeatInfo.class);
      holingMode = THolingMode.valueOf(helper.popInt());
        timeToExpire = helper.popUint32();
        serialNo = helper.popUint32();
      richHandsome = helper.popPackable(SRichHandsome.class);
      videoChatGuest = helper.popUint32List();
      extSeatInfo = helper.popList(SGuestSeatInfo.class);
        leastCrystalCount = helper.popUint32();
        hasCrystalSeizeDeadline = helper.popBool();
        crystalSeizeDeadline = helper.popUint32();
      templateType = TTemplateType.valueOf(helper.popInt());
      grabLoveStatus = TGrabLoveStatus.valueOf(helper.popInt());
      thunderInfo = helper.popPackable(SThunderActivityInfo.class);
      grabLoveActivityInfo = helper.popPackable(SGrabLoveActivityInfo.class);
        grabLoveRemainTime = helper.popUint32();
        remainTimestamp = helper.popUint32();
        currentThunderRemainTime = helper.popUint32();
        thunderRemainTimestamp = helper.popUint32();
     }
    }


   /**
    * Wire order: clientShowLove, publishLover, guestLeave, turntableResult,
    * battleGroupRevivalInfo. This does not follow the declaration order.
    */
   public static class SActivityInfoBroadcast implements Packable{
      public SBattleGroupRevivalInfo battleGroupRevivalInfo;
      public SGuestLeaveInfo guestLeave;
      public SShowLoveInfo clientShowLove;
      public STurntableResult turntableResult;
      public SPublicLoveInfo publishLover;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(clientShowLove);
      helper.push(publishLover);
      helper.push(guestLeave);
      helper.push(turntableResult);
      helper.push(battleGroupRevivalInfo);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      clientShowLove = helper.popPackable(SShowLoveInfo.class);
      publishLover = helper.popPackable(SPublicLoveInfo.class);
      guestLeave = helper.popPackable(SGuestLeaveInfo.class);
      turntableResult = helper.popPackable(STurntableResult.class);
      battleGroupRevivalInfo = helper.popPackable(SBattleGroupRevivalInfo.class);
     }
    }


   /**
    * Wire order: status, type, the three strings, then activityId as a signed int.
    */
   public static class SActivityInfo implements Packable{
      public TActStatus activityStatus = TActStatus.TActivityBegin;
      public TActivityType activityType = TActivityType.TActivityTypeNone;
      public String activityBg;
      public String advertisementUrl;
      public String activityPageUrl;
      public int activityId;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(activityStatus.getValue());
      helper.push(activityType.getValue());
      helper.push(activityBg);
      helper.push(advertisementUrl);
      helper.push(activityPageUrl);
      helper.push(activityId);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      activityStatus = TActStatus.valueOf(helper.popInt());
      activityType = TActivityType.valueOf(helper.popInt());
      activityBg = helper.popString();
      advertisementUrl = helper.popString();
      activityPageUrl = helper.popString();
      activityId = helper.popInt();
     }
    }


   /**
    * themeExpiredTime is a 64-bit value placed between the 32-bit themeId and propCount. Its pop
    * must stay popLong.
    */
   public static class SActivity implements Packable{
      public TResponseCode response = TResponseCode.kRespOK;
      public TActStatus status = TActStatus.TActivityBegin;
      public SActivityTheme theme;
      public String resourcePathUrl;
      public String themeName;
      public String describe;
      public long themeId;
      public long propCount;
      public List<SActivityInfo> activityInfoList;
      public STemplateTheme templateTheme;
      public long themeExpiredTime;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(response.getValue());
      helper.push(status.getValue());
      helper.push(theme);
      helper.push(resourcePathUrl);
      helper.push(themeName);
      helper.push(describe);
    helper.push((int) themeId);
    helper.push(themeExpiredTime);
    helper.push((int) propCount);
      helper.push(templateTheme);
      // The list goes last, after templateTheme. Unmarshal reads it last with
      // popList(SActivityInfo.class).
      helper.push(activityInfoList);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      response = TResponseCode.valueOf(helper.popInt());
      status = TActStatus.valueOf(helper.popInt());
      theme = helper.popPackable(SActivityTheme.class);
      resourcePathUrl = helper.popString();
      themeName = helper.popString();
      describe = helper.popString();
        themeId = helper.popUint32();
        themeExpiredTime = helper.popLong();
        propCount = helper.popUint32();
      templateTheme = helper.popPackable(STemplateTheme.class);
      activityInfoList = helper.popList(SActivityInfo.class);
     }
    }


   /**
    * freezeEndTime is sent as 32 bits, before the reason string.
    */
   public static class SAccountFreezeInfo implements Packable{
      public long freezeEndTime;
      public String freezeReason;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) freezeEndTime);
      helper.push(freezeReason);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        freezeEndTime = helper.popUint32();
      freezeReason = helper.popString();
     }
    }


   /**
    * Wire order: status, countDownTime, heartCount, rate. rate is a float and goes last. The order
    * differs from the declaration order.
    */
   public static class S520ActInfo implements Packable{
      public T520ActStatus status = T520ActStatus.E520StatusColdDown;
      public long countDownTime;
      public float rate;
      public long heartCount;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(status.getValue());
    helper.push((int) countDownTime);
    helper.push((int) heartCount);
      helper.push(rate);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      status = T520ActStatus.valueOf(helper.popInt());
        countDownTime = helper.popUint32();
        heartCount = helper.popUint32();
      rate = helper.popFloat();
     }
    }


   /**
    * The three strings go out in declaration order: token, passport, acctInfo.
    */
   public static class RegisterFinishedEventData implements Packable{
      public String token;
      public String passport;
      public String acctInfo;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(token);
      helper.push(passport);
      helper.push(acctInfo);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      token = helper.popString();
      passport = helper.popString();
      acctInfo = helper.popString();
     }
    }


   /**
    * age is written before gender, even though gender is declared first. uid and age are 32-bit on
    * the wire.
    */
   public static class RecommentUser implements Packable{
      public long uid;
      public TSex gender = TSex.ENoDefine;
      public long age;
      public String nick;
      public String headUrl;
      public String location;
      public TUserActType actType = TUserActType.EUserActNone;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) age);
      helper.push(gender.getValue());
      helper.push(nick);
      helper.push(headUrl);
      helper.push(location);
      helper.push(actType.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        age = helper.popUint32();
      gender = TSex.valueOf(helper.popInt());
      nick = helper.popString();
      headUrl = helper.popString();
      location = helper.popString();
      actType = TUserActType.valueOf(helper.popInt());
     }
    }


   public static class PropLevel implements Packable{
      public int level;
      public int levelValue;
      public int large;
      public String fullScreenEffectApp;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(level);
      helper.push(levelValue);
      helper.push(large);
      helper.push(fullScreenEffectApp);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      level = helper.popInt();
      levelValue = helper.popInt();
      large = helper.popInt();
      fullScreenEffectApp = helper.popString();
     }
    }


   /**
    * The wire carries the fields from propsId through unsupportCombo in declaration order. The
    * three booleans come after the level list.
    */
   public static class PropInfo implements Packable{
      public int propsId;
      public int type;
      public String name;
      public int currencyAmount;
      public int currencyType;
      public String staticIcon;
      public String priority;
      public List<PropLevel> propLevelList;
      public boolean isVisible;
      public boolean isGraffitiProp;
      public boolean unsupportCombo;
      public @Nullable String description;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(propsId);
      helper.push(type);
      helper.push(name);
      helper.push(currencyAmount);
      helper.push(currencyType);
      helper.push(staticIcon);
      helper.push(priority);
      // Each PropLevel in the list is packed with its own marshal. Unmarshal rebuilds the list
      // with popList(PropLevel.class).
      helper.push(propLevelList);
      helper.push(isVisible);
      helper.push(isGraffitiProp);
      helper.push(unsupportCombo);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      propsId = helper.popInt();
      type = helper.popInt();
      name = helper.popString();
      currencyAmount = helper.popInt();
      currencyType = helper.popInt();
      staticIcon = helper.popString();
      priority = helper.popString();
      propLevelList = helper.popList(PropLevel.class);
        isVisible = helper.popBool();
        isGraffitiProp = helper.popBool();
        unsupportCombo = helper.popBool();
     }
    }


   /**
    * strResult goes before loginResult, the reverse of the declaration order.
    */
   public static class LoginResultData implements Packable{
      public TLoginResult loginResult = TLoginResult.ELoginResultFailed;
      public String strResult;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(strResult);
      helper.push(loginResult.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
      strResult = helper.popString();
      loginResult = TLoginResult.valueOf(helper.popInt());
     }
    }


   /**
    * uid is 32-bit on the wire and is followed by the two strings.
    */
   public static class LastLoginUserInfo implements Packable{
      public long uid;
      public String acccount;
      public String headUrl;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
      helper.push(acccount);
      helper.push(headUrl);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
      acccount = helper.popString();
      headUrl = helper.popString();
     }
    }


   /**
    * peerUid is 32-bit on the wire. msgId and sendTime are full longs, and their pops must stay
    * popLong.
    */
   public static class ImMessage implements Packable{
      public long peerUid;
      public TMsgType msgType = TMsgType.EMsgTypeUnkown;
      public TImMsgState msgState = TImMsgState.EImMsgStateUnknonwn;
      public long msgId;
      public String msgText;
      public long sendTime;
      public boolean isSendByMe;
      public String senderNickName;
      public TFakeType fakeType = TFakeType.EFakeTypeBothRealName;
     @Override
     public boolean marshal(PackHelper helper)
     {
    // The cast drops any bits of peerUid above 32.
    helper.push((int) peerUid);
      helper.push(msgType.getValue());
      helper.push(msgState.getValue());
      helper.push(msgId);
      helper.push(msgText);
      helper.push(sendTime);
      helper.push(isSendByMe);
      helper.push(senderNickName);
      helper.push(fakeType.getValue());
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        peerUid = helper.popUint32();
      msgType = TMsgType.valueOf(helper.popInt());
      msgState = TImMsgState.valueOf(helper.popInt());
        msgId = helper.popLong();
      msgText = helper.popString();
        sendTime = helper.popLong();
        isSendByMe = helper.popBool();
      senderNickName = helper.popString();
      fakeType = TFakeType.valueOf(helper.popInt());
     }
    }


   /**
    * Both uid and updateTime are cut to 32 bits. An updateTime that needs more bits would not
    * survive the round trip.
    */
   public static class FollowUserInfo implements Packable{
      public long uid;
      public long updateTime;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) uid);
    helper.push((int) updateTime);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popUint32();
        updateTime = helper.popUint32();
     }
    }


   /**
    * The ids and tabId go out as 32-bit values and come back through popUint32. onlineCount is
    * already an int and is pushed as is.
    */
   public static class Channel implements Packable{
      public long sid;
      public long asid;
      public long ssid;
      public long hostUid;
      public int onlineCount;
      public String imageUrl;
      public String title;
      public String tag;
      public long tabId;
      public boolean isLocked;
      public String roomIntro;
      public String roomTime;
      public boolean isCompere;
     @Override
     public boolean marshal(PackHelper helper)
     {
    helper.push((int) sid);
    helper.push((int) asid);
    helper.push((int) ssid);
    helper.push((int) hostUid);
      helper.push(onlineCount);
      helper.push(imageUrl);
      helper.push(title);
      helper.push(tag);
    helper.push((int) tabId);
      helper.push(isLocked);
      helper.push(roomIntro);
      helper.push(roomTime);
      helper.push(isCompere);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        sid = helper.popUint32();
        asid = helper.popUint32();
        ssid = helper.popUint32();
        hostUid = helper.popUint32();
      onlineCount = helper.popInt();
      imageUrl = helper.popString();
      title = helper.popString();
      tag = helper.popString();
        tabId = helper.popUint32();
        isLocked = helper.popBool();
      roomIntro = helper.popString();
      roomTime = helper.popString();
      isCompere = helper.popBool();
     }
    }


   /**
    * All three fields go out at full width: uid and timestamp as long, read with popLong. This
    * differs from the other types, which send uid as 32 bits.
    */
   public static class Black implements Packable{
      public long uid;
      public boolean fake;
      public long timestamp;
     @Override
     public boolean marshal(PackHelper helper)
     {
      helper.push(uid);
      helper.push(fake);
      helper.push(timestamp);
      return true;
     }

     @Override
     public void unmarshal(UnPackHelper helper)
     {
        uid = helper.popLong();
        fake = helper.popBool();
        timestamp = helper.popLong();
     }
    }


   public enum TUserActType {
      EUserActNone(0),
      EUserActAsCompere(1),
      EUserActAsGuest(2),
      EUserActAsCandidate(3),
      EUserActAsUser(4),
      EUserActInRoom(5),
      ;

      private int value;
      TUserActType(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Wire values outside 0..5 decode as EUserActNone.
       */
      public static TUserActType valueOf(int value) {
         switch(value){
         case 0: return EUserActNone;
         case 1: return EUserActAsCompere;
         case 2: return EUserActAsGuest;
         case 3: return EUserActAsCandidate;
         case 4: return EUserActAsUser;
         case 5: return EUserActInRoom;
         default: return EUserActNone;
         }
      }
  }


   public enum TVoteStatus {
      EBeforeVoted(0),
      EInVoted(1),
      EInCollected(2),
      EUnknownVotedStatus(3),
      ;

      private int value;
      TVoteStatus(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Any value outside 0..3 decodes as EBeforeVoted, not EUnknownVotedStatus.
       */
      public static TVoteStatus valueOf(int value) {
         switch(value){
         case 0: return EBeforeVoted;
         case 1: return EInVoted;
         case 2: return EInCollected;
         case 3: return EUnknownVotedStatus;
         default: return EBeforeVoted;
         }
      }
  }


   public enum TUserDataUpdateFlag {
      kUpdateNone(0),
      kUpdateExplain(1),
      kUpdateHeight(2),
      kUpdateWeight(3),
      kUpdateProvinceCity(4),
      kUpdateBirthday(5),
      kUpdateInterest(6),
      kUpdateGoodAt(7),
      kUpdateTag(8),
      kUpdateUserName(9),
      ;

      private int value;
      TUserDataUpdateFlag(int value) {
         this.value = value;
      }

      public int getValue() {
         return value;
      }

      /**
       * Each flag is a single number from 0 to 9, not a bit in a mask, so flags cannot be OR-ed
       * together. Any value outside that range decodes as kUpdateNone.
       */
      public static TUserDataUpdateFlag valueOf(int value) {
         switch(value){
         case 0: return kUpdateNone;
         case 1: return kUpdateExplain;
         case 2: return kUpdateHeight;
         case 3: return kUpdateWeight;
         case 4: return kUpdateProvinceCity;
         case 5: return kUpdateBirthday;
         case 6: return kUpdateInterest;
         case 7: return kUpdateGoodAt;
         case 8: return kUpdateTag;
         case 9: return kUpdateUserName;
         default: return kUpdateNone;
         }
      }
  }
}
