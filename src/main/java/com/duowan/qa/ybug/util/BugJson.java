/*
 * Builds the JSON body for creating an issue and the Basic authorization header for sending it.
 * Per-report values come from the instance setters, while the project key and version come from
 * static setters shared by all instances. getActualJsonMap first fills the nested maps, then wraps
 * them with device make, model and Android release under a "fields" key. A field config JSON held
 * in GlobalVar is merged on top, so its keys replace the defaults.
 */
package com.duowan.qa.ybug.util;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BugJson {

    private static final String TAG = "BugJson";
    private final String mReporter = "YOUR_USERNAME";
    private final String mAuthKey = "YOUR_AUTH_KEY";
    private final String mProjectId = "12900";
    /**
     * Static, so values set once apply to every report built afterwards.
     */
    private static String sInnerVersion;
    private static String sVersion;
    private static String sProjectKey;
    private static String sDeviceInfo;

    private String mSummary;
    private String mDes;
    private String mReporterMe;
    private String mAssignee;
    private String mPriority;


    public BugJson() {

    }
    /**
     * Kept on the instance, so a second call rewrites the same keys rather than starting from an
     * empty map.
     */
    Map<Object, Object> mProjectMap = new HashMap<>();
    Map<String, String> projectIdMap = new HashMap<>();
    Map<String, String> issueIdMap = new HashMap<>();
    Map<String, String> priorityIdMap = new HashMap<>();
    Map<String, String> reporterMap = new HashMap<>();
    Map<String, String> assigneeMap = new HashMap<>();
    /**
     * A one-element array, so Gson writes components as a JSON list holding one object.
     */
    Map<String, String>[] moduleMap = new HashMap[1];
    Map<String, String> discoverVersion = new HashMap<>();
    Map<String, String> resolveVersion = new HashMap<>();
    Map<String, String> bugType = new HashMap<>();
    Map<String, String> reappearMap = new HashMap<>();
    Map<String, String> bugSource = new HashMap<>();

    public String getActualJsonMap() {
        // Order matters: getJsonMap only links in the nested maps, which initActualData must have
        // filled first.
        initActualData();
        return getJsonMap();
    }

    private void initActualData() {
        projectIdMap.put("key", sProjectKey);
        issueIdMap.put("id", "1");
        priorityIdMap.put("id", mPriority);
        reporterMap.put("name", mReporterMe);
        moduleMap[0] = new HashMap();
        moduleMap[0].put("name", "手机上报");
        discoverVersion.put("name", sVersion);
        resolveVersion.put("name", sVersion);
        bugType.put("value", "功能缺陷");
        reappearMap.put("value", "待验证");
        bugSource.put("value", "内测");

        mProjectMap.put("summary", mSummary);
    }

    private String getJsonMap() {
        mProjectMap.put("project", projectIdMap);
        mProjectMap.put("issuetype", issueIdMap);
        mProjectMap.put("priority", priorityIdMap);
        mProjectMap.put("description", mDes);
        mProjectMap.put("reporter", reporterMap);
        mProjectMap.put("components", moduleMap);
        mProjectMap.put("customfield_10100", "");
        mProjectMap.put("customfield_10104", Build.MANUFACTURER + " " + Build.MODEL);
        mProjectMap.put("customfield_10107", "Android " + Build.VERSION.RELEASE);
        /*
         * 根据字段配置 json，放入要上报的数据
         * */
        if (GlobalVar.singleton().getFieldConfig() != "") {
            Gson gson = new Gson();
            Map<Object, Object> myMap = new HashMap<Object, Object>();
            // Gson parses the config into a map, with nested objects becoming maps too; each
            // top-level key overwrites any default put above, including the device fields.
            Map<Object, Object> setMap = gson.fromJson(GlobalVar.singleton().getFieldConfig(), myMap.getClass());
            Set<Object> set = setMap.keySet();
            for (Object key : set) {
                mProjectMap.put(key, setMap.get(key));
            }
        }
        Map<String, Map<Object, Object>> objMap = new HashMap<>();
        // The body ends up shaped as {"fields": {...}}.
        objMap.put("fields", mProjectMap);
        Log.i(TAG, "[getJsonMap] objMap" + new Gson().toJson(objMap));
        return new Gson().toJson(objMap);
    }

    /*
    * 获取身份认证 key
    * */
    public String getAuthString() {
        // Basic scheme: the word Basic followed by the Base64 of "user:key".
        String str = mReporter + ":" + mAuthKey;
        try {
            return "Basic " + encode(str.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only if encode throws; UTF-8 is a charset every Java platform must support.
        return "";
    }

    private String encode(byte[] in) throws UnsupportedEncodingException {
        // Base64.DEFAULT ends its output with a newline; turning newlines into spaces and then
        // trimming removes it.
        String strEncoded = new String(Base64.encode(in, Base64.DEFAULT), "UTF-8");
        strEncoded = strEncoded.replace('\n', ' ');
        strEncoded = strEncoded.trim();
        return strEncoded;
    }


    public static String getsDeviceInfo() {
        return sDeviceInfo;
    }

    public static void setsDeviceInfo(String sDeviceInfo) {
        BugJson.sDeviceInfo = sDeviceInfo;
    }

    public static String getsInnerVersion() {
        return sInnerVersion;
    }

    public static void setsInnerVersion(String sInnerVersion) {
        BugJson.sInnerVersion = sInnerVersion;
    }

    public static String getsVersion() {
        return sVersion;
    }

    public static void setsVersion(String sVersion) {
        BugJson.sVersion = sVersion;
    }

    public static String getsProjectKey() {
        return sProjectKey;
    }

    public static void setsProjectKey(String sProjectKey) {
        BugJson.sProjectKey = sProjectKey;
    }

    public String getmSummary() {
        return mSummary;
    }

    public void setmSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public String getmDes() {
        return mDes;
    }

    public void setmDes(String mDes) {
        this.mDes = mDes;
    }

    public String getmReporterMe() {
        return mReporterMe;
    }

    public void setmReporterMe(String mReporterMe) {
        this.mReporterMe = mReporterMe;
    }

    public String getmAssignee() {
        return mAssignee;
    }

    public void setmAssignee(String mAssignee) {
        this.mAssignee = mAssignee;
    }

    public String getmPriority() {
        return mPriority;
    }

    public void setmPriority(String mPriority) {
        this.mPriority = mPriority;
    }

}
