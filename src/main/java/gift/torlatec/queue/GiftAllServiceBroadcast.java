/*
 * Holds the fields of a gift broadcast record: from and to user IDs and names, count, combo, gift
 * id and level, channel numbers, a URL, a level and display text. Each getter first logs an info
 * entry tagged Inject_GiftAllServiceBroadCast with its own name, then returns the field. toString
 * builds a one-line summary of all thirteen fields and does not log.
 */
package gift.torlatec.queue;

import android.text.SpannableStringBuilder;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class GiftAllServiceBroadcast {
    private long fromUid;

    // to用户ID
    private long toUid;

    // from用户名
    private String fromName;

    // to用户名
    private String toName;

    // 赠送数量
    private int num;

    private int nowCombo;

    // 礼物类型
    private int giftId;

    // 礼物梯度
    private int giftLevel;

    private int shortChannel;

    // 子频道SID
    private long ssid;

    private String broadcastGiftUrl;
    private int bcLevel;
    /**
     * A mutable builder: getDefaultShowText hands out this same instance, so edits made by a
     * caller change the text this object holds and prints.
     */
    private SpannableStringBuilder defaultShowText;

    /**
     * The log tag is spelled BroadCast, unlike the class name, so log searches must use that
     * spelling; a log entry is written on every getter call, including reads of zero or null
     * values.
     */
    public int getBcLevel() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getBcLevel"});
        return bcLevel;
    }

    public String getBroadcastGiftUrl() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getBroadcastGiftUrl"});
        return broadcastGiftUrl;
    }

    public SpannableStringBuilder getDefaultShowText() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getDefaultShowText"});
        return defaultShowText;
    }


    public String getFromName() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getFromName"});
        return fromName;
    }

    public long getFromUid() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getFromUid"});
        return fromUid;
    }

    public int getGiftId() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getGiftId"});
        return giftId;
    }

    public int getNowCombo() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getNowCombo"});
        return nowCombo;
    }

    public int getNum() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getNum"});
        return num;
    }

    public int getShortChannel() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getShortChannel"});
        return shortChannel;
    }

    public long getSsid() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getSsid"});
        return ssid;
    }

    public String getToName() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getToName"});
        return toName;
    }

    public long getToUid() {
        LogInjectManager.info("Inject_GiftAllServiceBroadCast", new Object[]{"getToUid"});
        return toUid;
    }


    /**
     * giftId is printed under the key type, null strings appear as null, and defaultShowText adds
     * only its characters, since its toString drops spans.
     */
    @Override
    public String toString() {
        return "GiftAllServiceBroadCast(" +
                "fromUid=" + fromUid +
                ", toUid=" + toUid +
                ", fromName=" + fromName +
                ", toName=" + toName +
                ", num=" + num +
                ", nowCombo=" + nowCombo +
                ", type=" + giftId +
                ", giftLevel=" + giftLevel +
                ", shortChannel=" + shortChannel +
                ", ssid=" + ssid +
                ", broadcastGiftUrl=" + broadcastGiftUrl +
                ", bcLevel=" + bcLevel +
                ", defaultShowText=" + defaultShowText +
             ")";
    }
}
