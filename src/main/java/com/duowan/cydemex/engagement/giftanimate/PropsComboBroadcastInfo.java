/*
 * Holds one props combo broadcast whose fields are bound from JSON: the @SerializedName keys tell
 * Gson which snake_case names, such as uid and props_count, go to which field, and unannotated
 * fields match by their own names. The top-level record names the sender, the receiver, the prop
 * and its count, along with appid, version, uri and code. Expand and ComboInfo are separate inner
 * types with their own fields, and the top-level expand field is kept as a plain string that
 * nothing in this class parses into them. Each accessor in all three types only reads or writes
 * one field, with no checks or copying.
 */
package com.duowan.cydemex.engagement.giftanimate;

import android.support.annotation.Nullable;

import com.duowan.cydemex.util.DontProguardClass;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@DontProguardClass
public class PropsComboBroadcastInfo implements Serializable {
    /**
     * Bound to the JSON key business_type; the getter and setter keep the field's own spelling.
     */
    @SerializedName("business_type")
    long bussinessType;
    /**
     * Has no annotation, so under Gson's default naming it binds to the key appid.
     */
    int appid;

    @SerializedName("uid")
    long senderUid;
    @SerializedName("user_nick_name")
    @Nullable
    String senderName;
    /**
     * This is a String, while the matching receiver field below is a long, so the two numbers are
     * handled as different types.
     */
    @SerializedName("user_yy_num")
    @Nullable
    String senderYYNum;

    @SerializedName("recv_uid")
    long receiverUid;
    @SerializedName("recv_nick_name")
    @Nullable
    String receiverName;
    /**
     * Held as a long, unlike senderYYNum, which is a String.
     */
    @SerializedName("recv_yy_num")
    long receiverYYNum;

    @SerializedName("props_id")
    long propsId;
    @SerializedName("props_count")
    long propsCount;
    /**
     * Has no annotation, so by default it binds to the key propsIcon.
     */
    @Nullable
    String propsIcon;

    /**
     * Kept as raw text; assigning it never creates or fills an Expand.
     */
    @Nullable
    String expand;
    /**
     * version, uri and code have no annotation, so they bind under their own field names.
     */
    long version;
    long uri;
    int code;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * PropsComboBroadcastInfo instance.
     */
    @DontProguardClass
    public class Expand implements Serializable{
        long channelShortId;
        @Nullable
        String roleTypes;
        @Nullable
        String targetName;
        @Nullable
        String targetNick;
        int wayOfPlay;
        int pos;
        /**
         * These are longs, while ComboInfo keeps its sid and ssid as Strings.
         */
        long enemySid;
        long enemySsid;
        @Nullable
        String target;
        int sendLevel;
        int sendRole;
        int grabLoveType;
        @Nullable
        String sendNick;
        /**
         * May be null, and getComboInfo returns it unchanged, so callers have to check it before
         * reading any combo field.
         */
        @Nullable
        ComboInfo comboInfo;
        int freeGiftStatus;

        /**
         * The accessors below only read or write their field; none of them validates a value or
         * copies it.
         */
        public long getChannelShortId() {
            return channelShortId;
        }

        @Nullable
        public ComboInfo getComboInfo() {
            return comboInfo;
        }

        public long getEnemySid() {
            return enemySid;
        }

        public long getEnemySsid() {
            return enemySsid;
        }

        public int getFreeGiftStatus() {
            return freeGiftStatus;
        }

        public int getGrabLoveType() {
            return grabLoveType;
        }

        public int getPos() {
            return pos;
        }

        @Nullable
        public String getRoleTypes() {
            return roleTypes;
        }

        public int getSendLevel() {
            return sendLevel;
        }

        @Nullable
        public String getSendNick() {
            return sendNick;
        }

        public int getSendRole() {
            return sendRole;
        }

        @Nullable
        public String getTarget() {
            return target;
        }

        @Nullable
        public String getTargetName() {
            return targetName;
        }

        @Nullable
        public String getTargetNick() {
            return targetNick;
        }

        public int getWayOfPlay() {
            return wayOfPlay;
        }

        public void setChannelShortId(long channelShortId) {
            this.channelShortId = channelShortId;
        }

        /**
         * Stores the reference as given, so later changes to that ComboInfo show through this
         * Expand.
         */
        public void setComboInfo(@Nullable ComboInfo comboInfo) {
            this.comboInfo = comboInfo;
        }

        public void setEnemySid(long enemySid) {
            this.enemySid = enemySid;
        }

        public void setEnemySsid(long enemySsid) {
            this.enemySsid = enemySsid;
        }

        public void setFreeGiftStatus(int freeGiftStatus) {
            this.freeGiftStatus = freeGiftStatus;
        }

        public void setGrabLoveType(int grabLoveType) {
            this.grabLoveType = grabLoveType;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setRoleTypes(@Nullable String roleTypes) {
            this.roleTypes = roleTypes;
        }

        public void setSendLevel(int sendLevel) {
            this.sendLevel = sendLevel;
        }

        public void setSendNick(@Nullable String sendNick) {
            this.sendNick = sendNick;
        }

        public void setSendRole(int sendRole) {
            this.sendRole = sendRole;
        }

        public void setTarget(@Nullable String target) {
            this.target = target;
        }

        public void setTargetName(@Nullable String targetName) {
            this.targetName = targetName;
        }

        public void setTargetNick(@Nullable String targetNick) {
            this.targetNick = targetNick;
        }

        public void setWayOfPlay(int wayOfPlay) {
            this.wayOfPlay = wayOfPlay;
        }
    }

    /**
     * This is an inner class of PropsComboBroadcastInfo rather than of Expand, even though Expand
     * is the type that holds a reference to it.
     */
    @DontProguardClass
    public class ComboInfo implements Serializable {
        @Nullable
        String sid;
        @Nullable
        String ssid;
        int comboHits;
        /**
         * Bound to the JSON key left_seconds.
         */
        @SerializedName("left_seconds")
        int leftSeconds;
        @Nullable
        String star;
        /**
         * Kept as a String rather than a boolean, so it holds whatever text was supplied.
         */
        @Nullable
        String isFinishCombo;
        /**
         * Bound to the JSON key all_sid_num.
         */
        @SerializedName("all_sid_num")
        int allSidNum;
        @Nullable
        String str;
        int comboEffectLevel = 1; // 默认1
        /**
         * A String here, unlike the int broadcastType in GiftGradePlaneInfo, so it cannot be
         * compared with the kType constants without converting it first.
         */
        @Nullable
        String broadcastType;
        @Nullable
        String usedChannel;
        @SerializedName("effect_title")
        @Nullable
        String effectTitle;

        /**
         * Widens the int field to long on return; setAllSidNum still takes an int, so no value
         * outside int range can be stored.
         */
        public long getAllSidNum() {
            return allSidNum;
        }

        @Nullable
        public String getBroadcastType() {
            return broadcastType;
        }

        public int getComboEffectLevel() {
            return comboEffectLevel;
        }

        public int getComboHits() {
            return comboHits;
        }

        @Nullable
        public String getEffectTitle() {
            return effectTitle;
        }

        @Nullable
        public String getIsFinishCombo() {
            return isFinishCombo;
        }

        /**
         * Also widens an int to long, and setLeftSeconds likewise accepts only an int.
         */
        public long getLeftSeconds() {
            return leftSeconds;
        }

        @Nullable
        public String getSid() {
            return sid;
        }

        @Nullable
        public String getSsid() {
            return ssid;
        }

        @Nullable
        public String getStar() {
            return star;
        }

        @Nullable
        public String getStr() {
            return str;
        }

        @Nullable
        public String getUsedChannel() {
            return usedChannel;
        }

        public void setAllSidNum(int allSidNum) {
            this.allSidNum = allSidNum;
        }

        public void setBroadcastType(@Nullable String broadcastType) {
            this.broadcastType = broadcastType;
        }

        /**
         * Overwrites the field's initial value of 1 with whatever is passed; there is no range
         * check.
         */
        public void setComboEffectLevel(int comboEffectLevel) {
            this.comboEffectLevel = comboEffectLevel;
        }

        public void setComboHits(int comboHits) {
            this.comboHits = comboHits;
        }

        public void setEffectTitle(@Nullable String effectTitle) {
            this.effectTitle = effectTitle;
        }

        public void setIsFinishCombo(@Nullable String isFinishCombo) {
            this.isFinishCombo = isFinishCombo;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public void setSid(@Nullable String sid) {
            this.sid = sid;
        }

        public void setSsid(@Nullable String ssid) {
            this.ssid = ssid;
        }

        public void setStar(@Nullable String star) {
            this.star = star;
        }

        public void setStr(@Nullable String str) {
            this.str = str;
        }

        public void setUsedChannel(@Nullable String usedChannel) {
            this.usedChannel = usedChannel;
        }
    }

    /**
     * The top-level accessors, like the inner ones, each read or write a single field.
     */
    public int getAppid() {
        return appid;
    }

    public long getBussinessType() {
        return bussinessType;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getExpand() {
        return expand;
    }

    public long getPropsCount() {
        return propsCount;
    }

    @Nullable
    public String getPropsIcon() {
        return propsIcon;
    }

    public long getPropsId() {
        return propsId;
    }

    @Nullable
    public String getReceiverName() {
        return receiverName;
    }

    public long getReceiverUid() {
        return receiverUid;
    }

    /**
     * Returns a long, while getSenderYYNum returns a String for the sender's counterpart.
     */
    public long getReceiverYYNum() {
        return receiverYYNum;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    public long getSenderUid() {
        return senderUid;
    }

    @Nullable
    public String getSenderYYNum() {
        return senderYYNum;
    }

    public long getUri() {
        return uri;
    }

    public long getVersion() {
        return version;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setBussinessType(long bussinessType) {
        this.bussinessType = bussinessType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replacing this string does not touch any Expand or ComboInfo object.
     */
    public void setExpand(@Nullable String expand) {
        this.expand = expand;
    }

    public void setPropsCount(long propsCount) {
        this.propsCount = propsCount;
    }

    public void setPropsIcon(@Nullable String propsIcon) {
        this.propsIcon = propsIcon;
    }

    public void setPropsId(long propsId) {
        this.propsId = propsId;
    }

    public void setReceiverName(@Nullable String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverUid(long receiverUid) {
        this.receiverUid = receiverUid;
    }

    /**
     * Takes a long, matching the field's type, unlike setSenderYYNum, which takes a String.
     */
    public void setReceiverYYNum(long receiverYYNum) {
        this.receiverYYNum = receiverYYNum;
    }

    public void setSenderName(@Nullable String senderName) {
        this.senderName = senderName;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public void setSenderYYNum(@Nullable String senderYYNum) {
        this.senderYYNum = senderYYNum;
    }

    public void setUri(long uri) {
        this.uri = uri;
    }

    /**
     * Stores the value as given; nothing in this class compares or orders versions.
     */
    public void setVersion(long version) {
        this.version = version;
    }

}
