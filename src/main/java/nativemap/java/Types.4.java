package nativemap.java;

import com.yy.wrapper.PackHelper;
import com.yy.wrapper.Packable;
import com.yy.wrapper.UnPackHelper;

import java.util.List;

/**
 * Records and enums sent through PackHelper and UnPackHelper. Every record is positional:
 * unmarshal must pop fields in exactly the order and widths that marshal pushed them. Adding,
 * removing or reordering a field means changing both methods together, along with whatever reads
 * the same layout on the other side.
 */
public class Types {
    public static class SAnimEmotionConfig implements Packable{
        public long emotionId;
        public long groupId;
        /**
         * Starts as None so that marshal can call type.getValue() on a fresh object. If type is
         * set to null, marshal throws a NullPointerException.
         */
        public TAnimEmotionType type= TAnimEmotionType.EAnimEmotionTypeNone;
        public String iconUrl;
        public String emotionName;
        public long frameCount;
        public boolean autoAnimEnable;
        public String zipUrl;
        public long zipFrameCount;
        public long emotionDuration;
        public long emotionRepeatCount;
        public long emotionResultDuration;
        public long emotionAnimEndIndex;
        public long emotionAnimResultStartIndex;
        @Override
        public boolean marshal(PackHelper helper) {
            // The (int) cast keeps only the low 32 bits of the long. For example, 4294967296L goes
            // out as 0 and 4294967295L goes out as int -1. Only values in 0..4294967295 fit these
            // fields without loss, and unmarshal reads them back with popUint32.
            helper.push((int) emotionId);
            helper.push((int) groupId);
            helper.push((int) type.getValue());
            helper.push(iconUrl);
            helper.push(emotionName);
            helper.push((int) frameCount);
            helper.push(autoAnimEnable);
            helper.push(zipUrl);
            helper.push((int) zipFrameCount);
            helper.push((int) emotionDuration);
            helper.push((int) emotionRepeatCount);
            helper.push((int) emotionResultDuration);
            helper.push((int) emotionAnimEndIndex);
            helper.push((int) emotionAnimResultStartIndex);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            emotionId = helper.popUint32();
            groupId = helper.popUint32();
            // Codes outside 0..4 decode to EAnimEmotionTypeNone. So type is never null after
            // unmarshal, but an unknown code is not kept and re-marshals as 0.
            type= TAnimEmotionType.valueOf(helper.popInt());
            iconUrl = helper.popString();
            emotionName = helper.popString();
            frameCount = helper.popUint32();
            autoAnimEnable =helper.popBool();
            zipUrl = helper.popString();
            zipFrameCount = helper.popUint32();
            emotionDuration = helper.popUint32();
            emotionRepeatCount = helper.popUint32();
            emotionResultDuration = helper.popUint32();
            emotionAnimEndIndex = helper.popUint32();
            emotionAnimResultStartIndex = helper.popUint32();
        }
    }

    public static class SAnimEmoticonInfo implements Packable{
        public long senderUid;
        public long toUid;
        public SAnimEmotionConfig emotionConfig;
        public long animNumber;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) senderUid);
            helper.push((int) toUid);
            helper.push(emotionConfig);
            helper.push((int) animNumber);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            senderUid = helper.popUint32();
            toUid = helper.popUint32();
            // The nested config is read inline at this position, so its whole field list sits
            // between toUid and animNumber.
            emotionConfig = helper.popPackable(SAnimEmotionConfig.class);
            animNumber = helper.popUint32();
        }
    }

    public static class SBaoDengUrlInfo implements Packable{
        public long maleUid;
        public long femaleUid;
        public String url;

        @Override
        public boolean marshal(PackHelper helper) {
            // Unlike the 32-bit records, these uids are pushed as full longs and read with
            // popLong. Narrowing either side to int would shift the url that follows.
            helper.push(maleUid);
            helper.push(femaleUid);
            helper.push(url);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            maleUid = helper.popLong();
            femaleUid = helper.popLong();
            url = helper.popString();
        }
    }
    public static class SAppSeatAnimationInfo implements Packable{
        public long uid;
        public long sid;
        public long ssid;
        public String url;

        @Override
        public boolean marshal(PackHelper helper) {
            // All three ids travel as full 64-bit longs, matching the three popLong calls in
            // unmarshal.
            helper.push(uid);
            helper.push(sid);
            helper.push(ssid);
            helper.push(url);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popLong();
            sid = helper.popLong();
            ssid = helper.popLong();
            url = helper.popString();
        }
    }
    public static class SAppToWebBroadcastInfo implements Packable{
       public String callbackInfo;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(callbackInfo);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            callbackInfo = helper.popString();
        }
    }

    public static  class  SBattleGroupRevivalInfo implements Packable{
        public boolean isNull;
        public long fromUid;
        public long toUid;
        public long toPos;

        @Override
        public boolean marshal(PackHelper helper) {
            // The flag is written first, and fromUid, toUid and toPos always follow whatever its
            // value is. The record therefore has a fixed layout.
            helper.push(isNull);
            helper.push((int) fromUid);
            helper.push((int) toUid);
            helper.push((int) toPos);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            // Read first to match marshal. The following fields are always popped regardless of
            // the flag.
            isNull = helper.popBool();
            fromUid = helper.popUint32();
            toUid = helper.popUint32();
            toPos = helper.popUint32();
        }
    }

    public static  class  SDeadSeatInfo implements Packable{
        public long deadSeatNo;
        public  long deadCharmValue;
        public  long deadStatus;


        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) deadSeatNo);
            helper.push((int) deadCharmValue);
            helper.push((int) deadStatus);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            deadSeatNo = helper.popUint32();
            deadCharmValue = helper.popUint32();
            deadStatus = helper.popUint32();
        }
    }

    public static class SBattleGroupInfo implements Packable{
        public long level;
        public String iconType;
        /**
         * charm is a signed int, pushed as int and read with popInt. The other counters in this
         * record are read with popUint32.
         */
        public int charm;
        public List<SDeadSeatInfo> deadSeatInfo;
        public long dragonSkillType;
        public long skillEndTime;
        public long numberOfTeams;
        public long levelCharm;
        public long levelPercent;
        public long lockedDragonSkillType;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) level);
            helper.push(iconType);
            helper.push(charm);
            // Each element is encoded by SDeadSeatInfo.marshal. It must be read back with popList
            // of the same class at the same position.
            helper.push(deadSeatInfo);
            helper.push((int) dragonSkillType);
            helper.push((int) skillEndTime);
            helper.push((int) numberOfTeams);
            helper.push((int) levelCharm);
            helper.push((int) levelPercent);
            helper.push((int) lockedDragonSkillType);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            level = helper.popUint32();
            iconType = helper.popString();
            charm = helper.popInt();
            // The list must be popped here, before dragonSkillType, to match the push order in
            // marshal.
            deadSeatInfo = helper.popList(SDeadSeatInfo.class);
            dragonSkillType = helper.popUint32();
            skillEndTime = helper.popUint32();
            numberOfTeams = helper.popUint32();
            levelCharm = helper.popUint32();
            levelPercent= helper.popUint32();
            lockedDragonSkillType = helper.popUint32();
        }
    };

    public static class SBestExtInfo implements Packable{
        public long bestLevel;
        public String bestIcon;
        public long charmLevel;
        public String bestIconType;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) bestLevel);
            helper.push(bestIcon);
            helper.push((int) charmLevel);
            helper.push(bestIconType);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            bestLevel = helper.popUint32();
            bestIcon = helper.popString();
            charmLevel =  helper.popUint32();
            bestIconType = helper.popString();
        }
    };
    public static  class  SBillBoardChangeUserInfo implements  Packable{
        public long uid;
        public String avatarUrl;
        public String nick;
        public long value;
        public long lastValue;
        public long rank;
        public long lastRank;
        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push(avatarUrl);
            helper.push(nick);
            helper.push((int) value);
            helper.push((int) lastValue);
            helper.push((int) rank);
            helper.push((int) lastRank);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            avatarUrl = helper.popString();
            nick = helper.popString();
            value = helper.popUint32();
            lastValue = helper.popUint32();
            rank = helper.popUint32();
            lastRank = helper.popUint32();
        }
    };

    public static  class  SBillBoardChangeInfo implements  Packable{
        public TBillBoardType boardType = TBillBoardType.EAllBillboardInfoType;
        public SBillBoardChangeUserInfo winUser;
        public SBillBoardChangeUserInfo loseUser;
        @Override
        public boolean marshal(PackHelper helper) {
            // The board type is sent as its numeric code. On the read side, codes outside 1..4
            // decode to EAllBillboardInfoType.
            helper.push(boardType.getValue());
            helper.push(winUser);
            helper.push(loseUser);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            boardType = TBillBoardType.valueOf(helper.popInt());
            // winUser and loseUser are read in the order they were pushed. Swapping either pair
            // would swap the two users.
            winUser = helper.popPackable(SBillBoardChangeUserInfo.class);
            loseUser = helper.popPackable(SBillBoardChangeUserInfo.class);
        }
    };
    public static  class  SBillBoardInfo implements  Packable{
        public long uid;
        public long value;
        public String nickname;
        /**
         * info is neither pushed nor popped. It does not travel with the record, and unmarshal
         * leaves it as it was.
         */
        public SPersonBaseInfo info;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) value);
            helper.push(nickname);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            value = helper.popUint32();
            nickname = helper.popString();
        }
    };
    public static  class  SCandidateInfo implements  Packable{
        public long uid;
        public long character;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) character);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            character = helper.popUint32();
        }
    };

    public static class SChannelInfo implements Packable{
        public long sid;
        public boolean hasPassword;
        public String name;
        public String logoUrl;
        public long userCount;
        /**
         * textLimit is a signed int read with popInt, so negative values survive the round trip,
         * unlike the popUint32 fields around it.
         */
        public int textLimit;
        public TChannelStyle style = TChannelStyle.EChannelStyleUnknown;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) sid);
            helper.push(hasPassword);
            helper.push(name);
            helper.push(logoUrl);
            helper.push((int) userCount);
            helper.push(textLimit);
            // An unrecognized style code decodes to EChannelStyleUnknown, which is itself sent as
            // -1.
            helper.push(style.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            sid = helper.popUint32();
            // hasPassword is read as a bool between sid and name. It must stay a bool on both
            // sides, or name and logoUrl would be misread.
            hasPassword =  helper.popBool();
            name = helper.popString();
            logoUrl = helper.popString();
            userCount = helper.popUint32();
            textLimit = helper.popInt();
            style = TChannelStyle.valueOf(helper.popInt());
        }
    };
    public static class SChannelTheme implements Packable{
       public TChannelType channelType = TChannelType.TChannelTypeParis;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(channelType.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            channelType = TChannelType.valueOf(helper.popInt());
        }
    };
    public static class SActivityTheme  implements  Packable{
        public String activityBg;
        public String loveIcon1;
        public String loveIcon2;
        public String vipLoveIcon1;
        public String vipLoveIcon2;
        public SChannelTheme channelTheme;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(activityBg);
            helper.push(loveIcon1);
            helper.push(loveIcon2);
            helper.push(vipLoveIcon1);
            helper.push(vipLoveIcon2);
            // The nested theme is read inline at this position, after the five strings.
            helper.push(channelTheme);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            activityBg = helper.popString();
            loveIcon1 = helper.popString();
            loveIcon2 = helper.popString();
            vipLoveIcon1 = helper.popString();
            vipLoveIcon2 = helper.popString();
            channelTheme = helper.popPackable(SChannelTheme.class);
        }
    }

    public static class SChannelUserInfo implements  Packable{
        public long uid;
        public String nick;
        public TSex gender = TSex.ENoDefine;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push(nick);
            // Sent as the TSex code, where -1 means ENoDefine. An unlisted code also decodes to
            // ENoDefine.
            helper.push(gender.getValue());
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32();
            nick = helper.popString();
            gender = TSex.valueOf(helper.popInt());
        }
    }

    public static class SChargeBonusGiftInfo implements  Packable{
        public int propId;
        public int count;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(propId);
            helper.push(count);

            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            propId = helper.popInt();
            count = helper.popInt();
        }
    }

    public static class SCheckUpdateInfo implements Packable{
        public TUpdateResultType type = TUpdateResultType.EUpdateResultTypeNone;
        public String description;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(type.getValue());
            helper.push(description);
            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            // The result type comes first, followed by the description string, matching the push
            // order in marshal.
            type = TUpdateResultType.valueOf(helper.popInt());
            description = helper.popString();
        }
    }


    public static class SCompereInfo implements  Packable{
        public long uid;
        public long charm;
        public long signedChannel ;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) uid);
            helper.push((int) charm);
            // signedChannel is pushed as a 64-bit long, while uid and charm are 32-bit. The wire
            // order is int, int, long, and unmarshal mirrors it with popLong.
            helper.push(signedChannel);

            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            uid = helper.popUint32() ;
            charm = helper.popUint32();
            signedChannel = helper.popLong();


        }
    }


    public static class SCompereDetailInfo implements  Packable{
        public SDatingInfo datingInfo;
        public SCompereLevelInfo  compereInfo;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push(datingInfo);
            helper.push(compereInfo);

            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            datingInfo = helper.popPackable(SDatingInfo.class);
            compereInfo = helper.popPackable(SCompereLevelInfo.class);
        }
    }


    public static class SCompereLevelInfo implements  Packable{
        public long currentScore;
        public long totalScore;
        public long level;
        public long currentGrowth;
        public long totalGrowth;
        public long medalLevel;
        public String medalDesc;
        public long ifSuperCompere;
        public String compereDescription;
        public long compereSubscribeCount;
        public boolean ifOnLine;
        public boolean ifSubscribe;
        public boolean ifReveiveNotice;
        public long onLineTime;
        public long sid;
        public long ssid;

        @Override
        public boolean marshal(PackHelper helper) {
            helper.push((int) currentScore);
            helper.push((int) totalScore);
            helper.push((int) level);
            helper.push((int) currentGrowth);
            helper.push((int) totalGrowth);
            helper.push((int) medalLevel);
            helper.push(medalDesc);
            // ifSuperCompere is a 32-bit number, not a bool. The three flags that follow are
            // pushed as consecutive bools, and they must be popped with popBool in the same order.
            helper.push((int) ifSuperCompere);
            helper.push(compereDescription);
            helper.push((int) compereSubscribeCount);
            helper.push(ifOnLine);
            helper.push(ifSubscribe);
            helper.push(ifReveiveNotice);
            helper.push((int) onLineTime);
            helper.push((int) sid);
            helper.push((int)ssid);


            return true;
        }

        @Override
        public void unmarshal(UnPackHelper helper) {
            currentScore = helper.popUint32();
            totalScore = helper.popUint32();
            level = helper.popUint32();
            currentGrowth = helper.popUint32();
            totalGrowth = helper.popUint32();
            medalLevel = helper.popUint32();
            medalDesc = helper.popString();
            ifSuperCompere = helper.popUint32();
            compereDescription = helper.popString();
            compereSubscribeCount = helper.popUint32();
            ifOnLine = helper.popBool();
            ifSubscribe = helper.popBool();
            ifReveiveNotice = helper.popBool();
            onLineTime = helper.popUint32();
            sid = helper.popUint32();
            ssid = helper.popUint32();
        }
    }

    public enum TAnimEmotionType {
        EAnimEmotionTypeNone(0),
        EAnimEmotionTypeBig(1),  //大图
        EAnimEmotionTypeEffects(2),  //特效
        EAnimEmotionTypeMagicTool(3), //魔法道具
        EAnimEmotionTypePortraitEffect(4);   //头像特效
        private int value;

        TAnimEmotionType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire code to a constant. Any unlisted code falls back to EAnimEmotionTypeNone, so
         * this method never returns null.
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
                    return  EAnimEmotionTypePortraitEffect;
                default:
                    return EAnimEmotionTypeNone;
            }
        }

        /**
         * The number passed to each constructor is the wire code used by marshal. Changing it
         * changes what is sent.
         */
        public int getValue() {
            return this.value;
        }
    }

    public enum TBillBoardType {
        EAllBillboardInfoType(1),
        EFortuneBillboardInfoType(2),
        ECharmBillboardInfoType(3),
        EThunderBillboardInfoType(4);
        private int value;

        TBillBoardType(int value) {
            this.value = value;
        }

        /**
         * There is no code 0. Any unlisted code, including 0, decodes to EAllBillboardInfoType, so
         * it re-marshals as 1.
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
            return this.value;
        }
    }

    public enum TChannelStyle {
        EChannelStyleUnknown(-1),
        EChannelStyleFree(0),      //自由模式
        EChannelStyleChairman(1),  //主席模式
        EChannelStyleMicqueue(2);  //麦序模式
        private int value;

        TChannelStyle(int value) {
            this.value = value;
        }

        /**
         * -1 is a real wire code here. Unknown codes fall back to EChannelStyleUnknown, so they
         * cannot be told apart from an explicit -1 after decoding.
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
            return this.value;
        }
    }

    public enum TChannelType {
        TChannelTypeParis(0),
        TChannelTypeTokyo(1),
        TChannelTypeDubai(2),
        TChannelTypeHawaii(3);
        private int value;

        TChannelType(int value) {
            this.value = value;
        }

        /**
         * Unlisted codes fall back to TChannelTypeParis. After decoding, they look the same as a
         * real 0.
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
            return this.value;
        }
    }

    public enum TSex {
        ENoDefine(-1),
        EFemale(0),
        EMale(1),
        EUnknown(2);
        private int value;

        TSex(int value) {
            this.value = value;
        }

        /**
         * -1 maps to ENoDefine and is also the fallback for unlisted codes. EUnknown (2) is a
         * separate, explicit code.
         */
        public static TSex valueOf(int value) {
            switch (value) {
                case -1:
                    return ENoDefine;
                case 0:
                    return EFemale;
                case 1:
                    return EMale;
                case 2:
                    return EUnknown;
                default:
                    return ENoDefine;
            }
        }

        public int getValue() {
            return this.value;
        }
    }


    public enum TUpdateResultType {
        EUpdateResultTypeNone(0), //无更新
        EUpdateResultTypeNotice(1), // 提示更新
        EUpdateResultTypeNewVersion(2), // 提示升级
        EUpdateResultTypeForce(3);//强制升级
        private int value;

        TUpdateResultType(int value) {
            this.value = value;
        }

        /**
         * An unrecognized update result decodes to EUpdateResultTypeNone, the same constant as a
         * real 0.
         */
        public static TUpdateResultType valueOf(int value) {
            switch (value) {
                case 0:
                    return EUpdateResultTypeNone;
                case 1:
                    return EUpdateResultTypeNotice;
                case 2:
                    return EUpdateResultTypeNewVersion;
                case 3:
                    return EUpdateResultTypeForce;
                default:
                    return EUpdateResultTypeNone;
            }
        }

        public int getValue() {
            return this.value;
        }
    }
}
