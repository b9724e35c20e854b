/*
 * Sends diagnostic reports to one feedback endpoint by HTTP POST, each on a new thread so the
 * caller does not wait on the network. Report_new builds a msg={...} body by hand from device, SDK
 * and connection fields and posts it raw. jni_report, loginReport and loginReport_alluser build a
 * JSONObject instead and return early unless UdbConfig enables reporting. They send through
 * httpproxy as a form-encoded msg field. Responses are at most logged, and send errors are logged
 * or ignored, so no report is retried.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DataReport {
    private final static String TAG = "DataReport";

    /**
     * 数据上报接口
     * 
     * @param uri
     *            连接uri
     * @param linkid
     *            连接id
     * @param sendTime
     *            发送时间
     * @param revTime
     *            接收时间
     * @param uid
     *            UID
     * @param passport
     *            通行证
     * @param staticType
     *            "0","0"：登录成功，"1"：登录失败，"2"，收发包成功，"3"：收发包失败
     * @param dType
     *            对应如下 1 域名解析失败 2 IP权威检查失败
     *            3 联网失败 4 发送数据失败 5 若包头解析错误 6 接收数据错误 7 DoExchange返回失败 8 PRE返回错误码
     *            9 URI返回错误码
     * @param resCode
     *            对应server返回的code
     * @param reason
     *            错误原因
     * @param serverIp
     *            IP解析成功后的服务器IP
     */
    public static void Report_new(String uri, long linkid, long sendTime,
            long revTime, String uid, String passport, String staticType,
            String dType, String resCode, String reason, String serverIp) {

        // The payload is the literal prefix msg= followed by a JSON-shaped object, with every
        // value appended as-is and without escaping.
        final StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append("msg={");
        contentBuilder.append("\"platform\":\"").append("Android").append("\",");
        contentBuilder.append("\"deviceid\":\"").append(CommonUtils.getImei()).append("\",");
        contentBuilder.append("\"model\":\"").append(CommonUtils.getDeviceModel()).append("\",");
        contentBuilder.append("\"screen\":\"")
                .append(CommonUtils.getScreenSize(OpenUdbSdk.INSTANCE.getContext())).append("\",");
        contentBuilder.append("\"board\":\"").append(CommonUtils.getDeviceBoard()).append("\",");
        contentBuilder.append("\"cpuabi\":\"").append(CommonUtils.getDeviceCPUABI()).append("\",");
        contentBuilder.append("\"kernel\":\"").append(CommonUtils.getKernelVersion()).append("\",");
        contentBuilder.append("\"osversion\":\"").append(CommonUtils.getOSVersion()).append("\",");
        contentBuilder.append("\"sdkversion\":\"").append(UdbConfig.INSTANCE.getVerStr()).append("\",");
        contentBuilder.append("\"appversion\":\"").append(CommonUtils.getVersionName()).append("\",");
        contentBuilder.append("\"appid\":\"").append(UdbConfig.INSTANCE.getAppId()).append("\",");
        contentBuilder.append("\"uri\":\"").append(uri).append("\",");
        contentBuilder.append("\"cli_ver\":\"").append(UdbConfig.INSTANCE.getVerStr()).append("\",");
        contentBuilder.append("\"udb_ver\":\"").append(UdbConfig.INSTANCE.getVerUDB()).append("\",");
        contentBuilder.append("\"linkid\":\"").append(linkid).append("\",");
        contentBuilder.append("\"sendtime\":\"").append(sendTime).append("\",");
        contentBuilder.append("\"revtime\":\"").append(revTime).append("\",");
        contentBuilder.append("\"uid\":\"").append(uid).append("\",");
        contentBuilder.append("\"passport\":\"");
        // A null or empty passport falls back to the SDK's current user.
        if (passport != null && passport.length() != 0)
            contentBuilder.append(passport);
        else
            contentBuilder.append(OpenUdbSdk.INSTANCE.curruser);
        contentBuilder.append("\",");
        // logintype is fixed at -1 for every report sent by this method.
        contentBuilder.append("\"logintype\":\"").append(-1).append("\",");
        contentBuilder.append("\"statictype\":\"").append(staticType).append("\",");
        contentBuilder.append("\"dtype\":\"").append(dType).append("\",");
        // When resCode is "-1", a reason of the form code##text is split into its two parts; for
        // example, "404##not found" gives rescode 404 and reason "not found". Text after a second
        // ## is dropped. "abc##" splits into a single part, so it stays unchanged. "##x" gives an
        // empty rescode.
        if ("-1".equals(resCode)) {
            if (reason != null && reason.indexOf("##") > -1) {
                String[] strings = reason.split("##");
                if (strings.length > 1) {
                    resCode = strings[0];
                    reason = strings[1];
                }
            }
        }
        contentBuilder.append("\"rescode\":\"").append(resCode).append("\",");
        contentBuilder.append("\"reason\":\"").append(reason).append("\",");
        contentBuilder.append("\"clientip\":\"").append(CommonUtils.getLocalIpAddress()).append("\",");
        contentBuilder.append("\"serverip\":\"").append(serverIp).append("\",");
        contentBuilder.append("\"networktype\":\"")
                .append(CommonUtils.getNetworkType()).append("\"");
        contentBuilder.append("}");
        System.out.println("send 2 report..." + contentBuilder.toString());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The body is posted as raw bytes in the default charset rather than form-encoded,
                // so the server receives the msg= prefix as literal body text.
                HttpPost httppost = new HttpPost(REPORT_URL);
                httppost.setEntity(new ByteArrayEntity(contentBuilder.toString()
                        .getBytes()));
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse response;
                try {
                    response = httpClient.execute(httppost);
                    int status = response.getStatusLine().getStatusCode();
                    // Only the status code is logged; the response body is never read.
                    LogUtil.i(TAG, "DataReport response: %d ", status);
                } catch (ClientProtocolException e) {
                    LogUtil.e(TAG, "DataReport ClientProtocolException ");
                } catch (IOException e) {
                    LogUtil.e(TAG, "DataReport IOException ");
                }
            }
        });

        thread.start();
    }

    /**
     * The single endpoint shared by Report_new and httpproxy.
     */
    private static final String REPORT_URL = "http://feedback.example/err_feedback.php";

    /**
     * Packs the key-exchange values into JSON, hex-encoding each byte array with
     * CommonUtils.bytes2HexString, and tags the report with env_info ms1_creat_report.
     */
    static public void jni_report(int user_size, int ms0_size, String app_id,
            String target_appid, long yyId, byte[] sessionKey,
            byte[] sessionKey2, byte[] s1, byte[] ms0, int versionId,
            byte[] seed, int status, String c_nonce, byte[] ms1) {

        // Nothing is built or sent unless UdbConfig enables reporting. Report_new has no such
        // check.
        if (!UdbConfig.INSTANCE.isReport()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "Android");
            jsonObject.put("osversion", CommonUtils.getImei());
            jsonObject.put("osversion", CommonUtils.getOSVersion());
            jsonObject.put("sdkversion", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("appversion", CommonUtils.getVersionName());
            jsonObject.put("cli_ver", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("udb_ver", UdbConfig.INSTANCE.getVerUDB());
            jsonObject.put("clientip", CommonUtils.getLocalIpAddress());
            jsonObject.put("networktype", CommonUtils.getNetworkType());
            jsonObject.put("env_info", "ms1_creat_report");

            jsonObject.put("appid", app_id);
            jsonObject.put("targetappid", target_appid);
            jsonObject.put("yyuid", yyId);
            jsonObject.put("sessionkey",
                    CommonUtils.bytes2HexString(sessionKey));
            jsonObject.put("seeiionkey2",
                    CommonUtils.bytes2HexString(sessionKey2));
            jsonObject.put("s1", CommonUtils.bytes2HexString(s1));
            jsonObject.put("usersize", user_size);
            jsonObject.put("ms0size", ms0_size);
            jsonObject.put("ms0", CommonUtils.bytes2HexString(ms0));
            jsonObject.put("ms1", CommonUtils.bytes2HexString(ms1));

            jsonObject.put("ver", versionId);
            jsonObject.put("seed", CommonUtils.bytes2HexString(seed));
            jsonObject.put("status", status);
            jsonObject.put("c_nonce", c_nonce);

            httpproxy(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds caller-supplied env_info, identity fields, hex-encoded ms0, status, and the raw request
     * and response strings to the common device and SDK fields.
     */
    static public void loginReport(String env_info, String passport,
            String yyid, byte[] ms0, String status, String request,
            String response) {

        if (!UdbConfig.INSTANCE.isReport()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "Android");
            jsonObject.put("osversion", CommonUtils.getImei());
            jsonObject.put("osversion", CommonUtils.getOSVersion());
            jsonObject.put("sdkversion", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("appversion", CommonUtils.getVersionName());
            jsonObject.put("cli_ver", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("udb_ver", UdbConfig.INSTANCE.getVerUDB());
            jsonObject.put("clientip", CommonUtils.getLocalIpAddress());
            jsonObject.put("networktype", CommonUtils.getNetworkType());
            jsonObject.put("env_info", env_info);

            jsonObject.put("yyuid", yyid);
            jsonObject.put("passport", passport);
            jsonObject.put("ms0", CommonUtils.bytes2HexString(ms0));
            jsonObject.put("status", status);
            jsonObject.put("response", response);
            jsonObject.put("request", request);

            httpproxy(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void loginReport_alluser(List<AccountData> userlist) {

        if (!UdbConfig.INSTANCE.isReport()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "Android");
            jsonObject.put("osversion", CommonUtils.getImei());
            jsonObject.put("osversion", CommonUtils.getOSVersion());
            jsonObject.put("sdkversion", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("appversion", CommonUtils.getVersionName());
            jsonObject.put("cli_ver", UdbConfig.INSTANCE.getVerStr());
            jsonObject.put("udb_ver", UdbConfig.INSTANCE.getVerUDB());
            jsonObject.put("clientip", CommonUtils.getLocalIpAddress());
            jsonObject.put("networktype", CommonUtils.getNetworkType());
            jsonObject.put("env_info", "userlist");
            // Each account gets its own key (yyuid0, yyuid1 and so on) holding its text form. An
            // empty list sends only the common fields.
            int i = 0;
            for (AccountData data : userlist) {
                jsonObject.put("yyuid" + i++, data.toString());
            }

            httpproxy(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends msg as the only form field, named msg, URL-encoded as UTF-8, from a new thread. Any
     * exception, including an encoding failure, is swallowed, and the response is discarded.
     */
    private static void httpproxy(final String msg) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A new client is created for every report, so no connection is reused between
                // calls.
                HttpClient client = new DefaultHttpClient();
                List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
                paramsList.add(new BasicNameValuePair("msg", msg));

                try {
                    HttpPost post = new HttpPost(REPORT_URL);
                    post.setEntity(new UrlEncodedFormEntity(paramsList, "utf-8"));
                    client.execute(post);

                } catch (Exception e) {
                }

            }
        });

        thread.start();
    }

}
