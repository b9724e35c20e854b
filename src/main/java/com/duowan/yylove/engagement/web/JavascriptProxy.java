/*
 * Gives page script in a WebView access to native app actions and state. Android calls each
 * @JavascriptInterface method on the WebView's bridge thread, not on the main thread. Each method
 * logs, then does one of four things: returns app state (version, token, channel ids), acts on the
 * activity at the top of the stack from GlobalAppManager, routes through ARouter, or posts an
 * RxBus event for some subscriber to handle. closeWindow goes to the WebFragmentCallback held by
 * weak reference when one is set, and otherwise posts an RxBus event. The two open-web methods
 * share one order of steps: report the click, check the network, decode the URL as UTF-8, then
 * open it.
 */
package com.duowan.yylove.engagement.web;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.engagement.web.EvnoDorViewContainer;

import android.webkit.JavascriptInterface;
import com.duowan.cydemex.engagement.web.BusinessType;
import com.duowan.cydemex.engagement.web.Param;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onCloseWindow_EventArgs;
import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.WebFragmentCallback;
import com.duowan.yylove.engagement.cydemexAct.actView.CydeMexActModel;
import com.duowan.cydemex.h5.H5CallbackModel;
import com.duowan.cydemex.person.ChargeActivity;
import com.duowan.cydemex.person.ChargeVer2Activity;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.GameLogic;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.appinfo.AppInfoUtil;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class JavascriptProxy {

    private static final String TAG = "JavascriptProxy";

    public static final String JAVASCRIPT_MODEL_NAME = "nativeApp";
    public static final String JAVASCRIPT_MODE_NAME_OTHER = "external";
    /**
     * Weak, so the proxy does not keep the fragment callback alive. It stays null after the no-arg
     * constructor until setWebFragmentCallback is called, and its referent can be cleared at any
     * time, so every use checks both the reference and get().
     */
    private WeakReference<WebFragmentCallback> mWebFragmentCallbackRef;

    public JavascriptProxy(WebFragmentCallback webFragmentCallback) {
        this.mWebFragmentCallbackRef = new WeakReference<>(webFragmentCallback);
    }

    /**
     * Leaves the callback reference null, so closeWindow always takes the RxBus branch until a
     * callback is set.
     */
    public JavascriptProxy() {
    }

    @JavascriptInterface
    public void logWeb(String tag, String msg) {
        // Writes the page's message under the page's own tag, not under TAG.
        MLog.info(tag, msg);
    }

    /**
     *
     * @param type 1微信  2微信朋友圈  3QQ好友 4新浪 5qq空间
     */
    @JavascriptInterface
    public void nativeShare(int type, String title, String desc) {
        MLog.debug(TAG, "nativeShare type=%d, title=%s", type, title);
        ShareModel shareModel = GlobalAppManager.getModel(ShareModel.class);
        VLActivity vlActivity = GlobalAppManager.getTopActivity();
        // Needs both the share model and a top activity. If either is missing, or type is outside
        // 1 to 5, nothing is shared and the page gets no signal.
        if(shareModel!=null&&vlActivity!=null){
            switch (type){
                case 1://微信
                    // Types 1 and 2 pass the logo as a bitmap from ShareModel, while types 3 to 5
                    // pass an image URL string. All five share the same link.
                    shareModel.shareToWXFriends(vlActivity,title,desc,shareModel.getShareLogoBitmap(),
                            "http://app.example");
                    break;
                case 2://朋友圈
                    shareModel.shareToWXZone(vlActivity,title,desc,shareModel.getShareLogoBitmap(),
                            "http://app.example");
                    break;
                case 3://QQ
                    shareModel.shareToQQFriends(vlActivity,title,desc, "http://static.example/ic_share.png",
                            "http://app.example");
                    break;
                case 4://新浪微博
                    shareModel.shareToSinaWB(vlActivity,title,desc,"http://static.example/ic_share.png",
                            "http://app.example");
                    break;
                case 5://QQ空间
                    shareModel.shareToQQZone(vlActivity,title,desc,"http://static.example/ic_share.png",
                            "http://app.example");
                    break;
            }
        }
    }

    @JavascriptInterface
    public void closeWindow() {
        //相应关闭窗口
        MLog.info("JavascriptProxy", "closeWindow");
        // The hosting fragment handles the close if it is still reachable. Otherwise the event
        // goes to any RxBus subscriber, so the close is not lost when the fragment has been
        // collected.
        if (null != mWebFragmentCallbackRef && null != mWebFragmentCallbackRef.get()) {
            mWebFragmentCallbackRef.get().onWebFragmentCloseWindow();
        } else {
            RxBus.getDefault().post(new JavaScripteProxyCallbacks_onCloseWindow_EventArgs());
        }
    }

    /**
     * 若顶部页面是 WebActivity，则关闭它。
     */
    @JavascriptInterface
    public void call(String jsCmd){
        // jsCmd is only logged. Its content has no effect on what happens.
        MLog.info("JavascriptProxy","call jsCmd：" + jsCmd);

        VLActivity vlActivity = GlobalAppManager.getTopActivity();
        // instanceof is false for null, so nothing happens when no top activity is tracked.
        if(vlActivity instanceof WebActivity){
            vlActivity.finish();
        }

    }


    @JavascriptInterface
    public void toCharge() {
        MLog.info(TAG, "toCharge");
        VLActivity topActivity = GlobalAppManager.getTopActivity();
        // Skips navigation when there is no top activity or it is already finishing, so no screen
        // is started from an activity that is going away.
        if (topActivity != null && !topActivity.isFinishing()) {
            ChargeActivity.navigateFrom(topActivity);
        }

    }

    @JavascriptInterface
    public void toHalfCharge() {
        MLog.info(TAG, "toHalfCharge");
        VLActivity topActivity = GlobalAppManager.getTopActivity();
        // Same guard as toCharge, but it opens ChargeVer2Activity.
        if (topActivity != null && !topActivity.isFinishing()) {
            ChargeVer2Activity.navigateFrom(topActivity);
        }
    }

    @JavascriptInterface
    public String getAppVersion() {
        MLog.info("JavascriptProxy", "getAppVersion");
        // Uses the application context, so this works even when no activity is on top.
        String version = AppInfoUtil.getAppVersion(GlobalAppManager.application().getApplicationContext());
        return version;
    }

    @JavascriptInterface
    public void openUrl(String url) {
        MLog.info("JavascriptProxy", "openUrl url：" + url);
        // Does not navigate itself; the subscriber of this event decides how the URL is opened.
        RxBus.getDefault().post(new JavaScripteProxyCallbacks_onOpenWindow_EventArgs(url));
    }

    @JavascriptInterface
    public long sid() {
        // Reads the value from the GameLogic singleton on each call, so the page always gets the
        // current value rather than one cached here.
        long sid = GameLogic.INSTANCE.getSid();
        MLog.info("JavascriptProxy", "sid" + sid);
        return sid;
    }

    @JavascriptInterface
    public long subSid() {
        long subSid = GameLogic.INSTANCE.getSubSid();
        MLog.info("JavascriptProxy", "subSid" + subSid);
        return subSid;
    }

    @JavascriptInterface
    public long compereUid() {
        MLog.info("JavascriptProxy", "compereUid");
        return GlobalAppManager.getModel(EngagementModel.class).getCompereUid();
    }

    @JavascriptInterface
    public void toProfile(long uid) {
        MLog.info("JavascriptProxy", "toProfile uid: %d", uid);

        // The target screen reads the uid under the key "person_info_uid", so this key must match
        // the receiver.
        ARouter.getInstance().build("/app/profile")
                               .withLong("person_info_uid", uid)
                               .navigation();
    }

    @JavascriptInterface
    public void toChannel(long sid, long ssid) {
        VLActivity currentActivity = GlobalAppManager.getTopActivity();
        // With no top activity there is nothing to navigate from, so the user gets a failure toast
        // instead.
        if (null != currentActivity) {
            MLog.info("JavascriptProxy", "toChannel sid: %d, ssid: %d", sid, ssid);
            EngagementMainActivity.navigateFrom(currentActivity, sid, ssid, "", "");
        } else {
            MLog.info("JavascriptProxy", "toChannel currentActivity is null.");
            MFToast.showInfo(GlobalAppManager.application()
                                        .getApplicationContext(), "进入频道失败");
        }

    }

    @JavascriptInterface
    public void toLogin(String callback) {
        MLog.info("JavascriptProxy", "toLogin");

        // A blank callback leaves any stored callback untouched. A non-blank one is stored in
        // H5CallbackModel only if that model is registered, and is otherwise dropped. The login
        // screen opens in every case.
        if (! StringUtils.isBlank(callback)) {
            H5CallbackModel h5CallbackModel = LoveModelManager.getModelNullable(H5CallbackModel.class);
            if (h5CallbackModel != null) {
                h5CallbackModel.setCallback(callback);
            }
        }

        ARouter.getInstance().build("/app/login").navigation();
    }

    @JavascriptInterface
    public String getToken() {
        MLog.info("JavascriptProxy", "getToken");

        // Returns an empty string instead of null when logged out, so the page always gets a
        // string back.
        if (LoginApi.INSTANCE.isUserLogin()) {
            return LoginApi.INSTANCE.getWebToken();
        }
        return "";
    }

    /** Reports the click on the activity shown now, if one is shown. */
    private static void reportShowActClick() {
        CydeMexActModel cydeMexActModel = LoveModelManager.getModelNullable(CydeMexActModel.class);
        // Chains null checks so that a missing model and a missing current activity both skip the
        // report.
        ActInfo currentShowActInfo = cydeMexActModel != null ? cydeMexActModel.getCurrentShowActInfo() : null;
        if (currentShowActInfo != null ) {
            Property property = new Property();
            // Appending "" turns actId into the string the property needs.
            property.putString("actId", currentShowActInfo.actId + "");
            property.putString("actName",currentShowActInfo.actName);
            // Reports under the logged-in user's uid with fixed event ids.
            WellatoSDK.instance().reportTimesEvent(LoginApi.INSTANCE.getUid(), "50101", "0002", property);
        }
    }

    @JavascriptInterface
    public void openWeb( String url ){
        // hiido打点
        reportShowActClick();


        final VLActivity currentActivity = GlobalAppManager.getTopActivity();
        if (null != currentActivity) {

            // When offline, shows a network error toast and stops before decoding.
            if (! NetworkUtils.isNetworkAvailable(currentActivity)) {
                ToastUtil.showNetworkError(currentActivity);
                return;
            }

            if (!StringUtils.isBlank(url)) {
                MLog.info("JavascriptProxy", "openWeb url: %s", url);
                try {
                    // The page sends the URL percent-encoded; decoding turns "a%20b" into "a b"
                    // and also turns "+" into a space. A bad escape such as "%zz" throws
                    // IllegalArgumentException, which is caught below, and nothing is opened.
                    String decode = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                    MLog.info("JavascriptProxy", "openWeb decode url: %s", decode);
                    WebFactory.navigateWithAuthInfoFrom(currentActivity, decode, "", true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // The charset-name overload of decode declares this checked exception, so it
                    // must be caught even with the UTF-8 name.
                    MLog.error("JavascriptProxy", "openWeb UnsupportedEncodingException happens.");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            MLog.info("JavascriptProxy", "openWeb currentActivity is null.");
        }
    }

    @JavascriptInterface
    public void openWebViewWithoutBar(final String url) {
        MLog.info("JavascriptProxy", "openWebViewWithoutBar encode url: " + url);
        // Bridge calls arrive off the main thread, so the view work for this call is posted to the
        // main thread. The url is final so the Runnable can capture it.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                //wellato 打点
                reportShowActClick();

                final VLActivity currentActivity = GlobalAppManager.getTopActivity();
                // Acts only when the top activity is EngagementMainActivity, because the container
                // it opens into belongs to that activity. On any other top activity the call does
                // nothing.
                if (currentActivity instanceof EngagementMainActivity) {
                    if (! NetworkUtils.isNetworkAvailable(currentActivity)) {
                        ToastUtil.showNetworkError(currentActivity);
                        return;
                    }

                    if (!StringUtils.isBlank(url)) {
                    try {
                        String decode = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                        MLog.info("JavascriptProxy", "openWebViewWithoutBar decode url: %s", decode);
                            EvnoDorViewContainer webViewContainer = ((EngagementMainActivity) currentActivity).getEvnoDorViewContainer();
                            if (webViewContainer != null) {
                                // Resets the business type to DEFAULT before each open, so a type
                                // set earlier on this container does not apply to this page.
                                webViewContainer.setBusinessType(BusinessType.DEFAULT);
                                webViewContainer.openWeb(decode, new Param(false, false, ""));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        MLog.info("JavascriptProxy", "openWeb currentActivity is null.");
                    }
                }
            }
        });
    }

    /**
     * Replaces the weak reference. Passing null makes closeWindow fall back to the RxBus event.
     */
    public void setWebFragmentCallback(WebFragmentCallback webFragmentCallback) {
        this.mWebFragmentCallbackRef = new WeakReference<>(webFragmentCallback);
    }

}
