/*
 * Builds one broadcast record from message body values. Most values are copied straight into
 * public fields, and ssid is derived from the extension map. It extends BroadcastEntity, so it
 * also carries the inherited time, end flag, queue type and labels, though toString reports only
 * time from those.
 */
package live.broadcast;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;

public class BCItem extends BroadcastEntity {
    public long fromUid;
    public String fromNick = "";
    public int type;
    public int num; //number
    public int comboNum; // combo number
    public int bcLevel; // bc_level
    public long topAsid; //topid
    public long sid;
    public long ssid;
    public int bcType; //bc_type
    public long toUid;
    public String toNick;
    public String desc;
    public SpannableStringBuilder commonText;
    public Map<String, String> extendInfo;
    public SpannableStringBuilder defaultShowText;

    /**
     * body_at_level lands in bcLevel and body_subtopid in sid. topAsid and commonText are never
     * assigned here, so they stay 0 and null until set elsewhere.
     */
    public BCItem(String body_fromNick, int body_type, int body_num, int body_combo_num, int body_at_level,
                  long body_subtopid, int body_bc_type, String body_to_nick, String body_desc,
                  long toUid, long fromUid, Map<String, String> body_extend_info, @Nullable SpannableStringBuilder defaultShowText) {
        // The empty-string default of fromNick is replaced by the argument, which may be null.
        this.fromNick = body_fromNick;
        this.type = body_type;
        this.num = body_num;
        this.comboNum = body_combo_num;
        this.bcLevel = body_at_level;
        this.sid = body_subtopid;
        this.bcType = body_bc_type;
        this.toNick = body_to_nick;
        this.desc = body_desc;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.extendInfo = body_extend_info;
        // ssid stays 0 unless the extension map holds a non-empty, all-digit subch value.
        this.ssid = 0L;
        if (body_extend_info != null && body_extend_info.containsKey("subch")) {
            String value = body_extend_info.get("subch");
            // For example, subch "4521" gives ssid 4521, while "45a1", an empty string or a null
            // mapping leaves 0. A digit string too long for a long still passes this check, and
            // parseLong then throws NumberFormatException out of the constructor.
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                ssid = Long.parseLong(value);
            }
        }
        this.defaultShowText = defaultShowText;
    }

    @Override
    public String toString() {
        return "BCItem{" +
                "mFromUid=" + fromUid +
                ", mToUid=" + toUid +
                ", fromNick='" + fromNick + '\'' +
                ", type=" + type +
                ", time='" + time +
                ", num=" + num +
                ", comboNum=" + comboNum +
                ", bcLevel=" + bcLevel +
                ", topAsid=" + topAsid +
                ", sid=" + sid +
                ", ssid=" + ssid +
                ", bcType=" + bcType +
                ", toNick='" + toNick + '\'' +
                ", desc='" + desc + '\'' +
                ", commonText=" + commonText +
                ", extendInfo=" + extendInfo +
                ", defaultShowText = " + defaultShowText +
                '}';
    }
}
