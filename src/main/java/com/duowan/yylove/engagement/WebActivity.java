/*
 * Hosts one WebView page inside an activity with a title bar, and offers static helpers that other
 * screens call to open it or a transparent web dialog. The helpers put the page address, title
 * settings and a JavaScript bridge class name and object name into Intent extras. onCreate reads
 * those extras back, builds the bridge class by reflection, loads the address, and picks between a
 * fixed title and the page's own title. appendWebToken is shared by the auth and dialog helpers to
 * add identity and token query parameters before a page opens. Back key presses walk the WebView
 * history before closing the activity.
 */
package com.duowan.yylove.engagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.yylove.common.JavascriptProxy;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.dialog.TransparentWebDialog;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.task.TaskModel;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.util.FP;

import java.net.URLEncoder;

import nativemap.java.NativeMapModel;

public class WebActivity extends MakeFriendsActivity {
    /**
     * Intent extra keys: the static navigate methods write them and onCreate reads them, so both
     * sides must use these same constants.
     */
    private static final String URL = "url";
    private static final String WEB_TITLE = "webTitle";
    private static final String USE_WEBTITLE = "useWebTitle";
    private static final String JS_PROXY_CLASS_NAME = "proxyClassName";
    private static final String JS_PROXY_MODEL_NAME = "proxyModelName";

    /**
     * mRootView and mWebView are set in onCreate and released together in onDestroy; the WebView
     * is built in code rather than taken from the layout.
     */
    private LinearLayout mRootView;
    private MFTitle mfTitle;
    private WebView mWebView;

    /**
     * Passes only the address, so onCreate finds no proxy names and useWebTitle falls back to
     * false: no JavaScript bridge is added and the title bar is left as the layout sets it.
     */
    public static void navigateFrom(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(URL, url));
    }

    /**
     * Registers JavascriptProxy under the JavaScript name nativeApp, with an empty fixed title.
     */
    public static void navigateFrom(Context context, String url, boolean useWebTitle) {
        WebActivity.navigateFrom(context, url, useWebTitle,
                JavascriptProxy.class.getName(),
                "nativeApp");
    }

    /**
     * Shows the given fixed title instead of the page's own title, with the default nativeApp
     * bridge.
     */
    public static void navigateFrom(Context context, String url, String title) {
        WebActivity.navigateFrom(context, url, false,
                JavascriptProxy.class.getName(),
                "nativeApp",
                title);
    }

    public static void navigateFrom(Context context, String url, boolean useWebTitle, String proxyClassName, String proxyModelName) {
        WebActivity.navigateFrom(context, url, useWebTitle,
                proxyClassName,
                proxyModelName,"");
    }

    /**
     * Every navigateFrom overload except the url-only one ends here; all five extras are written,
     * even when the title is empty.
     */
    public static void navigateFrom(Context context, String url, boolean useWebTitle, String proxyClassName, String proxyModelName, String webTitle) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(URL, url)
                .putExtra(WEB_TITLE, webTitle)
                .putExtra(USE_WEBTITLE, useWebTitle)
                .putExtra(JS_PROXY_CLASS_NAME, proxyClassName)
                .putExtra(JS_PROXY_MODEL_NAME, proxyModelName));
    }

    /**
     * Adds identity and token parameters with no appendix and lets the page's title drive the
     * title bar.
     */
    public static void navigateWithAuthInfoFrom(Context context, String url) {
        navigateWithAuthInfoFrom(context, url, "", true);
    }

    /**
     * 在 url 后追加 identity 和 xhWebToken 参数, 以及 urlAppendix.
     *
     * @param url
     */
    public static String appendWebToken(String url, String urlAppendix, boolean needIdentity, boolean needxhWebToken) {
        // A url that FP.empty reports empty comes back as an empty string rather than gaining any
        // parameters.
        if (FP.empty(url)) {
            url = "";
        } else {
            // Example: "a?b=1" becomes "a?b=1&" and "a" becomes "a?"; a url already ending in & is
            // left alone so no doubled separator is added.
            if (url.contains("?")) {
                if (!url.endsWith("&")) {
                    url += "&";
                }
            } else {
                url += "?";
            }
            if (needIdentity) {
                url += "identity=";
                // The identity value is the device uuid joined with a literal suffix, passed
                // through NativeMapModel's encoder, then URL-encoded so it survives as one query
                // value.
                url += URLEncoder.encode(NativeMapModel.cydemexDes3Encode(NativeMapModel.getDeviceUuid() + "SJJY"));
            }

            if (needxhWebToken) {
                url += "&xhWebToken=";
                // The token is appended as LoginApi returns it, without URL encoding.
                url += LoginApi.INSTANCE.getWebToken();
            }
            // urlAppendix is added verbatim, so the caller must supply any leading & and encoding
            // it needs.
            url += FP.empty(urlAppendix) ? "" : urlAppendix;
        }

        return url;
    }

    public static void navigateWithAuthInfoFrom(Context context, String url, String urlAppendix, boolean useWebTitle) {
        // Returns without opening anything when the url is empty.
        if (com.duowan.cydemex.util.FP.empty(url)) {
            return;
        }

        // Always requests both identity and token, then opens the full activity with the default
        // bridge.
        url = appendWebToken(url, urlAppendix, true, true);
        WebActivity.navigateFrom(context, url, useWebTitle);
    }

    /**
     * Opens the address in a TransparentWebDialog instead of this activity; the two flags choose
     * which parameters appendWebToken adds.
     */
    public static void navigateWebDialog(String url, String urlAppendix, boolean needIdentity, boolean needxhWebToken, boolean showLoading) {
        final String appendUrl = appendWebToken(url, urlAppendix, needIdentity, needxhWebToken);
        TransparentWebDialog.showWebDialog(appendUrl, showLoading);
    }

    public static void navigateWebDialog(String url, String urlAppendix, boolean needIdentity, boolean needToken,
            boolean showLoading, TransparentWebDialog.OnWebDialogDismissListener listener) {
        final String appendUrl = appendWebToken(url, urlAppendix, needIdentity, needToken);
        TransparentWebDialog.showWebDialog(appendUrl, showLoading, listener);
    }

    public static void navigateWebDialog(String url, String urlAppendix, boolean needToken, boolean showLoading) {
        // One flag controls both identity and token. When it is false and urlAppendix is empty,
        // the url is shown untouched; with a false flag and appendix "x=1", "a" becomes "a?x=1".
        final String appendUrl = needToken || !FP.empty(urlAppendix) ? appendWebToken(url, urlAppendix, needToken, needToken) : url;
        TransparentWebDialog.showWebDialog(appendUrl, showLoading);
    }

    public static void navigateDailyLogin(boolean showLoading) {
        // Opens the sign-in page as a dialog with identity and token, and once the dialog is
        // dismissed asks TaskModel to fetch the daily login days again.
        navigateWebDialog("https://page.example/friend_mobile_sign/index.html", "", true, true,
                showLoading, new TransparentWebDialog.OnWebDialogDismissListener() {
                    @Override
                    public void onWebDialogDismiss() {
                        TaskModel.instance().getDailyLoginDaysFromServer();
                    }
                });

    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation and WebView construction are guarded together; if either throws, the
        // activity finishes before any field is used.
        try {
            setContentView(R.layout.engagement_web_activity);
            mWebView = new WebView(this);
        } catch (Exception e) {
            finish();
            return;
        }
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRootView = (LinearLayout) findViewById(R.id.ll_web_root);
        // Adding at getChildCount places the WebView after all children the layout already holds.
        mRootView.addView(mWebView, mRootView.getChildCount());

        mfTitle = (MFTitle) findViewById(R.id.mf_title);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Software layer rendering is used; the settings below enable JavaScript, wide viewport
        // fitting and pinch zoom.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        String proxyClassName = getIntent().getStringExtra(JS_PROXY_CLASS_NAME);
        String proxyModelName = getIntent().getStringExtra(JS_PROXY_MODEL_NAME);
        // The bridge is only added when both names are present. The class is loaded by name and
        // built with its no-argument constructor; a missing class, failed instantiation or access
        // error is only printed, and the page still loads without a bridge.
        if (!FP.empty(proxyClassName) && !FP.empty(proxyModelName)) {
            try {
                Class<?> proxyClass = getClassLoader().loadClass(proxyClassName);
                Object proxyObject = proxyClass.newInstance();
                mWebView.addJavascriptInterface(proxyObject, proxyModelName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        String url = getIntent().getStringExtra(URL);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // Links starting with the weixin pay prefix go to the system as a VIEW intent when
            // ShareModel reports the app installed. Any other non-http(s) scheme, including that
            // prefix when the app is absent, is swallowed by returning true. Network links fall
            // through to the default handling.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWeiXinPay(url) && getModel(ShareModel.class).isWXInstalled()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (!URLUtil.isNetworkUrl(url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        boolean useWebTitle = getIntent().getBooleanExtra(USE_WEBTITLE, false);
        String title = getIntent().getStringExtra(WEB_TITLE);
        // With useWebTitle, the bar shows a loading string until the page reports its title.
        // Otherwise a non-empty fixed title is applied once, and an empty one leaves the bar
        // unchanged.
        if(useWebTitle) {
            mfTitle.setTitle(R.string.common_loading);
            /*
            * 设置wvcc, 用以显示 网站中的 title
             */
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    mfTitle.setTitle(title);
                }
            };
            mWebView.setWebChromeClient(wvcc);
        } else {
            if (!StringUtils.isNullOrEmpty(title)) {
                mfTitle.setTitle(title);
            }
        }
    }

    /**
     * True only for a non-empty url starting with the weixin pay prefix.
     */
    private boolean isWeiXinPay(String url) {
        return !StringUtils.isNullOrEmpty(url) && url.startsWith("weixin://wap/pay");
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the layout before destroy and the field is cleared, so
        // onKeyDown's null check skips it. The check also covers onCreate having finished early.
        if (null != mWebView && null != mRootView) {
            mRootView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back goes to the previous page when the WebView has history and closes the activity
        // otherwise. The event is consumed either way; other keys go to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            ret = true;
        }
        return ret || super.onKeyDown(keyCode, event);
    }
}
