/*
 * Maps numeric seal consume result codes to user-facing Chinese messages held in a read-only map.
 * getConsumeSealResultMessage logs its inputs and returns a server result other than "ok"
 * unchanged. When the result is null or "ok", it falls back to the message for the code.
 */
package app.seal;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class SealResultMessages {
    public static final SealResultMessages instance = new SealResultMessages();
    /**
     * Keys are boxed Integers, and an int code autoboxes on lookup, so messages.get(code) matches.
     * Codes 1, 2 and 8 share one text, as do 102 and 103.
     */
    private static final Map messages = MapsKt.mapOf(new Pair[]{
            TuplesKt.to(Integer.valueOf(1), "请稍后重试"),
            TuplesKt.to(Integer.valueOf(2), "请稍后重试"),
            TuplesKt.to(Integer.valueOf(8), "请稍后重试"),
            TuplesKt.to(Integer.valueOf(102), "当前余额不足，请进行充值"),
            TuplesKt.to(Integer.valueOf(103), "当前余额不足，请进行充值"),
            TuplesKt.to(Integer.valueOf(104), "支付失败"),
            TuplesKt.to(Integer.valueOf(105), "支付出错"),
            TuplesKt.to(Integer.valueOf(106), "需要二次确认"),
            TuplesKt.to(Integer.valueOf(107), "无法使用该盖章"),
            TuplesKt.to(Integer.valueOf(108), "超过每日赠送普通章数"),
            TuplesKt.to(Integer.valueOf(109), "超过每日赠送特效章数"),
            TuplesKt.to(Integer.valueOf(110), "操作太频繁，请稍后重试"),
            TuplesKt.to(Integer.valueOf(111), "该盖章下线"),
            TuplesKt.to(Integer.valueOf(112), "活动已结束"),
            TuplesKt.to(Integer.valueOf(113), "超过今日活动章盖章个数"),
            TuplesKt.to(Integer.valueOf(114), "订单号重复"),
            TuplesKt.to(Integer.valueOf(115), "需要弹出验证"),
            TuplesKt.to(Integer.valueOf(116), "超出今日限额"),
            TuplesKt.to(Integer.valueOf(117), "大额充值未实名限制消费"),
            TuplesKt.to(Integer.valueOf(118), "赠送盖章失败")
    });

    private SealResultMessages() {
    }

    public static final String getConsumeSealResultMessage(int code, String result) {
        LogInjectManager.info("Inject_SealProtoType", new Object[]{"getConsumeSealResultMessage", Integer.valueOf(code), result});
        String rs = result;
        if (result != null) {
            // an "ok" result is replaced by the message known for the code
            if (StringsKt.equals(rs, "ok", true)) {
                rs = (String) messages.get(code);
            }
            // Example: code 104 with "ok" gives the 104 message. Code 999 with "ok" gives null
            // here and null again from the lookup below.
            if (rs != null) {
                return rs;
            }
        }

        // Reached only when result is null or an "ok" maps to nothing; an unknown code returns
        // null.
        return (String) messages.get(code);
    }
}
