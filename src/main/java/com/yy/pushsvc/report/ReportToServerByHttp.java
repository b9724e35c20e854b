/*
 * Posts the info map as a single JSON object. Only HTTP 200 counts as success; any other status,
 * including other 2xx codes, returns false and is only logged.
 */
package com.yy.pushsvc.report;

import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.Map;

/** Sends a push-service failure report as JSON to the push server (see PushHttpUtil). */
public class ReportToServerByHttp {

    static final String REPORT_URL = "https://push-api.example/push/api/reportInfo";

    public static boolean report(Map<String, String> info) {
        PushHttpUtil.PushHttpResp resp = PushHttpUtil.postModle(REPORT_URL, new JSONObject(info).toString(), false);
        PushLog.inst().log("ReportToServerByHttp.report status=" + resp.statusCode + " " + resp.reason);
        return resp.statusCode == HttpURLConnection.HTTP_OK;
    }
}
