/*
 * Holds the user's daily-login day count and sign-center status, each fetched asynchronously over
 * HTTP. getDailyLoginDaysFromServer strips a JSONP reply, parses it into dailyLoginDays, and posts
 * an event on success. getSignStatus parses JSON into mStatusBean, keeps the hint state and read
 * flag per uid in preferences, and posts a result event. instance() returns whichever TaskModel
 * last ran onCreate; the static field stays null before that.
 */
package com.duowan.cydemex.task;

import android.text.TextUtils;

import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.model.event.UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs;
import com.duowan.yylove.task.bean.SignCenterStatusBean;
import com.duowan.yylove.task.event.GetDailyLoginDays_OnDailyLoginDays_EventArgs;
import com.duowan.yylove.task.event.GetSignCenterStatus_OnResult_EventArgs;
import com.duowan.cydemex.util.PreferencesHelper;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;
import com.yy.udbauth.AuthSDK;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TaskModel extends VLModel {

    private static final String TAG = "TaskModel";

    private static TaskModel taskModel;

    /**
     * -1 means unknown; DateTaskActivity shows the "getting" text for it.
     */
    private int dailyLoginDays = -1;
    private Gson objectMapper;
    private SignCenterStatusBean mStatusBean;
    /**
     * Both preference keys get the current uid appended, so each account keeps its own read flag
     * and hint state.
     */
    private static String PREFERENCE_USER_READ_STATUS_KEY = "preference_key_read_status";
    private static String PREFERENCE_SIGN_STATUS_KEY = "preference_key_status";

    @Override
    protected void onCreate() {
        super.onCreate();
        NotificationCenter.INSTANCE.addObserver(this);
        taskModel = this;
    }

    public void getDailyLoginDaysFromServer() {
        // A logged-out user triggers no request, and dailyLoginDays keeps its current value.
        if (!LoginApi.INSTANCE.isUserLogin()) {
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("uid", String.valueOf(LoginApi.INSTANCE.getUid()));
        // The server wraps its reply in this callback name, and the parser below removes exactly
        // that prefix.
        request.put("callback", "helloworld");
        request.put("ticket", LoginApi.INSTANCE.getWebToken());
        String url = UrlProvider.generateUrl(HostEnum.FTS, "checkin/get_user_signin_days", request);

        MLog.debug(TAG, "getDailyLoginDaysFromServer");

        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String result) {
                MLog.debug(TAG, "getDailyLoginDaysFromServer result:" + result);

                DailyLoginDaysData data = null;
                try {
                    // One Gson is created on the first reply and reused after that.
                    if (objectMapper == null) {
                        objectMapper = new Gson();
                    }
                    // strip the JSONP wrapper "helloworld(...)"
                    String dataStr = result.substring("helloworld(".length(), result.length() - 1);
                    data = objectMapper.fromJson(dataStr, DailyLoginDaysData.class);
                } catch (Exception e) {
                    MLog.error(TAG, "exp 1: %s", e.getMessage());
                }

                // ret 0 is the only success case, and only success posts the event. A failed or
                // unparsable reply resets the count to -1 with no event; onFailure leaves the
                // count unchanged.
                if (data != null && data.getRet() == 0) {
                    dailyLoginDays = data.getDays();
                    RxBus.getDefault().post(new GetDailyLoginDays_OnDailyLoginDays_EventArgs());
                    MLog.error(TAG, "getDailyLoginDaysFromServer = " + data.getDays());
                } else {
                    dailyLoginDays = -1;
                    MLog.error(TAG, "getDailyLoginDaysFromServer = 0");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "getDailyLoginDaysFromServer throwable = " + e.toString());
            }
        });
    }

    public void setSignCenterIsRead(boolean isRead) {
        // After the flag is stored under the uid key, the update event tells listeners to read it
        // again.
        PreferencesHelper.put(getRelativeUidReadStatusKey(), isRead);
        RxBus.getDefault().post(new UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs());
    }

    public String getSignCenterUrl() {
        // Returns an empty string until a status reply has been parsed.
        if (mStatusBean != null) {
            return mStatusBean.getUrl();
        }
        return "";
    }

    public void getSignStatus() {
        if (!LoginApi.INSTANCE.isUserLogin()) {
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("ticket", AuthSDK.getWebToken());
        String url = UrlProvider.generateUrl(HostEnum.FTS, "esign/get_signing_qualifications", request);
        MLog.info(TAG, "getSignStatus call");

        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String result) {
                Gson gson = new Gson();
                try {
                    // If parsing throws, mStatusBean keeps its previous value, which may be null
                    // or the last good reply.
                    mStatusBean = gson.fromJson(result, SignCenterStatusBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    MLog.error(TAG, "onSucceeded call gson.fromJson(result, SignCenterStatusBean.class) JsonSyntaxException");
                }

                if (mStatusBean != null) {
                    MLog.info(TAG, "onSucceeded call with mStatusBean = %s", mStatusBean.toString());
                }
                // The user is qualified only when status is 0 and qualifications is 1. The saved
                // hint state defaults to -1, so the first stored state always counts as changed.
                // The old value is read before the new one is saved. For example, saved 2, new 3
                // and a non-empty hint mark the sign center unread, and the event carries true,
                // false and the hint.
                if (mStatusBean != null && mStatusBean.getStatus() == 0 && mStatusBean.getQualifications() == 1) {
                    int savedStatus = PreferencesHelper.get(getRelativeUidSignCenterStatusKey(), -1);
                    int newStatus = mStatusBean.getHintState();
                    PreferencesHelper.put(getRelativeUidSignCenterStatusKey(), newStatus);

                    if (newStatus != savedStatus && !TextUtils.isEmpty(mStatusBean.getHint())) {
                        setSignCenterIsRead(false);
                    }
                    RxBus.getDefault().post(new GetSignCenterStatus_OnResult_EventArgs(true, getSignCenterIsRead(), mStatusBean.getHint()));
                } else {
                    // When the user is not qualified, read is reported as true and the hint is
                    // empty, so nothing is flagged.
                    RxBus.getDefault().post(new GetSignCenterStatus_OnResult_EventArgs(false, true, ""));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "onFailure call with e.getMessage() = %s", e.getMessage());
            }
        });
    }

    private String getRelativeUidReadStatusKey() {
        return PREFERENCE_USER_READ_STATUS_KEY + LoginApi.INSTANCE.getUid();
    }

    private String getRelativeUidSignCenterStatusKey() {
        return PREFERENCE_SIGN_STATUS_KEY + LoginApi.INSTANCE.getUid();
    }

    public static TaskModel instance() {
        return taskModel;
    }

    public int getDailyLoginDays() {
        return dailyLoginDays;
    }

    public boolean getSignCenterIsRead() {
        // Reads as true when nothing has been stored for this uid yet.
        return PreferencesHelper.get(getRelativeUidReadStatusKey(), true);
    }
}
