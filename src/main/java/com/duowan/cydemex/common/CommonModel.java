/*
 * Gathers app-wide helpers on top of VLModel: shared-preference access, version and date strings,
 * a once-per-day jump to a daily-login web page, a one-time channel check, picture uploads guarded
 * by a timeout, user reports and process exit. Uploads run on YYTaskExecutor worker threads and
 * hand results back through the main handler. A delayed timeout Runnable on the main thread is
 * removed by whichever upload finishes first. Reports build a parameter map, turn it into a signed
 * form with getReportObjectFormBody, post it with OkHttpUtil and map the reply onto a
 * NetworkVLResHandler in doCallback. Flags in the common preferences file keep the per-user daily
 * state and the channel check across launches.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.cydemex.MarketManager;
import com.duowan.cydemex.common.event.OnKeyDown_ExitProcessEvent;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.main.data.Data;
import com.duowan.cydemex.main.data.Result;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.push.MsgPushUtils;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.YYFileUtils;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.ImageUpload;
import com.yy.mobile.RxBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonModel extends VLModel {

    /**
     * Milliseconds (30 s) before uploadPicture and uploadPictureWithoutRename call onTimeOut,
     * unless a finished upload has already removed the timeout Runnable.
     */
    private static final long UPLOAD_TIME_OUT = 30 * 1000;


    /**
     * 默认男头像(离线)
     */
    public static final String DEFAULT_MALE_PORTRAIT_OFFLINE = "http://assets-two.example/avatar1.png";
    /**
     * 默认女头像(离线)
     */
    public static final String DEFAULT_FEMALE_PORTRAIT_OFFLINE = "http://assets-two.example/avatar0.png";

    /**
     * 默认男头像
     */
    public static final String DEFAULT_MALE_PORTRAIT = "http://assets-one.example/default_avatar1.png";
    /**
     * 默认女头像
     */
    public static final String DEFAULT_FEMALE_PORTRAIT = "http://assets-one.example/default_avatar0.png";

    private static final String RSS_NOTICE = "RssNotice";
    private static final String AD_SHOW_LASTDATA = "AdShowLastDate";
    /**
     * Prefix of the per-user key in the common preferences that stores when checkKeepLogin last
     * opened the daily page; "_" and the uid are appended to it.
     */
    private static final String CHECK_KEEP_LOGIN = "keep_login";
    /**
     * Name of the private preferences file returned by getCommonPref; it also holds the
     * isOpenGuildAppChannel flag.
     */
    private static final String COMMON_PREF = "commonPref";

    /**
     * The microphone tip uses its own preferences file and key: needShowMicTip reads them and
     * disableMicTip writes them.
     */
    private static final String MIC_TIP_PREF = "micTipPref";
    private static final String MIC_TIP_VALUE = "micTipValue";

    private static final String TAG = "CommonModel";

    /**
     * 注销账号的网址
     */
    public static final String KCancellationAccount = "https://login.example/lgn/jump/authentication.do";

    public static final String KRegisterLink = "https://register.example/reg/wap/reg4Wap.do?appid=YOUR_PASSPORT_APP_ID&mode=wap&action=5";

    public static final String KForgetPassLink = "https://security.example/p/pwd/fgt/m/index.do?appid=YOUR_PASSPORT_APP_ID";

    /**
     * Opened through the application, so callers need no Context of their own.
     */
    public static SharedPreferences getCommonPref() {
        return getApplication().getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Returns versionCode as decimal text; for example, versionCode 42 gives "42". If the package
     * lookup fails, the error is logged and "" is returned.
     */
    public static String getAppCode(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = String.format("%s", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, "exp 2: %s", e.getMessage());
        }
        return version;
    }

    public static String getDateStr(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Every %1$ conversion reuses the one calendar argument. The output is year, month and day
        // with the literal separators, then the weekday name, the 24-hour time and the am/pm
        // marker, all in Locale.CHINA.
        return new Formatter(Locale.CHINA).format("%1$tY年%1$tm月%1$td日%1$tA，%1$tT %1$tp", cal).toString();
    }

    /**
     * Opens the daily-login web page at most once per calendar day for each uid; nothing happens
     * unless both login checks are true.
     */
    public static void checkKeepLogin() {

        if (LoginApi.INSTANCE.isUserLogin()  && LoginApi.INSTANCE.isLoggedIn()) {
            try {
                SharedPreferences preferences = getCommonPref();
                SimpleDateFormat DateEnvt = new SimpleDateFormat("yyyy-MM-dd");

                // 判断今天是否已经跳转过
                String userInfotime = CHECK_KEEP_LOGIN + "_" + LoginApi.INSTANCE.getUid();
                // A uid with no stored time reads 0, the epoch, whose day is always before today,
                // so the first call for a user opens the page.
                long uploadTime = preferences.getLong(userInfotime, 0);
                long curTime = System.currentTimeMillis();

                // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the
                // comparison below is by calendar day in the default time zone. A stored time late
                // yesterday and a current time just after midnight fall on different days and
                // trigger the jump; two times on the same day do not.
                String baseTimeStr = DateEnvt.format(uploadTime);
                Date date1 = DateEnvt.parse(baseTimeStr);

                String curTimeStr = DateEnvt.format(curTime);
                Date date2 = DateEnvt.parse(curTimeStr);
                if (date1.before(date2)) {
                    // The current time is saved before navigating, so a second call on the same
                    // day finds today's date and does not jump again.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong(userInfotime, curTime);
                    editor.apply();
                    //跳转到保活网页
                    WebFactory.navigateDailyLogin(false);
                }
            } catch (ParseException e) {
                MLog.error(CommonModel.class.getName(), "checkKeepLogin with parseException: " + e.getMessage());
            }
        }

    }

    /**
     * Checks whether this build's market channel appears in the server's channel list. On a match,
     * it passes jumpUrl to the handler as param[0] and calls handlerSuccess.
     */
    public static void isGuildAppChannel(final VLResHandler handler) {
        SharedPreferences guildAppChanel = getCommonPref();
        // 已经开启过则不再请求
        if (guildAppChanel.getBoolean("isOpenGuildAppChannel", false)) {
            return;
        }


        String channelIdUrl = UrlProvider.getGuildAppChannelUrl();
        OkHttpUtil.getInstance().getAsync(channelIdUrl, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (handler != null)
                    handler.handlerError();
            }

            @Override
            public void onSucceeded(Call call, String response) {
                // With a null handler the reply is ignored and the flag is not stored, so a later
                // call will request again.
                if (handler == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("channels");
                    for (int i = 0; i < array.length(); i++) {
                        String channelId = array.getString(i);
                        // Only the first matching entry is used. The flag is saved before
                        // handlerSuccess so later launches skip the request. An empty or
                        // non-matching list ends in handlerError, and so does any JSON error.
                        if (channelId.equals(MarketManager.getMarketChannelId())) {
                            String jumpUrl = object.getString("jumpUrl");
                            handler.setParam(new Object[]{jumpUrl});
                            SharedPreferences.Editor editor = getCommonPref().edit();
                            editor.putBoolean("isOpenGuildAppChannel", true);
                            editor.apply();
                            handler.handlerSuccess();
                            return;
                        }
                    }
                    handler.handlerError();
                } catch (Exception e) {
                    MLog.error(TAG, "exp 3: %s", e.getMessage());
                    handler.handlerError();
                }

            }
        });
    }

    /**
     * Uploads through ImageUpload for the current uid and returns the "url" field of the JSON
     * reply. It returns "" when the reply cannot be parsed or lacks that field. uploadPicture
     * calls it from worker threads.
     */
    public String uploadAttachment(String filePath) {
        String result = ImageUpload.upload(LoginApi.INSTANCE.getUid(), filePath);
        try {
            JSONObject json = new JSONObject(result);
            return json.getString("url");
        } catch (Exception e) {
            MLog.error(TAG, "uploadAttachment, error:" + e.getMessage());
        }
        return "";
    }


    /**
     * Submits two uploads of the same file in parallel and schedules a timeout on the main thread.
     * Each upload reports to the listener on the main thread on its own, so the listener can get
     * one result per upload, plus onTimeOut if that fires before either finishes.
     */
    public void uploadPicture(final String filename, final UploadPictureListener uploadPictureListener) {
        // http upload timeout
        final Runnable timeout = new Runnable() {

            @Override
            public void run() {
                if (uploadPictureListener != null) {
                    uploadPictureListener.onTimeOut();
                }
            }
        };


        //同时提交两次上传，其中一次上传后重命名本地文件
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String imageUrl = uploadAttachment(filename);
                // Whichever upload finishes first removes the timeout; the later call finds
                // nothing to remove. If the timeout has already run, onTimeOut has been delivered
                // and the results below still follow.
                YYTaskExecutor.removeRunnableFromMainThread(timeout);

                //按图片地址得到的本地路径来重命名
                String fileLocalPathName = YYFileUtils.getYYImageFileLocalPath(imageUrl);

                // When no local path can be derived from the URL, the listener gets onFail and the
                // file stays where it is.
                if (TextUtils.isEmpty(fileLocalPathName)){
                    if (uploadPictureListener != null) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                uploadPictureListener.onFail();
                            }
                        });
                    }
                    MLog.error(CommonModel.this, "YYFileUtils.getYYImageFileLocalPath(imageUrl) is null or empty");
                } else {
                    File bhdFile = new File(fileLocalPathName);
                    File imgFile = new File(filename);
                    // Moves the uploaded file to the path derived from its URL. A failed rename is
                    // only logged, and the listener still gets the URL result.
                    boolean isBigRenameSuccess = imgFile.renameTo(bhdFile);
                    if (!isBigRenameSuccess) {
                        MLog.error(CommonModel.this, "rename image file error, %s,%s", filename, bhdFile.getAbsolutePath());
                    }
                    if (uploadPictureListener != null) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // imageUrl is empty when uploadAttachment could not read a URL
                                // from the reply, and that case reports onFail.
                                if (FP.empty(imageUrl)) {
                                    uploadPictureListener.onFail();
                                } else {
                                    uploadPictureListener.onSuccess(imageUrl);
                                }
                            }
                        });
                    }
                }
            }
        });


        // The second upload never renames anything; it only reports its URL result.
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String imageUrl = uploadAttachment(filename);
                YYTaskExecutor.removeRunnableFromMainThread(timeout);

                if (uploadPictureListener != null) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (FP.empty(imageUrl)) {
                                uploadPictureListener.onFail();
                            } else {
                                uploadPictureListener.onSuccess(imageUrl);
                            }
                        }
                    });
                }
            }
        });


        // The uploads remove this same Runnable object, so removal matches it by identity.
        YYTaskExecutor.postToMainThread(timeout, UPLOAD_TIME_OUT);
    }

    /**
     * 上传图片但不重命名本地文件；超时后回调 onTimeOut
     */
    public void uploadPictureWithoutRename(final String filename, final UploadPictureListener uploadPictureListener) {
        // http upload timeout
        final Runnable timeout = new Runnable() {

            @Override
            public void run() {
                if (uploadPictureListener != null) {
                    uploadPictureListener.onTimeOut();
                }
            }
        };

        // The helper receives the timeout Runnable along with the listener. The timeout itself is
        // scheduled on the next line, after the helper call returns.
        CommonModelUploadsKt.uploadKeepingTheFile(this, filename, timeout, uploadPictureListener);
        YYTaskExecutor.postToMainThread(timeout, UPLOAD_TIME_OUT);
    }

    /**
     * uploadPicture posts these callbacks on the main thread, and onSuccess receives the uploaded
     * image URL.
     */
    public interface UploadPictureListener {

        void onTimeOut();

        void onFail();

        void onSuccess(String insteadMediaFileName);
    }

    /**
     * The order is: clear push messages, leave the current channel through GameLogic, then
     * broadcast OnKeyDown_ExitProcessEvent on RxBus.
     */
    public void exitProcess() {
        MsgPushUtils.clear();
        quitChannel();
        RxBus.getDefault().post(new OnKeyDown_ExitProcessEvent());
    }

    /**
     * Defaults to true, so the tip shows until disableMicTip has stored false.
     */
    public boolean needShowMicTip(Context context) {
        return context.getSharedPreferences(MIC_TIP_PREF, Context.MODE_PRIVATE).getBoolean(MIC_TIP_VALUE, true);
    }

    public void disableMicTip(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MIC_TIP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MIC_TIP_VALUE, false);
        // commit writes to disk before returning, unlike the apply calls used elsewhere in this
        // class.
        editor.commit();
    }

    /**
     * These values are sent as the "type" form field of a report; reportUserFromChannel always
     * sends REPORT_TYPE_CHANNEL.
     */
    public static final int REPORT_TYPE_IM = 1;                 // 私聊
    public static final int REPORT_TYPE_PERSON = 2;             // 个人信息
    public static final int REPORT_TYPE_ROOM = 3;               // 房间消息
    public static final int REPORT_TYPE_MMD = 4;
    public static final int REPORT_TYPE_CHANNEL = 5;           // 频道

    /**
     * Builds a form with a fixed appId, a "sign" field and each map entry whose key and value are
     * both non-blank. With needWebTokenSign, the sign value is the login web token, falling back
     * to the literal "sign" when the token is null; it is URL-encoded before being added. Returns
     * null only if UTF-8 encoding throws, and callers then return without calling their handler.
     */
    private RequestBody getReportObjectFormBody(@NonNull boolean needWebTokenSign, @NonNull Map<String, String> paramsMap) {
        FormBody objectBody = null;
        String textSign = "sign";
        String webToken = textSign;
        if (needWebTokenSign == true) {
            webToken = LoginApi.INSTANCE.getWebToken();
            if (webToken == null) {
                webToken = textSign;
            }
        }
        try {
            webToken = URLEncoder.encode(webToken, "UTF-8");

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("appId", "YOUR_REPORT_APP_ID");
            builder.add(textSign, webToken);
            if (paramsMap != null && paramsMap.size() > 0) {
                Set<Map.Entry<String, String>> set = paramsMap.entrySet();
                if (set != null) {
                    for (Map.Entry<String, String> entry : set) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Blank entries are dropped, so a null content or picture never reaches
                        // the form, nor does reportUserFromChannel's empty "picture".
                        if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
                            builder.add(key, value);
                        }
                    }
                }
            }
            objectBody = builder.build();
        } catch (UnsupportedEncodingException e) {
            MLog.error(TAG, "getReportObjectFormBody exp: %s", e.getMessage());
        }
        return objectBody;
    }

    /**
     * Posts a report about reportUid with the caller's content, picture and type. The reply is
     * mapped onto the handler through doCallback.
     */
    public void reportUser(long reportUid, String content, String picture, int type, final NetworkVLResHandler handler) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("uid", String.valueOf(LoginApi.INSTANCE.getUid()));
        paramMap.put("reportUid", String.valueOf(reportUid));
        paramMap.put("content", content);
        paramMap.put("picture", picture);
        paramMap.put("type", String.valueOf(type));
        String url = getReportUserUrl();
        RequestBody requestBody = getReportObjectFormBody(true, paramMap);
        if (requestBody == null) {
            return;
        }
        // Callbacks run on the UI thread. Failure is logged and reported to the handler as an error.
        OkHttpUtil.getInstance().postAsync(url, requestBody, OkHttpUtil.PostThread.UI_THREAD, new ResponseCallBack<Result<Data>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "reportUser onFailure %s", e.toString());
                doCallback(handler, null);
            }

            @Override
            public void onSucceeded(Call call, Result<Data> result) {
                doCallback(handler, result);
            }
        });
    }

    /**
     * Sends the same report as reportUser, but with type REPORT_TYPE_CHANNEL, no picture, and the
     * channel ids sid and ssid added to the form.
     */
    public void reportUserFromChannel(long reportUid, long sid, long ssid, String content, final NetworkVLResHandler handler) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("uid", String.valueOf(LoginApi.INSTANCE.getUid()));
        paramMap.put("reportUid", String.valueOf(reportUid));
        paramMap.put("content", content);
        paramMap.put("picture", "");
        paramMap.put("type", String.valueOf(REPORT_TYPE_CHANNEL));
        paramMap.put("sid", String.valueOf(sid));
        paramMap.put("ssid", String.valueOf(ssid));
        String url = getReportUserUrl();
        RequestBody requestBody = getReportObjectFormBody(true, paramMap);
        if (requestBody == null) {
            return;
        }
        OkHttpUtil.getInstance().postAsync(url, requestBody, OkHttpUtil.PostThread.UI_THREAD, new ResponseCallBack<Result<Data>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "reportUserFromChannel onFailure %s", e.toString());
                // A failed call passes a null result, which doCallback turns into handlerError(-1,
                // "").
                doCallback(handler, null);
            }

            @Override
            public void onSucceeded(Call call, Result<Data> result) {
                doCallback(handler, result);
            }
        });

    }

    /**
     * Maps a reply onto the handler. Success sets the whole Result as param and calls
     * handlerSuccess. An unsuccessful reply with data passes its code and message to handlerError.
     * A null result or null data gives handlerError(-1, ""). A null handler makes this a no-op.
     */
    private <T extends com.duowan.cydemex.main.data.Data> void doCallback(NetworkVLResHandler handler, Result<T> result) {
        if (handler != null) {
            if (result != null && result.isSuccess()) {
                handler.setParam(result);
                handler.handlerSuccess();
            } else if (result != null && result.getData() != null) {
                handler.handlerError(result.getData().getCode(), result.getData().getMessage());
            } else {
                handler.handlerError(-1, "");
            }
        }
    }

    /**
     * Built on the FTS host with no extra query parameters; both report methods post to this URL.
     */
    private String getReportUserUrl() {
        UrlProvider.UrlParamMap urlParamMap = null;
        String url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/user/reportObject", urlParamMap);
        return url;
    }

    public String getAppId() {
        return "YOUR_APP_ID";
    }

    /**
     * Returns a single id made of the current time in milliseconds as text, so calls made in
     * different milliseconds get different values.
     */
    public String[] getJumpSessionIds() {
        return new String[] { System.currentTimeMillis() + "" };
    }

    public String[] getAppIds() {
        return new String[] { "YOUR_APP_ID" };
    }

    public static SharedPreferences getUserPreference() {

        // The file is named after the current uid in decimal, so each account keeps its own
        // settings.
        return getApplication().getSharedPreferences(Long.toString(LoginApi.INSTANCE.getUid()), Context.MODE_PRIVATE);


    }

    public Types.SPersonBaseInfo getBaseUserInfo(long uid) {
        // Reads the base profile for uid from UserInfoModelManager's cache, passing true as its
        // second argument.
        Types.SPersonBaseInfo info = UserInfoModelManager.getPersonBaseInfoFromCache(uid, true);
        return info;
    }

    public void quitChannel() {
            GameLogic.INSTANCE.quitChannel();
    }

    /** Whether the device has a usable network connection now. */
    public boolean hasNetwork() {
        return com.duowan.cydemex.util.NetworkUtils.isNetworkAvailable(getApplication());
    }
}
