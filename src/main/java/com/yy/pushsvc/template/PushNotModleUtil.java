/*
 * Fetches notification template definitions for this app from a template service and caches each
 * template's JSON in a private SharedPreferences file keyed by template id. A lazily created
 * singleton chooses the test or release endpoint from the test flag when it is constructed.
 * asyncInitModleJson prefetches on the push thread pool and stores inline content only for ids not
 * yet cached. getSyncModleJson fetches on the calling thread for one id and falls back to the
 * template's url when inline content is empty. getFromData only reads the cache. Fetch failures
 * are logged and end as a null result or as text in uploadFailReason.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class PushNotModleUtil {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PushNotModleUtil instance;
    private String releaseModleUrl = "https://push-api.example/push/api/getAppTemplatesInfo";
    private String testModleUrl =
        "https://push-admin-test.example/api/app/getAppTemplatesInfo";
    private String mUrl;
    private String uploadFailReason;
    private Context context;

    private static final String TAG = "PushNotModleUtil";
    /**
     * Only the first caller's context is kept; later getInstance calls ignore their argument.
     */
    private PushNotModleUtil(Context context){
        setRequestUrl();
        this.context = context;
    }

    static PushNotModleUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PushNotModleUtil.class) {
                if (instance == null) {
                    instance = new PushNotModleUtil(context);
                }
            }
        }
        return instance;
    }

    private void setRequestUrl() {
        // Evaluated once in the constructor, so changing the test flag later does not switch the
        // endpoint.
        mUrl = CommonHelper.getTestFlag() ? this.testModleUrl : this.releaseModleUrl;
    }

    /**
     * Returns the template JSON for TemplateId and caches it, or returns null on any failure.
     * Failures are signalled internally with SyncModelException or JSON errors and caught at the
     * end. An empty TemplateId never matches an entry, so it always yields null.
     */
    public String getSyncModleJson(String TemplateId){
        SharedPreferences sharedPreferences = getSP();
        try {
            if (!NetUtil.isNetworkAvailable(context)) {
                throw new SyncModelException("network is disable");
            }
            JSONObject jsonObject = new JSONObject();
            // Test mode is inferred from the chosen endpoint and passed to the HTTP helper for
            // both the list request and the url download.
            boolean isTest = !mUrl.equals(releaseModleUrl);
            jsonObject.put("appId", AppPackageUtil.getPushEfoxAppId(context));
            PushLog.inst().log("PushNotModleUtilgetSyncModleJson, jsonData = " + jsonObject.toString() + ",mUrl = " + mUrl + ",isTest = " + isTest);
            PushHttpUtil.PushHttpResp mResult =
                PushHttpUtil.postModle(mUrl, jsonObject.toString(), isTest);
            int statusCode = mResult.statusCode;
            // A non-200 status, an empty body, or a non-zero code all become exceptions that the
            // catch turns into a null return.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                String failReason = "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;
                PushLog.inst().log("PushNotModleUtil.getSyncModleJson postfrom data error " + statusCode);
                throw new SyncModelException(failReason);
            }
            String reposeContent = mResult.result;
            PushLog.inst().log("PushNotModleUtil.getSyncModleJson, mResult.content = " + reposeContent);
            if (reposeContent == null || reposeContent.isEmpty()) {
                throw new SyncModelException("reposeContent is null or empty statusCode:" + statusCode);
            }
            JSONObject reposeJSON = new JSONObject(reposeContent);
            // getInt and getString throw when code or msg is missing; the same applies to data,
            // templates, templateId and url below, and each such throw also ends in null.
            int code = reposeJSON.getInt("code");
            String msg = reposeJSON.getString("msg");
            if (code == 0) {
                JSONObject data = reposeJSON.getJSONObject("data");
                if (data == null) {
                    throw new SyncModelException(TemplateId + "无法找到对应模板");
                }
                JSONArray temParr = data.getJSONArray("templates");
                if (temParr == null || temParr.length() <= 0) {
                    throw new SyncModelException(TemplateId + "无法找到对应模板");
                }
                // Entries are scanned in order. For the first entry whose id matches, non-empty
                // inline content is cached and returned. Otherwise its url is downloaded. If that
                // download is empty, the scan goes on to later entries with the same id. For
                // example, a match with empty content and an empty download falls through to the
                // throw after the loop.
                for (int i = 0; i < temParr.length(); i++) {
                    JSONObject mJSON = temParr.getJSONObject(i);
                    String templatedId = mJSON.getString("templateId");
                    if (!TextUtils.isEmpty(TemplateId) && !TextUtils.isEmpty(templatedId) &&
                            TemplateId.equals(templatedId)){
                        String templatedJson = null;
                        if (mJSON.has("content")){
                            templatedJson = mJSON.getString("content");
                        }
                        if (!TextUtils.isEmpty(templatedJson)){
                            // apply() writes in the background, and the value is returned without
                            // waiting. A matching id overwrites whatever was cached for it.
                            sharedPreferences.edit().putString(templatedId, templatedJson).apply();
                            return templatedJson;
                        }
                        String modelUrl = mJSON.getString("url");
                        PushHttpUtil.PushHttpResp result  = PushHttpUtil.getTemplateJson(modelUrl,isTest);
                        PushLog.inst().log("PushNotModleUtilgetSyncModleJson, modelUrl = " + modelUrl + ",isTest = " + isTest);
                        if (result != null && !TextUtils.isEmpty(result.result)) {
                            PushLog.inst().log("PushNotModleUtilgetSyncModleJson, modelUrl = " + modelUrl + ",isTest = " + isTest + "/resultData=" + result.result);
                            sharedPreferences.edit().putString(templatedId, result.result).apply();
                            return result.result;
                        }
                    }
                }
            } else {
                throw new SyncModelException(" statusCode:" + code + "and msg:" + msg);
            }
            // Reached when code is 0 but no entry matched or every match produced empty JSON.
            throw new SyncModelException(TemplateId + "无法找到对应模板");
        } catch (Throwable e){
            PushLog.inst().log("getSyncModleJson:" + Log.getStackTraceString(e));
            return null;
        }
    }

    public static class SyncModelException extends Exception{
        public SyncModelException(String message) {
            super(message);
        }
    }

    /**
     * The cache file is named after TAG and opened in private mode, and every method here shares
     * it.
     */
    private SharedPreferences getSP() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    void asyncInitModleJson() {
        PushThreadPool.getPool().execute(new ModleRunnable());
    }

    /**
     * Reads only the cache, without network access; returns null for ids that were never stored.
     */
    public String getFromData(String templateId){
        SharedPreferences mSharedPreferences = getSP();
        return mSharedPreferences.getString(templateId,null);
    }

    /**
     * Each asyncInitModleJson call submits a new instance, so reposeContent is never shared
     * between runs.
     */
    private class ModleRunnable implements Runnable {
        private String reposeContent;

        @Override
        public void run() {
            try {
                if (!NetUtil.isNetworkAvailable(context)) {
                    // uploadFailReason is shared by all runs and written from pool threads; only
                    // the last write survives.
                    uploadFailReason = "network is disable";
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appId", AppPackageUtil.getPushEfoxAppId(context));
                boolean isTest = !mUrl.equals(releaseModleUrl);
                PushLog.inst().log("PushNotModleUtilModleRunnable, jsonData = " + jsonObject.toString() + ",mUrl = " + mUrl + ",isTest = " + isTest);
                PushHttpUtil.PushHttpResp mResult =
                    PushHttpUtil.postModle(mUrl, jsonObject.toString(), isTest);
                int statusCode = mResult.statusCode;
                // Set before the status check, so after a successful request it still holds the
                // 200 status text unless a later step overwrites it.
                uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    PushLog.inst().log("PushNotModleUtil.ModleRunnable getAppTemplatesInfo  error " + statusCode);
                    return;
                }
                reposeContent = mResult.result;
                PushLog.inst().log("PushNotModleUtil.ModleRunnable, mResult.content = " + reposeContent);
                if (reposeContent == null || reposeContent.isEmpty()) {
                    uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
                    return;
                }
                JSONObject reposeJSON = new JSONObject(reposeContent);
                int code = reposeJSON.getInt("code");
                String msg = reposeJSON.getString("msg");
                if (code == 0) {
                    JSONObject data = reposeJSON.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    JSONArray temParr = data.getJSONArray("templates");
                    if (temParr == null || temParr.length() <= 0) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSP();
                    for (int i = 0; i < temParr.length(); i++) {
                        JSONObject mJSON = temParr.getJSONObject(i);
                        String templatedId = mJSON.getString("templateId");
                        // Ids that already have cached JSON are skipped, so the prefetch never
                        // replaces a stored template; only getSyncModleJson overwrites entries.
                        String templateJson = sharedPreferences.getString(templatedId,null);
                        if (TextUtils.isEmpty(templateJson)){
                            PushLog.inst().log("PushNotModleUtilModleRunnable, templateJson = " + templateJson);
                            // An absent content is skipped and the loop goes on with the remaining
                            // templates. Unlike the sync path there is no url fallback.
                            String templatedJson = mJSON.optString("content");
                            if (!TextUtils.isEmpty(templatedJson)){
                                sharedPreferences.edit().putString(templatedId, templatedJson).apply();
                            }
                        }
                    }
                } else {
                    uploadFailReason = " statusCode:" + code + "and msg:" + msg;
                }
            } catch (Exception e) {
                uploadFailReason = e.toString();
                e.printStackTrace();
                PushLog.inst().log("PushNotModleUtil.ModleRunnable, post failed " + e.toString());
            }
        }
    }

}
