/*
 * Keeps the user's cached wallet balances and first-charge state, fetches them and the charge-page
 * ad banners over async HTTP, and turns a charge order's result into the matching payment flow.
 * Every outcome is broadcast on RxBus as one of the event classes, and the getters return whatever
 * the last response stored. onSendCharge records a status code and warning tip that
 * onChargeSuccessNotification later reads, so a success notification must follow the send for the
 * warning to fire. clearStatus and onChargeCancelNotification reset that pair. Creating the model
 * fetches the banners, and each login success resets and re-queries the first-charge
 * qualification.
 */
package com.duowan.yylove.pay;


import com.duowan.cydemex.pay.PayCallback_financial_info_event;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.person.PersonPayActivity;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs;
import com.duowan.yylove.share.ShareModel;
import com.duowan.yylove.share.ShareWXModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import nativemap.java.Types;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> Model for the pay.
 */
public class PayModel extends VLModel implements LoginApiCallback.LoginSuccess {

    private static final String TAG = "PayModel";

    /**
     * 未绑定手机status
     */
    public static final String NOT_BIND_MOBILE = "NOT_BIND_MOBILE";

    /**
     * The three balances stay at zero until queryMoneyInfo gets a response with code 1, and they
     * are only overwritten then.
     */
    private double yMoney = 0;
    private long purpleTicket = 0l;
    private long purpleCrystalNum = 0l; // 紫水晶个数

    /**
     * Starts false, is reset to false on every login, and otherwise holds the inverse of the
     * server's data flag.
     */
    private boolean hasFirstChargeQualify = false;

    private MiscModel mMiscModel;

    /**
     * Status code and warning tip are written by onSendCharge and consumed by
     * onChargeSuccessNotification; clearStatus sets both to empty strings, not null.
     */
    private String mUserStatusCode;
    private String mWarningTip;

    /**
     * 获取首充banner对应的信息
     */
    private AdBannerInfo mAdBannerInfo;

    /**
     * Runs once the model is created and starts the banner fetch straight away, so the banner
     * cache fills without any caller asking.
     */
    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();
        getFirstChargeStatus();
    }

    /**
     * 查询财富信息，获得紫色水晶，y钞和紫色的金钱
     */
    public void queryMoneyInfo() {
        // When nobody is logged in it returns at once, posts no event and leaves the cached
        // balances as they were.
        if (!LoginApi.INSTANCE.isUserLogin()) return;
        String ticket = LoginApi.INSTANCE.getWebToken();
        Map<String, String> params = new HashMap<>();
        params.put("withPeriodAccount", "true");
        params.put("ticket", ticket);
        String url = UrlProvider.generateUrl(HostEnum.HGAME, "person/p_account_json", params);
        MLog.info(TAG, "queryMoneyInfo url: %s", url);

        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String response) {

                try {
                    MLog.info(TAG, "queryMoneyInfo result %s", response);

                    JSONObject res = new JSONObject(response);
                    int code = res.optInt("code");
                    // Only code 1 updates the cache and posts events; any other code is dropped
                    // without a log or an event.
                    if (code == 1) {
                        JSONObject data = res.optJSONObject("data");
                        // Each balance is read from its own key in data; with optLong and
                        // optDouble a missing key gives 0 or NaN, not an exception.
                        purpleTicket = data.optLong("periodAccount_1");
                        yMoney = data.optDouble("4");
                        purpleCrystalNum = data.optLong("1");

                        // Two events go out with the same values: one for y and ticket only, one
                        // that adds the crystal count.
                        RxBus.getDefault().post(new PayCallback_onQueryYTicket_EventArgs(yMoney, purpleTicket));
                        RxBus.getDefault().post(new PayCallback_financial_info_event(yMoney, purpleTicket, purpleCrystalNum));
                    }
                } catch (Exception e) {
                    MLog.error(TAG, "queryMoneyInfo parse errro e %s", e, new Object[0]);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryMoneyInfo error");
            }
        });
    }

    /**
     * The success event is posted on every call; the warning is posted only when the last
     * onSendCharge stored a code equal to NOT_BIND_MOBILE, and clearing afterwards stops a second
     * success from warning again.
     */
    public void onChargeSuccessNotification() {
        RxBus.getDefault().post(new OnChargeResultListener_OnChargeSuccess_EventArgs());

        if (NOT_BIND_MOBILE.equalsIgnoreCase(mUserStatusCode)) {
            MLog.info(TAG, "onChargeSuccessNotification -> post PayCallback_LargeConsumeWarning_EventArgs");
            RxBus.getDefault().post(new PayCallback_LargeConsumeWarning_EventArgs(mWarningTip));
            clearStatus();
        }
    }

    public void clearStatus() {
        mUserStatusCode = "";
        mWarningTip = "";
    }

    public void onChargeCancelNotification() {
        clearStatus();
    }

    /**
     * The code and tip are stored before branching, so even a failed send overwrites what the
     * previous order left.
     */
    public void onSendCharge(int result, final Types.TPaymentType payMethod, String warningTip, String url, String code) {
        mUserStatusCode = code;
        mWarningTip = warningTip;
        // Result 1 selects a flow by payment type; any type outside the three handled ones falls
        // through to the generic failure toast.
        if (result == 1) {
            if (payMethod == Types.TPaymentType.EPaymentTypeZhiFuBao) {
                onZhifubaoRecharge(url);
            } else if (payMethod == Types.TPaymentType.EPaymentTypeUnionPay) {
                onUnionPayRecharge(url);
            } else if (payMethod == Types.TPaymentType.EPaymentTypeWechat) {
                onWXRecharge(url);
            } else {
                MFToast.makeText(GlobalAppManager.application(), 2,
                        GlobalAppManager.application().getString(R.string.person_recharge_fail),
                        2000).show();
            }
        } else {
            // Result -603 posts the warning event instead of a toast, and the stored status is not
            // cleared here.
            if (result == -603) {
                MLog.info(TAG, "onSendCharge -> post PayCallback_LargeConsumeWarning_EventArgs");
                RxBus.getDefault().post(new PayCallback_LargeConsumeWarning_EventArgs(mWarningTip));
            } else {
                // For any other result the server's tip is shown when present, otherwise the
                // generic failure text.
                if (StringUtils.isNullOrEmpty(warningTip)) {
                    MFToast.makeText(GlobalAppManager.application(), 2,
                            GlobalAppManager.application().getString(R.string.person_recharge_fail),
                            2000).show();
                } else
                    MFToast.makeText(GlobalAppManager.application(), 2, warningTip,
                            2000).show();
            }
        }
    }

    /**
     * The url is passed to PersonPayActivity on the top activity; without a top activity nothing
     * happens and no event is posted.
     */
    private void onZhifubaoRecharge(String url) {
        VLActivity activity = GlobalAppManager.getTopActivity();
        if (activity != null) {
            try {
                PersonPayActivity.startActivity(activity, url);
            } catch (Exception ex) {
                MLog.error(TAG, "EPaymentTypeZhiFuBao url ＝ " + url + "  Exception = " + ex.getMessage());
            }
        }
    }

    /**
     * The url is opened with a VIEW intent from the top activity; a failure to start the intent is
     * only logged and posts no fail event.
     */
    private void onUnionPayRecharge(String url) {
        Context context = GlobalAppManager.getTopActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                context.startActivity(intent);
            } catch (Exception ex) {
                MLog.error(TAG, "EPaymentTypeUnionPay url ＝ " + content_url + "  Exception = "
                        + ex.getMessage());
            }
        }
    }

    /**
     * Here the url argument holds a JSON payment order, not an address. When the client is not
     * installed the user sees a warning and no fail event is posted.
     */
    private void onWXRecharge(String url) {
        ShareModel shareModel = GlobalAppManager.getModel(ShareModel.class);
        if (!shareModel.isWXInstalled()) {
            MFToast.showWarning(GlobalAppManager.application(), GlobalAppManager.application().getString(R.string.not_install_weixin));
            return;
        }
        try {
            JSONObject json = new JSONObject(url);
            IWXAPI api = ShareWXModel.getWxApi();
            // A retcode key in the order, or no API instance, counts as failure and posts a fail
            // event with an empty code.
            if (json.has("retcode") || api == null) {
                String retcode = "";
                MLog.error(TAG, "Wexin charge error, url=" + url);
                RxBus.getDefault().post(new OnChargeResultListener_OnChargeFail_Eventargs(retcode));
            } else {
                // All seven fields are read with getString, so any one that is missing throws, and
                // the catch below posts the fail event.
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                api.sendReq(req);
            }
        } catch (Exception e) {
            MLog.error(TAG, "Wexin charge error, json decode failed, url: " + url + " ,ex:" + e.getMessage());
            RxBus.getDefault().post(new OnChargeResultListener_OnChargeFail_Eventargs(""));
        }
    }

    /**
     * The versions and channel parameters are sent empty, and only the platform carries a value.
     */
    public void getFirstChargeStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("versions", "");
        params.put("channel", "");
        params.put("platform", "android");
        String url = UrlProvider.generateUrl(HostEnum.FTS, "chargepage_ad_config/get_chargepage_ad_config_list", params);
        MLog.info(TAG, "getFirstChargeStatus url: %s", url);

        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "getfirst charge status error %s", e.toString());
                mAdBannerInfo = null;
                RxBus.getDefault().post(new PayCallback_adBannerFail_EventArgs());
            }

            @Override
            public void onSucceeded(Call call, String response) {

                MLog.info(TAG, "getFirstChargeStatus result = %s", response);

                try {

                    JSONObject res = new JSONObject(response);
                    int status = res.optInt("status");

                    // Status 0 is the only success case; the banner list is built in server order
                    // and posted whole.
                    if (status == 0) {
                        List<AdBannerInfo> banners = new ArrayList<>();

                        JSONArray jsonArray = res.optJSONArray("adConfList");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            AdBannerInfo banner = new AdBannerInfo();
                            JSONObject info = jsonArray.optJSONObject(j);
                            banner.image = info.optString("image");
                            banner.url = info.optString("url");
                            banners.add(banner);

                            //获取第一个banner作为首充banner
                            if (j == 0) {
                                mAdBannerInfo = banner;
                            }
                        }

                        RxBus.getDefault().post(new PayCallback_adBannerConfig_EventArgs(banners));

                    } else {
                        // Every failure path, whether a bad status, an exception while parsing or
                        // a network failure, sets the cached banner to null and posts the fail
                        // event.
                        mAdBannerInfo = null;
                        RxBus.getDefault().post(new PayCallback_adBannerFail_EventArgs());
                    }
                } catch (Exception e) {
                    mAdBannerInfo = null;
                    RxBus.getDefault().post(new PayCallback_adBannerFail_EventArgs());
                }
            }
        });
    }

    /**
     * 查询首充获得satisfied资格
     */
    public void queryFirstChargeQualify() {
        // When nobody is logged in it returns without posting, and the token is added only when it
        // is non-empty.
        if (!LoginApi.INSTANCE.isUserLogin()) return;
        Map<String, String> params = new HashMap<>();
        String ticket = LoginApi.INSTANCE.getWebToken();
        if (!FP.empty(ticket)) {
            params.put("ticket", ticket);
        }

        String url = UrlProvider.generateUrl(HostEnum.HGAME, "dating/hasSendPaidPropsEverInCydeMexApp", params);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryFirstChargeQualify onFailure: %s", e.toString());
                // On network failure the current cached value is posted unchanged, which after a
                // login reset is false.
                RxBus.getDefault().post(new PayCallback_HasQualifyBuyFirstCharge_EventArg(hasFirstChargeQualify));
            }

            @Override
            public void onSucceeded(Call call, String response) {

                MLog.info(TAG, "queryFirstChargeQualify result = %s", response);

                try {
                    JSONObject res = new JSONObject(response);
                    // A true data flag gives no qualification and false gives qualification; a
                    // missing flag reads as false through optBoolean, which yields qualification.
                    boolean hasGot = res.optBoolean("data");
                    hasFirstChargeQualify = !hasGot;
                    RxBus.getDefault().post(new PayCallback_HasQualifyBuyFirstCharge_EventArg(hasFirstChargeQualify));
                } catch (Exception e) {
                    MLog.error(TAG, "queryFirstChargeQualify exception ", e);
                    RxBus.getDefault().post(new PayCallback_HasQualifyBuyFirstCharge_EventArg(hasFirstChargeQualify));
                }

            }
        });
    }

    /**
     * Returns null before the first successful fetch and after any failed one.
     */
    public AdBannerInfo getAdBannerInfo() {
        return mAdBannerInfo;
    }

    /**
     * The flag is reset before querying, so if the query fails the event reports false rather than
     * a value left from an earlier session.
     */
    @Override
    public void onLoginSuccess(long uid) {
        hasFirstChargeQualify = false;
        queryFirstChargeQualify();
    }

    /**
     * These getters return the last values queryMoneyInfo stored, or zero if none has arrived.
     */
    public long getPurpleCrystalNum() {
        return purpleCrystalNum;
    }

    public long getPurpleTicket() {
        return purpleTicket;
    }

    public double getYMoney() {
        return yMoney;
    }

    /**
     * Reflects only the last completed qualification query or login reset.
     */
    public boolean hasFirstChargeQualify() {
        return hasFirstChargeQualify;
    }

    public static final String FIRST_CHARGE_WEB_URL = "https://page.pay-site.example/friend_fcharge/index.html";
}
