/*
 * Serialises a report of client facts: app id, version and token, followed by the number of
 * key/value pairs and then each pair in turn.
 */
package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.Map;
import java.util.TreeMap;

/** Report of client facts to the push server, message type 0x19. */
public class PushReqReportInfo extends Marshallable {
    public int mAppID;
    public int mVersion;
    public byte[] mToken;
    /**
     * Because a TreeMap keeps its keys sorted, the pairs are written in key order, and the same
     * facts always marshal to the same bytes.
     */
    public Map<String, String> mReportInfos = new TreeMap<>();

    public PushReqReportInfo() {
        setType(0x19);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushInt(mVersion);
        pushBytes(mToken);
        pushInt(mReportInfos.size());
        for (Map.Entry<String, String> e : mReportInfos.entrySet()) {
            pushString16(e.getKey());
            pushString16(e.getValue());
        }
        return super.marshall();
    }
}
