/*
 * Decodes a multi-receiver gift-use packet from an Unpack into public fields, reading them in one
 * fixed order inside the constructor. The decoded object is then read through plain getters and
 * setters. It can also re-serialize itself to JSON. The expand string can be parsed on demand into
 * a ReceiveGiftExpandInfo. Decoding errors are logged rather than thrown, so a caller always gets
 * an instance, possibly only partly filled.
 */
package com.cydemex.mobile.gift.model.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.duowan.cydemex.model.GiftSendHelper;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.duowan.cydemex.publess.yyprotocol.core.UnmarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;
import tv.athena.live.streambase.utils.JsonUtils;

@Keep
public class UsedMultipleMessage implements Serializable {

    private static final String TAG = "UsedMultipleMessage";

    /**
     * Taken from the packet on its own, separately from the list size of recverUserInfos; nothing
     * in this class ties the two together.
     */
    public long recverCount; //受礼数量
    public List<UserInfoMessage> recverUserInfos;//收礼信息
    public long propsId;
    public long propsCount;
    public UserInfoMessage senderUserInfo;
    public String expand;
    public long usedChannel;//使用礼物频道

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long appId;

    public String senderUserInfoJson;
    public String recverUserInfosJson;
    /**
     * 默认流频道服务下线房间数据流
     */
    public boolean isForbidDefaultStream = false;

    public short getBusinessType() {
        return businessType;
    }

    public void setBusinessType(short businessType) {
        this.businessType = businessType;
    }

    public short businessType;
    public short version;

    @SuppressLint("MLogCheck")
    public UsedMultipleMessage(Unpack ma) {
        // Each pop consumes bytes from the stream, so this order must match the sender's layout
        // exactly; reordering or inserting a read shifts every later field. On any exception,
        // fields read before the failure keep their values and the rest stay at their defaults (0,
        // null or false).
        try {
            senderUserInfo = new UserInfoMessage();
            senderUserInfo.unmarshall(ma);//发礼者信息
            recverCount = ma.popUint32().longValue();//受礼数量
            // The new list is assigned to recverUserInfos before unmarshalling starts, so the
            // field is non-null whenever decoding reaches this step.
            UnmarshalContainer.unmarshalColMarshallable(ma, this.recverUserInfos = new ArrayList<>(), UserInfoMessage.class);
            //收礼者信息
            businessType = ma.popUint8().shortValue();
            // Unsigned 32-bit values are widened to long, so a value such as 4294967295 is kept
            // positive rather than wrapping to -1.
            propsId = ma.popUint32().longValue();
            propsCount = ma.popUint32().longValue();
            version = ma.popUint8().shortValue();
            expand = ma.popString16();
            usedChannel = ma.popUint32().longValue();
            appId = ma.popUint32().longValue();
            senderUserInfoJson = ma.popString16();
            recverUserInfosJson = ma.popString16();
            isForbidDefaultStream = ma.popBoolean();

        } catch (Exception e) {
            // Only the message is logged, without the stack trace, and construction finishes
            // normally.
            Logger.error(TAG, e.getLocalizedMessage());
        }
    }

    public long getAppId() {
        return appId;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    /**
     * Returns a freshly built default ReceiveGiftExpandInfo when expand is null or empty, or when
     * parsing throws. Parse errors therefore never reach the caller.
     */
    public LovePluginGiftProto.ReceiveGiftExpandInfo getReceiveExpand() {
        if (TextUtils.isEmpty(this.expand)) {
            Logger.warn(TAG, "expand empty when invoke getReceiveExpand()");
            return new LovePluginGiftProto.ReceiveGiftExpandInfo();
        }
        try {
            return GiftSendHelper.INSTANCE.parseReceiveGiftExpandInfo(expand);
        } catch (Exception e) {
            Logger.exception(TAG, "getReceiveExpand()", e);
            return new LovePluginGiftProto.ReceiveGiftExpandInfo();
        }
    }

    public long getPropsCount() {
        return propsCount;
    }

    public void setPropsCount(long propsCount) {
        this.propsCount = propsCount;
    }

    public long getPropsId() {
        return propsId;
    }

    public void setPropsId(long propsId) {
        this.propsId = propsId;
    }

    public long getRecverCount() {
        return recverCount;
    }

    public void setRecverCount(long recverCount) {
        this.recverCount = recverCount;
    }

    public List<UserInfoMessage> getRecverUserInfos() {
        return recverUserInfos;
    }

    public void setRecverUserInfos(List<UserInfoMessage> recverUserInfos) {
        this.recverUserInfos = recverUserInfos;
    }

    public UserInfoMessage getSenderUserInfo() {
        return senderUserInfo;
    }

    public void setSenderUserInfo(UserInfoMessage senderUserInfo) {
        this.senderUserInfo = senderUserInfo;
    }

    public String toJsonData() {
        // The whole object is handed to JsonUtils, so which fields appear depends on that
        // library's field selection.
        String jsonStr = JsonUtils.toJson(this);
        return jsonStr;
    }

    @Override
    public String toString() {
        return "UsedMultipleMessage{" +
                "recverCount=" + recverCount +
                ", recverUserInfos=" + recverUserInfos +
                ", props_id=" + propsId +
                ", props_count=" + propsCount +
                ", senderUserInfo=" + senderUserInfo +
                ", expand=" + expand +
                ", app_id=" + appId +
                ", senderUserInfoJson=" + senderUserInfoJson +
                ", recverUserInfosJson=" + recverUserInfosJson +
                ", isForbidDefaultStream=" + isForbidDefaultStream +
                '}';
    }

    public long getUsedChannel() {
        return usedChannel;
    }

    public void setUsedChannel(long usedChannel) {
        this.usedChannel = usedChannel;
    }

}
