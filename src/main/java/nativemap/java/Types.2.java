package nativemap.java;

import android.support.annotation.Nullable;

import com.yy.wrapper.PackHelper;
import com.yy.wrapper.Packable;
import com.yy.wrapper.UnPackHelper;

import java.util.List;

/**
 * These are wire structures exchanged through PackHelper and UnPackHelper. In each class, the
 * field order in marshal is the byte layout. unmarshal must pop the same fields in the same order
 * and with the same widths. Reordering one side, or adding a field to only one side, shifts every
 * later read.
 */
public class Types {

    public static class SRoomId implements Packable {
        public long vid;
        public long sid;
        public long ssid;

        /**
         * Always returns true. The three ids are written as 64-bit values in the order vid, sid,
         * ssid, and unmarshal reads them back in that order.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(vid);
            pack.push(sid);
            pack.push(ssid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            vid = (long) unpack.popLong();
            sid = (long) unpack.popLong();
            ssid = (long) unpack.popLong();
        }
    }

    public static class SRoomParticipantInfo implements Packable {
        public long uid;
        /**
         * This default keeps marshal from throwing on role.getValue() for a freshly built object.
         * Setting role to null makes marshal throw a NullPointerException. The same holds for
         * every enum field in this file that has an initializer.
         */
        public TRoomUserRole role = TRoomUserRole.ERoomUserRoleMaster;

        public boolean marshal(final PackHelper pack) {
            pack.push(uid);
            pack.push(role.getValue());
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            uid = (long) unpack.popLong();
            // Codes outside 0 to 2 decode as ERoomUserRoleMaster. An unknown role read here is
            // therefore written back as 0 by marshal.
            role = TRoomUserRole.valueOf(unpack.popInt());
        }
    }

    public static class SRoomOwnerInfo implements Packable {
        public long ownerUid;
        public TRoomOwnerStatusType ownerStatus = TRoomOwnerStatusType.ERoomOwnerStatusOnline;
        public long ownerJoinTime;

        public boolean marshal(final PackHelper pack) {
            pack.push(ownerUid);
            pack.push(ownerStatus.getValue());
            pack.push(ownerJoinTime);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            ownerUid = (long) unpack.popLong();
            ownerStatus = TRoomOwnerStatusType.valueOf(unpack.popInt());
            ownerJoinTime = (long) unpack.popLong();
        }
    }

    public static class SRoomEmotion implements Packable {
        public long emotionID;
        public long resultIndex;
        public long senderUid;

        public boolean marshal(final PackHelper pack) {
            // The (int) cast keeps only the low 32 bits of the long, and unmarshal reads the slot
            // back with popUint32. Values from 0 to 4294967295 fit that width. 4294967296 goes out
            // as 0 and 4294967297 as 1. The same limit applies to every long in this file that is
            // pushed through an (int) cast.
            pack.push((int) emotionID);
            pack.push((int) resultIndex);
            // Unlike the two ids before it, the sender uid goes out as a full 64-bit value.
            pack.push(senderUid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            emotionID = (long) unpack.popUint32();
            resultIndex = (long) unpack.popUint32();
            senderUid = (long) unpack.popLong();
        }
    }

    public static class SRoomSeatInfo implements Packable {
        public long userId;
        public long seatIndex;
        public TRoomSeatUserStatus userStatus = TRoomSeatUserStatus.ERoomSeatUserStatusNormal;
        public TRoomSeatStatus seatStatus = TRoomSeatStatus.ERoomSeatStatusOpen;
        @Nullable
        public SRoomEmotion emotion;

        public boolean marshal(final PackHelper pack) {
            pack.push(userId);
            // The seat index is 32 bits on the wire, while userId stays 64 bits.
            pack.push((int) seatIndex);
            pack.push(userStatus.getValue());
            pack.push(seatStatus.getValue());
            pack.push(emotion);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            userId = (long) unpack.popLong();
            seatIndex = (long) unpack.popUint32();
            userStatus = TRoomSeatUserStatus.valueOf(unpack.popInt());
            seatStatus = TRoomSeatStatus.valueOf(unpack.popInt());
            // The nested emotion is read at the same position marshal pushed it, after the two
            // status codes.
            emotion = unpack.popPackable(SRoomEmotion.class);
        }
    }

    static public class SRoomLabel implements Packable {
        public long labelId;
        public TRoomLabelType type = TRoomLabelType.ERoomLabelTypeUser;
        public String name;
        public long color;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) labelId);
            pack.push(type.getValue());
            pack.push(name);
            pack.push((int) color);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            labelId = (long) unpack.popUint32();
            type = TRoomLabelType.valueOf(unpack.popInt());
            name = unpack.popString();
            color = (long) unpack.popUint32();
        }
    }

    public static class SRoomInfo implements Packable {
        @Nullable
        public SRoomId roomId;
        public String name;
        public String subject;
        public String introduction;
        @Nullable
        public List<SRoomLabel> labels;
        @Nullable
        public SRoomOwnerInfo ownerInfo;
        public long userCount;
        @Nullable
        public List<SRoomSeatInfo> seatInfos;
        public boolean locked;
        public long createTime;

        /**
         * roomId, labels, ownerInfo and seatInfos may be null, as annotated. unmarshal reads them
         * back at the same positions with popPackable and popList, passing the element class.
         */
        public boolean marshal(final PackHelper pack) {
            pack.push(roomId);
            pack.push(name);
            pack.push(subject);
            pack.push(introduction);
            pack.push(labels);
            pack.push(ownerInfo);
            // userCount and createTime are narrowed to 32 bits, so a createTime above 4294967295
            // cannot be carried. The ids inside the nested roomId and ownerInfo keep their 64-bit
            // width.
            pack.push((int) userCount);
            pack.push(seatInfos);
            pack.push(locked);
            pack.push((int) createTime);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            roomId = unpack.popPackable(SRoomId.class);
            name = unpack.popString();
            subject = unpack.popString();
            introduction = unpack.popString();
            labels = unpack.popList(SRoomLabel.class);
            ownerInfo = unpack.popPackable(SRoomOwnerInfo.class);
            userCount = (long) unpack.popUint32();
            seatInfos = unpack.popList(SRoomSeatInfo.class);
            locked = (boolean) unpack.popBool();
            createTime = (long) unpack.popUint32();
        }
    }

    public static class SRoomIdWithOwnerInfo implements Packable {
        @Nullable
        public SRoomId roomId;
        public long ownerUid;

        public boolean marshal(final PackHelper pack) {
            pack.push(roomId);
            pack.push(ownerUid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            roomId = unpack.popPackable(SRoomId.class);
            ownerUid = (long) unpack.popLong();
        }
    }

    public static class SRoomFlowerStatus implements Packable {
        public long curFlowerCount;
        public long maxFlowerCount;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) curFlowerCount);
            pack.push((int) maxFlowerCount);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            curFlowerCount = (long) unpack.popUint32();
            maxFlowerCount = (long) unpack.popUint32();
        }
    }
    public static class SRoomSendFlowerInfo implements Packable {
        public long fromUid;
        public long toUid;
        public long count;

        public boolean marshal(final PackHelper pack) {
            pack.push(fromUid);
            pack.push(toUid);
            // count is 32 bits wide while both uids are 64 bits, so a count above 4294967295 loses
            // its high bits.
            pack.push((int) count);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            fromUid = (long) unpack.popLong();
            toUid = (long) unpack.popLong();
            count = (long) unpack.popUint32();
        }
    }

    public static class SRoomEmotionConfig implements Packable {
        public long emotionId;
        public TRoomEmotionType type = TRoomEmotionType.ERoomEmotionTypeMood;
        public long sendEnable;
        public String cnname;
        public String enname;
        public String resourceUrl;
        public long imageCount;
        public long iconImageIndex;
        public long animationIndexStart;
        public long animationIndexEnd;
        public long animationDuration;
        public long repeatCount;
        public long resultIndexStart;
        public long resultIndexEnd;
        public long resultDuration;
        public String needClientVersion;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) emotionId);
            pack.push(type.getValue());
            // sendEnable goes out as a full 32-bit value, read back with popUint32, not as a
            // boolean.
            pack.push((int) sendEnable);
            pack.push(cnname);
            pack.push(enname);
            pack.push(resourceUrl);
            pack.push((int) imageCount);
            pack.push((int) iconImageIndex);
            pack.push((int) animationIndexStart);
            pack.push((int) animationIndexEnd);
            pack.push((int) animationDuration);
            pack.push((int) repeatCount);
            pack.push((int) resultIndexStart);
            pack.push((int) resultIndexEnd);
            pack.push((int) resultDuration);
            pack.push(needClientVersion);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            emotionId = (long) unpack.popUint32();
            type = TRoomEmotionType.valueOf(unpack.popInt());
            sendEnable = (long) unpack.popUint32();
            cnname = unpack.popString();
            enname = unpack.popString();
            resourceUrl = unpack.popString();
            imageCount = (long) unpack.popUint32();
            iconImageIndex = (long) unpack.popUint32();
            animationIndexStart = (long) unpack.popUint32();
            animationIndexEnd = (long) unpack.popUint32();
            animationDuration = (long) unpack.popUint32();
            repeatCount = (long) unpack.popUint32();
            resultIndexStart = (long) unpack.popUint32();
            resultIndexEnd = (long) unpack.popUint32();
            resultDuration = (long) unpack.popUint32();
            needClientVersion = unpack.popString();
        }
    }

    /**
     * Role code shared on the wire. getValue and valueOf must stay inverse for the listed codes. A
     * new constant therefore needs a case in valueOf as well as a constructor value.
     */
    public enum TRoomUserRole {

        /*
         * 房间中主持用户
         */
        ERoomUserRoleMaster(0),

        /*
         * 仅在房间中存在身份
         */
        ERoomUserRoleGuest(1),
        /*
         * 房间采集层
         */
        ERoomUserRoleAudit(2);

        private int value;

        TRoomUserRole(int value) {
            this.value = value;
        }


        /**
         * This overloads the built-in valueOf(String). It maps a wire code rather than a constant
         * name and never returns null.
         */
        public static TRoomUserRole valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomUserRoleMaster;
                case 1:
                    return ERoomUserRoleGuest;
                case 2:
                    return ERoomUserRoleAudit;
                default:
                    return ERoomUserRoleMaster;
            }
        }


        public int getValue() {
            return value;
        }
    }


    /**
     * 麦位上用户状态
     */
    public enum TRoomSeatUserStatus {

        /*
         * 正常
         */
        ERoomSeatUserStatusNormal(0),

        /*
         * 麦位上用户禁言状态
         */
        ERoomSeatUserSattusFobidSpeak(1);

        private int value;

        TRoomSeatUserStatus(int value) {
            this.value = value;
        }


        /**
         * Unlisted codes decode as ERoomSeatUserStatusNormal, so a seat user with an unknown
         * status reads as normal.
         */
        public static TRoomSeatUserStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomSeatUserStatusNormal;
                case 1:
                    return ERoomSeatUserSattusFobidSpeak;
                default:
                    return ERoomSeatUserStatusNormal;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * 麦位状态
     */
    public enum TRoomSeatStatus {

        /*
         * 开放
         */
        ERoomSeatStatusOpen(0),

        /*
         * 禁麦状态(关闭)
         */
        ERoomSeatStatusClosed(1);

        private int value;

        TRoomSeatStatus(int value) {
            this.value = value;
        }


        /**
         * Unlisted codes decode as ERoomSeatStatusOpen, so a seat with an unknown status reads as
         * open.
         */
        public static TRoomSeatStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomSeatStatusOpen;
                case 1:
                    return ERoomSeatStatusClosed;
                default:
                    return ERoomSeatStatusOpen;
            }
        }


        public int getValue() {
            return value;
        }
    }


    /**
     *  房主状态
     */
    public enum TRoomOwnerStatusType {

        /*
         * 在线
         */
        ERoomOwnerStatusOnline(0),

        /*
         * 下线
         */
        ERoomOwnerStatusOffline(1);

        private int value;

        TRoomOwnerStatusType(int value) {
            this.value = value;
        }


        /**
         * Unlisted codes decode as ERoomOwnerStatusOnline.
         */
        public static TRoomOwnerStatusType valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomOwnerStatusOnline;
                case 1:
                    return ERoomOwnerStatusOffline;
                default:
                    return ERoomOwnerStatusOnline;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * 房间标签类型
     */
    public enum TRoomLabelType {

        // 用户自定义
        ERoomLabelTypeUser(0),

        // 系统默认标签
        ERoomLabelTypeSystem(1);

        private int value;

        TRoomLabelType(int value) {
            this.value = value;
        }


        /**
         * Unlisted codes decode as ERoomLabelTypeUser.
         */
        public static TRoomLabelType valueOf(int value) {
            switch (value) {
                case 0:
                    return ERoomLabelTypeUser;
                case 1:
                    return ERoomLabelTypeSystem;
                default:
                    return ERoomLabelTypeUser;
            }
        }


        public int getValue() {
            return value;
        }
    }

    /**
     *房间内表情类型
     * ERoomEmotionTypeMood = 1;
     * ERoomEmotionTypeEvent = 2;
     * ERoomEmotionTypeSaveRandom = 4;
     * ERoomEmotionTypeGuestCountRandom = 8;
     * ERoomEmotionTypeAuditCountRandom = 16;
     */
    public enum TRoomEmotionType {

        //心情表情
        ERoomEmotionTypeMood(1),
        //事件表情
        ERoomEmotionTypeEvent(2),
        //安全区间生成动画结果
        ERoomEmotionTypeSaveRandom(4),
        //嘉宾人数区间生成动画结果
        ERoomEmotionTypeGuestCountRandom(8),
        //管理员人数区间生成动画结果
        ERoomEmotionTypeAuditCountRandom(16);

        private int value;

        TRoomEmotionType(int value) {
            this.value = value;
        }


        /**
         * The codes are powers of two, but a field holds only one constant. A combined value such
         * as 3 (1 | 2), or any unlisted code, decodes as ERoomEmotionTypeMood.
         */
        public static TRoomEmotionType valueOf(int value) {
            switch (value) {
                case 1:
                    return ERoomEmotionTypeMood;
                case 2:
                    return ERoomEmotionTypeEvent;
                case 4:
                    return ERoomEmotionTypeSaveRandom;
                case 8:
                    return ERoomEmotionTypeGuestCountRandom;
                case 16:
                    return ERoomEmotionTypeAuditCountRandom;
                default:
                    return ERoomEmotionTypeMood;
            }
        }


        public int getValue() {
            return value;
        }
    }

    public static class SSeatDecorationInfo implements Packable {
        public long fromUid;
        public String fromNick;
        public long toUid;
        public String toNick;
        public long decorationId;

        public boolean marshal(final PackHelper pack) {
            // In this struct the uids are 32 bits wide. SRoomParticipantInfo and
            // SPropsFullServiceInfo push uids as 64-bit values. Copy a uid between these structs
            // only when it fits in 32 bits.
            pack.push((int) fromUid);
            pack.push(fromNick);
            pack.push((int) toUid);
            pack.push(toNick);
            pack.push((int) decorationId);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            fromUid = (long) unpack.popUint32();
            fromNick = unpack.popString();
            toUid = (long) unpack.popUint32();
            toNick = unpack.popString();
            decorationId = (long) unpack.popUint32();
        }
    }

    public static class SSendGiftInfo implements Packable {
        public long senderUid;
        public String senderName;
        public String receiverName;
        public short businessType;
        public long giftId;
        public long giftCount;
        public long recvUid;
        public String expand;
        public int combo;
        @Nullable
        public List<String> medals;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) senderUid);
            pack.push(senderName);
            pack.push(receiverName);
            // The byte cast keeps only the low 8 bits and sign-extends them to short. 300 goes out
            // as 44, and 200 goes out as -56. unmarshal reads this slot back with popUint8.
            pack.push((short) (byte) businessType);
            pack.push((int) giftId);
            pack.push((int) giftCount);
            pack.push((int) recvUid);
            pack.push(expand);
            // The short cast keeps only the low 16 bits, so a combo of 70000 goes out as 4464.
            // unmarshal reads the slot back with popUint16.
            pack.push((short) combo);
            pack.push(medals);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            senderUid = (long) unpack.popUint32();
            senderName = unpack.popString();
            receiverName = unpack.popString();
            businessType = (short) unpack.popUint8();
            giftId = (long) unpack.popUint32();
            giftCount = (long) unpack.popUint32();
            recvUid = (long) unpack.popUint32();
            expand = unpack.popString();
            // popUint16 returns the value that is stored into the int field. This keeps the read
            // in step with the 16-bit slot written by marshal.
            combo = unpack.popUint16();
            medals = unpack.popList(String.class);
        }
    }

    public static class SQuestionOptions implements Packable {
        public long id;
        public String content;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) id);
            pack.push(content);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            id = (long) unpack.popUint32();
            content = unpack.popString();
        }
    }

    public static class SPublishNewThunderResult implements Packable {
        public long thunderId;
        public TThunderQuestionType questionType = TThunderQuestionType.EThunderQuestionTypeLongSentence;
        public long questionId;
        @Nullable
        public List<SNewThunderResultInfo> resultList;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) thunderId);
            pack.push(questionType.getValue());
            pack.push((int) questionId);
            pack.push(resultList);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            thunderId = (long) unpack.popUint32();
            questionType = TThunderQuestionType.valueOf(unpack.popInt());
            questionId = (long) unpack.popUint32();
            resultList = unpack.popList(SNewThunderResultInfo.class);
        }
    }

    public static class SPublicLoveInfo implements Packable {
        public boolean isNull;
        public long guestUid;
        public long loveruid;

        public boolean marshal(final PackHelper pack) {
            // The flag goes first, and guestUid and loveruid are written whatever its value. A
            // reader must consume both fields even when isNull is true.
            pack.push(isNull);
            pack.push((int) guestUid);
            pack.push((int) loveruid);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            isNull = (boolean) unpack.popBool();
            guestUid = (long) unpack.popUint32();
            loveruid = (long) unpack.popUint32();
        }
    }

    public static class SShowLoveInfo implements Packable {
        public boolean isNull;
        public long number;
        public long batchId;
        public boolean showMatchMaker;

        public boolean marshal(final PackHelper pack) {
            // As in SPublicLoveInfo, number, batchId and showMatchMaker are written whether or not
            // isNull is set.
            pack.push(isNull);
            pack.push((int) number);
            pack.push((int) batchId);
            pack.push(showMatchMaker);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            isNull = (boolean) unpack.popBool();
            number = (long) unpack.popUint32();
            batchId = (long) unpack.popUint32();
            showMatchMaker = (boolean) unpack.popBool();
        }
    }

    public static class SPropsFullServiceInfo implements Packable {
        public long sendUid;
        public long recvUid;
        public long asid;
        public String sendNick;
        public String recvNick;
        public String appUrl;

        public boolean marshal(final PackHelper pack) {
            // All three ids are 64-bit in this struct and are read back with popLong.
            pack.push(sendUid);
            pack.push(recvUid);
            pack.push(asid);
            pack.push(sendNick);
            pack.push(recvNick);
            pack.push(appUrl);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            sendUid = (long) unpack.popLong();
            recvUid = (long) unpack.popLong();
            asid = (long) unpack.popLong();
            sendNick = unpack.popString();
            recvNick = unpack.popString();
            appUrl = unpack.popString();
        }
    }

    public static class SPortraitDecorationInfo implements Packable {
        public long decorationId;
        public String desc;
        public long crystal;
        public long validTime;
        public long requireCapLevel;
        public long emotionId;

        public boolean marshal(final PackHelper pack) {
            pack.push((int) decorationId);
            pack.push(desc);
            pack.push((int) crystal);
            pack.push((int) validTime);
            pack.push((int) requireCapLevel);
            pack.push((int) emotionId);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            decorationId = (long) unpack.popUint32();
            desc = unpack.popString();
            crystal = (long) unpack.popUint32();
            validTime = (long) unpack.popUint32();
            requireCapLevel = (long) unpack.popUint32();
            emotionId = (long) unpack.popUint32();
        }
    }
    public static class SPropDiscountInfo implements Packable {
        public int cid;
        public String name;
        public String productId;
        public int level;
        public int srcAmount;
        public int destAmount;
        public TDiscountType discountType = TDiscountType.EDiscountTypeNone;
        public int discountRate;
        public float chargeRate;
        public int totalBonus;
        public int firstChargeBonusCount;
        @Nullable
        public List<SChargeBonusGiftInfo> bonusGifts;

        public boolean marshal(final PackHelper pack) {
            // These fields are plain ints pushed without narrowing. They are read back with popInt
            // rather than popUint32.
            pack.push(cid);
            pack.push(name);
            pack.push(productId);
            pack.push(level);
            pack.push(srcAmount);
            pack.push(destAmount);
            pack.push(discountType.getValue());
            pack.push(discountRate);
            pack.push(chargeRate);
            pack.push(totalBonus);
            pack.push(firstChargeBonusCount);
            pack.push(bonusGifts);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            cid = (int) unpack.popInt();
            name = unpack.popString();
            productId = unpack.popString();
            level = (int) unpack.popInt();
            srcAmount = (int) unpack.popInt();
            destAmount = (int) unpack.popInt();
            discountType = TDiscountType.valueOf(unpack.popInt());
            discountRate = (int) unpack.popInt();
            chargeRate = (float) unpack.popFloat();
            totalBonus = (int) unpack.popInt();
            firstChargeBonusCount = (int) unpack.popInt();
            bonusGifts = unpack.popList(SChargeBonusGiftInfo.class);
        }
    }
    public static class SPhotoInfo implements Packable {
        public String url;

        public boolean marshal(final PackHelper pack) {
            pack.push(url);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            url = unpack.popString();
        }
    }
    public static class SPersonInfo implements Packable {
        public long uid;
        public long charmValue;
        public long hiValue;
        public long likeValue;
        public long assistValue;
        public long level;
        public long lastLoginTime;
        public String constellation;
        public float lat;
        public float lang;
        @Nullable
        public SDatingInfo datingInfo;
        @Nullable
        public SPersonBaseInfo baseInfo;
        @Nullable
        public SUserActInfo actInfo;
        @Nullable
        public SDouBanInfo douBanInfo;
        @Nullable
        public SCompereLevelInfo compereLevelInfo;

        public boolean marshal(final PackHelper pack) {
            // uid, the four counters, level and lastLoginTime go out as seven 32-bit values ahead
            // of the constellation string.
            pack.push((int) uid);
            pack.push((int) charmValue);
            pack.push((int) hiValue);
            pack.push((int) likeValue);
            pack.push((int) assistValue);
            pack.push((int) level);
            pack.push((int) lastLoginTime);
            pack.push(constellation);
            // Both floats are pushed as float and read with popFloat. lang sits directly after
            // lat, so swapping them on only one side silently swaps the two values.
            pack.push(lat);
            pack.push(lang);
            // The five nested structs may be null, as annotated. Their order here must match the
            // popPackable calls in unmarshal.
            pack.push(datingInfo);
            pack.push(baseInfo);
            pack.push(actInfo);
            pack.push(douBanInfo);
            pack.push(compereLevelInfo);
            return true;
        }

        public void unmarshal(final UnPackHelper unpack) {
            uid = (long) unpack.popUint32();
            charmValue = (long) unpack.popUint32();
            hiValue = (long) unpack.popUint32();
            likeValue = (long) unpack.popUint32();
            assistValue = (long) unpack.popUint32();
            level = (long) unpack.popUint32();
            lastLoginTime = (long) unpack.popUint32();
            constellation = unpack.popString();
            lat = (float) unpack.popFloat();
            lang = (float) unpack.popFloat();
            datingInfo = unpack.popPackable(SDatingInfo.class);
            baseInfo = unpack.popPackable(SPersonBaseInfo.class);
            actInfo = unpack.popPackable(SUserActInfo.class);
            douBanInfo = unpack.popPackable(SDouBanInfo.class);
            compereLevelInfo = unpack.popPackable(SCompereLevelInfo.class);
        }
    }

}
