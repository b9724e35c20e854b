/*
 * Hosts a web page inside a fragment. newInstance adds identity and token query parameters to the
 * URL and stores it, with the title and proxy options, in the arguments Bundle. onCreate keeps
 * that Bundle. onCreateView builds a fresh WebView, may inject a JavaScript bridge object created
 * by reflection, loads the URL and wires up title and navigation handling. Native code can push
 * script into the page through invokeJsEval, which onAppToWebNotification calls with the
 * notification's callback_info. Closing hides the fragment instead of removing it, and onDestroy
 * unregisters the observer and destroys the WebView.
 */
package com.duowan.yylove.engagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.duowan.yylove.R;
import com.duowan.yylove.common.JavaScripteProxyCallbacks;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.util.FP;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.reflect.Constructor;
import java.net.URLEncoder;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import org.json.JSONObject;

public class WebFragment extends Fragment implements WebFragmentCallback, JavaScripteProxyCallbacks.OnOpenWindowCallback, NativeMapModelCallback.AppToWebNotification {

    // 取得URL
    protected static final String URL = "url";
    // 取得TITLE内容
    protected static final String USE_WEBTITLE = "useWebTitle";
    // 是否显示TITLE
    protected static final String SHOW_WEBTITLE = "showWebTitle";
    // 自定义外部WebView代理类名
    protected static final String JS_PROXY_CLASS_NAME = "proxyClassName";
    // 自定义外部WebView代理类名在JS侧的名称
    protected static final String JS_PROXY_MODEL_NAME = "proxyModelName";
    // TITLE 内容标识
    protected static final String WEB_TITLE = "webTitle";

    /**
     * Holds the arguments from newInstance and stays null when none were set; onCreateView reads
     * it without a null check, so the fragment must be created with arguments.
     */
    protected Bundle mBundle;
    /**
     * Rebuilt in every onCreateView and destroyed there or in onDestroy; it is null after
     * onDestroy.
     */
    protected WebView mWebView;
    protected MFTitle mfTitle;
    protected LinearLayout mRootView;

    protected static final String TAG = "WebFragment";

    /**
     * Only a non-empty url gets the token parameters; a null or empty one is stored unchanged.
     * Both proxy names must be non-empty for a bridge to be injected later.
     */
    public static WebFragment newInstance(String url, boolean useWebTitle, boolean showWebTitle,
                                          String proxyClassName, String proxyModelName, String webTitle) {

        WebFragment webFragment = new WebFragment();

        if (null != url && url.length() > 0) {
            url = appendWebToken(url, null, true, true);
        }

        Log.i(TAG, "WebFragment newInstance url:" + url);

        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(WEB_TITLE, webTitle);

        bundle.putBoolean(USE_WEBTITLE, useWebTitle);
        bundle.putBoolean(SHOW_WEBTITLE, showWebTitle);

        bundle.putString(JS_PROXY_CLASS_NAME, proxyClassName);
        bundle.putString(JS_PROXY_MODEL_NAME, proxyModelName);

        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * Appends parameters with the right separator: "h/p" becomes "h/p?identity=E&xhWebToken=T",
     * and "h/p?x=1" becomes "h/p?x=1&identity=E&xhWebToken=T". E is the URL-encoded result of
     * NativeMapModel.cydemexDes3Encode on the device UUID plus a fixed suffix, and T comes from
     * LoginApi. extraUrl is appended raw, so it must carry its own leading separator.
     */
    public static String appendWebToken(String baseUrl, String extraUrl, boolean needIdentity, boolean needxhWebToken) {

        // A null or empty base yields an empty string, and no parameters are added.
        if (FP.empty(baseUrl)) {
            return "";
        }

        // Makes sure the string ends in "?" or "&" before the first parameter is appended.
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                baseUrl += "&";
            }
        } else {
            baseUrl += "?";
        }


        if (needIdentity) {
            baseUrl += "identity=";
            baseUrl += URLEncoder.encode(NativeMapModel.cydemexDes3Encode(NativeMapModel.getDeviceUuid() + "SJJY"));
        }

        // This parameter is prefixed with "&" whether or not identity was added.
        if (needxhWebToken) {
            baseUrl += "&xhWebToken=";
            baseUrl += LoginApi.INSTANCE.getWebToken();
        }

        baseUrl += FP.empty(extraUrl) ? "" : extraUrl;

        return baseUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeObserver in onDestroy, so the fragment stays registered while it is
        // only hidden.
        NotificationCenter.INSTANCE.addObserver(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mBundle = bundle;
        }
    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = (LinearLayout) inflater.inflate(R.layout.engagement_web_activity, container, false);

        // onCreateView can run again on the same instance, so any previous WebView is destroyed
        // before a new one replaces it.
        if (null != mWebView) {
            mWebView.destroy();
        }

        // Created in code and appended as the last child of the inflated root LinearLayout.
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.addView(mWebView);

        mfTitle = (MFTitle) mRootView.findViewById(R.id.mf_title);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the fragment instead of removing it, so the fragment and its page stay
                // alive; commitAllowingStateLoss lets the transaction run even after the activity
                // has saved its state.
                getActivity().getSupportFragmentManager().beginTransaction().hide(WebFragment.this).commitAllowingStateLoss();
            }
        });

        // 是否显示Title
        if (!mBundle.getBoolean(SHOW_WEBTITLE, false)) {
            mfTitle.setVisibility(View.GONE);
        }

        // 必须设置为true来实现页面自适应大小
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);

        // 动态注入本地代理类到WebView
        String proxyClassName = mBundle.getString(JS_PROXY_CLASS_NAME, "");
        String proxyModelName = mBundle.getString(JS_PROXY_MODEL_NAME, "");
        // The bridge class is loaded by name. A constructor taking WebFragmentCallback receives
        // this fragment so page script can call back into it; otherwise the no-argument
        // constructor is used. Any failure, such as an unknown class, is logged and the page loads
        // without a bridge.
        if (!FP.empty(proxyClassName) && !FP.empty(proxyModelName)) {
            try {
                Class<?> cls = getClass().getClassLoader().loadClass(proxyClassName);
                Constructor<?> cons = null;
                try {
                    cons = cls.getConstructor(new Class[]{WebFragmentCallback.class});
                } catch (NoSuchMethodException e) {
                    // stays null
                }
                if (null != cons) {
                    Object object = cons.newInstance(this);
                    mWebView.addJavascriptInterface(object, proxyModelName);
                } else {
                    Object object = cls.newInstance();
                    mWebView.addJavascriptInterface(object, proxyModelName);
                }
            } catch (Exception e) {
                Log.e(TAG, "create proxyClass error.", e);
            }
        }

        String url = mBundle.getString(URL);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = true;
                if (isWeiXinPay(url) && VLApplication.instance().getModel(ShareModel.class).isWXInstalled()) {

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } else if (URLUtil.isNetworkUrl(url)) {
                    ret = super.shouldOverrideUrlLoading(view, url);
                }
                return ret;
            }
        });

        boolean useWebTitle = mBundle.getBoolean(USE_WEBTITLE, false);
        String title = mBundle.getString(WEB_TITLE);
        // With useWebTitle, the title shows a loading string until the page reports its own title.
        // Otherwise the Bundle's webTitle is used when non-empty, and if it is empty the title
        // view keeps its layout default.
        if (useWebTitle) {
            mfTitle.setTitle(R.string.common_loading);
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    mfTitle.setTitle(title);
                }
            };
            mWebView.setWebChromeClient(wvcc);
        } else if (!StringUtils.isNullOrEmpty(title)) {
            // default title
            mfTitle.setTitle(title);
        }

        // Zero is a fully transparent color, so the layout behind shows through wherever the page
        // draws no background.
        mWebView.setBackgroundColor(0);

        return mRootView;
    }

    /**
     * Null or empty URLs never match.
     */
    private boolean isWeiXinPay(String url) {
        return !StringUtils.isNullOrEmpty(url) && url.startsWith("weixin://wap/pay");
    }

    @Override
    public void onDestroy() {
        NotificationCenter.INSTANCE.removeObserver(this);
        // The view is removed from the hierarchy before destroy. Nulling the field lets the guard
        // in onCreateView skip a WebView that is already destroyed.
        if (null != mWebView && null != mRootView) {
            mRootView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onWebFragmentCloseWindow() {
        // Same effect as the title bar's back button: the fragment is hidden, not removed.
        getActivity().getSupportFragmentManager().beginTransaction().hide(WebFragment.this).commitAllowingStateLoss();
    }

    /**
     * Opens the URL in a separate WebActivity; any exception from navigation is logged instead of
     * propagating.
     */
    @Override
    public void onOpenWindow(String url) {
        try {
            WebActivity.navigateFrom(getActivity(), url, true);
        } catch (Exception e) {
            Log.e(TAG, "onOpenWindow error", e);
        }
    }

    /**
     * JSONObject.quote turns the script into a quoted, escaped JavaScript string, so alert("a")
     * becomes javascript:eval("alert(\"a\")") and quotes or newlines cannot break the URL. Null or
     * empty scripts are ignored.
     */
    public void invokeJsEval(String js) {
        if (!(null != js && js.length() >= 1)) {
            return;
        }

        String url = String.format("javascript:eval(%s)", JSONObject.quote(js));
        mWebView.loadUrl(url);
    }

    @Override
    public void onAppToWebNotification(Types.SAppToWebBroadcastInfo sAppToWebBroadcastInfo) {

        Log.i(TAG, "onAppToWebNotification:" + sAppToWebBroadcastInfo.callback_info);
        invokeJsEval(sAppToWebBroadcastInfo.callback_info);
    }
}
