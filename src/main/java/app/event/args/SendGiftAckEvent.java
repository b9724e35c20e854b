/*
 * Carries the ack of a gift send, with its result, uid, ids and a JSON extra. It extracts a risk
 * record id from that extra.
 */
package app.event.args;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.List;

import org.json.JSONObject;

public class SendGiftAckEvent {
    public final int result;
    public final long uid;
    public String sessionId;
    public String extraJson;
    public String orderId;
    public List uidList;

    /**
     * A public instance field rather than a constant, used as the log tag.
     */
    public String TAG = "IYYLoveCallback_onSendGiftAck_EventArgs";

    public SendGiftAckEvent(int result, long uid, String sessionId, String extraJson, String orderId, List<Long> uidList) {
        this.result = result;
        this.uid = uid;
        this.sessionId = sessionId;
        this.extraJson = extraJson;
        this.orderId = orderId;
        this.uidList = uidList;
    }

    /**
     * Parses extraJson, reads its riskData string, parses that string as JSON and returns
     * record_id. For example, riskData holding the text {"record_id":42} yields 42.
     */
    public long getExpandRiskId() {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGiftAck_EventArgs", new Object[]{"getExpandRiskId"});
        try {
            Long id = null;
            JSONObject extraJsonObject = extraJson != null ? new JSONObject(extraJson) : null;
            String riskJsonStr = extraJsonObject != null ? extraJsonObject.optString("riskData") : null;
            JSONObject riskJsonObject = riskJsonStr != null ? new JSONObject(riskJsonStr) : null;
            if (riskJsonObject != null) {
                // A riskData object without record_id gives 0 through the optLong default.
                id = riskJsonObject.optLong("record_id", 0);
            }
            Logger.i(TAG, "[getExpandRiskId]" + id);
            // A null extraJson leaves id null, so 0 is returned.
            return id != null ? id : 0L;
        } catch (Exception e) {
            // Any JSON failure ends here with 0, such as riskData that is not valid JSON text.
            Logger.e(TAG, "[getExpandRiskId]", e, new Object[0]);
            return 0L;
        }
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onSendGiftAck_EventArgs{" +
                "result=" + result +
                '}';
    }
}
