/*
 * Hosts a BuzWebView page inside a fragment whose arguments Bundle sets its title, close button,
 * URL and optional JavaScript bridge object. onCreate stores the arguments and registers for
 * app-to-web notifications. onCreateView inflates the layout, applies the arguments and starts
 * loading the URL. While the view exists the fragment listens on RxBus for open-window requests,
 * and native notifications are passed into the page as a JavaScript eval. A close from the page
 * hides the fragment and posts a hide event that EvnoDorViewContainer listens for.
 */
package com.duowan.cydemex.engagement.web;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.WebFragmentCallback;
import com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs;
import com.duowan.cydemex.h5.BuzWebView;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.json.JSONObject;

import java.lang.reflect.Constructor;

public class WebFragment extends Fragment implements WebFragmentCallback, NativeMapModelCallback.AppToWebNotification{

    protected final static String TAG = "WebFragment";
    protected static final String SHOW_WEB_TITLE = "show_web_title";
    protected static final String SHOW_CLOSE_BUTTON = "show_close_button";
    protected static final String USE_WEB_TITLE = "use_web_title";
    protected static final String WEB_TITLE = "web_title";
    protected static final String URL = "url";
    protected static final String JS_PROXY_CLASS_NAME = "proxyClassName";
    protected static final String JS_PROXY_MODEL_NAME = "proxyModelName";
    protected Bundle mBundle;
    protected BuzWebView mWebView;
    protected LinearLayout mRootView;
    private MFTitle mMFTitle;
    private Object mJsProxyObject;
    private String mProxyModelName;
    private String mUrl;
    @Nullable
    private ImageView mImClose; // 关闭按钮


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.info(TAG, "onCreate");
        // Registered here and removed in onDestroy, so app-to-web notifications are received for
        // the whole fragment lifetime, including while its view is destroyed.
        NotificationCenter.INSTANCE.addObserver(this);
        Bundle arguments = getArguments();
        // parseBundle reads mBundle without a check, so the fragment expects its arguments to be
        // set before it is created.
        if (arguments == null) {
            return;
        } else {
            mBundle = arguments;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        MLog.info(TAG, "onCreateView");
        // The order matters: initView creates the views that parseBundle configures, and
        // parseBundle sets mUrl and attaches the JavaScript interface before starLoadUrl loads the
        // page.
        initView(inflater, container);
        parseBundle();
        starLoadUrl();
        return mRootView;
    }

    private void starLoadUrl() {
        if (mWebView != null && !TextUtils.isEmpty(mUrl)) {
            // Only the part before the first question mark is logged, so for a/b?x=1 the log shows
            // a/b.
            MLog.info(TAG, "starLoadUrl call mUrl = %s", mUrl.split("\\?")[0]);
            mWebView.loadUrl(mUrl);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void addJavaScript() {
        // Requires both the proxy object and a non-blank model name, which becomes the object's
        // JavaScript name in the page.
        if (mWebView != null && mJsProxyObject != null && !StringUtils.isBlank(mProxyModelName)) {
            mWebView.addJavascriptInterface(mJsProxyObject, mProxyModelName);
        }
    }

    private void parseBundle() {
        boolean showTitle = mBundle.getBoolean(SHOW_WEB_TITLE, false);
        boolean showCloseButton = mBundle.getBoolean(SHOW_CLOSE_BUTTON, false);
        boolean useWebTitle = mBundle.getBoolean(USE_WEB_TITLE, false);
        String title = mBundle.getString(WEB_TITLE);
        mUrl = mBundle.getString(URL);
        String jsClassName = mBundle.getString(JS_PROXY_CLASS_NAME, "");
        mProxyModelName = mBundle.getString(JS_PROXY_MODEL_NAME, "");
        if (showTitle) {
            mMFTitle.setVisibility(View.VISIBLE);
        } else {
            mMFTitle.setVisibility(View.GONE);
        }

        if (mImClose != null) {
            if (showCloseButton) {
                mImClose.setVisibility(View.VISIBLE);
            } else {
                mImClose.setVisibility(View.GONE);
            }
        }

        // The bridge is built only when both the class name and the model name are non-empty, and
        // the class is loaded by name through this class's loader.
        if (!FP.empty(jsClassName) && !FP.empty(mProxyModelName)) {
            Class jsProxyClass = null;
            try {
                jsProxyClass = this.getClass().getClassLoader().loadClass(jsClassName);
                Constructor constructor = null;
                try {
                    // A constructor taking WebFragmentCallback is preferred and receives this
                    // fragment; without one, the public no-argument constructor is used.
                    constructor = jsProxyClass.getConstructor(WebFragmentCallback.class);
                } catch (NoSuchMethodException e) {
                    // stays null
                }
                if (null != constructor) {
                    mJsProxyObject = constructor.newInstance(this);
                    addJavaScript();
                } else {
                    mJsProxyObject = jsProxyClass.newInstance();
                    addJavaScript();
                }
            } catch (Exception e) {
                MLog.error(TAG, "create proxyClass error.", e);
            }

        }
        // With USE_WEB_TITLE the title shows a loading string until the page reports its own
        // title, and the chrome client set here replaces any earlier one. Otherwise a non-empty
        // WEB_TITLE is shown as it is.
        if (useWebTitle) {
            mMFTitle.setTitle(R.string.common_loading);
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String tTitle) {
                    super.onReceivedTitle(view, tTitle);
                    mMFTitle.setTitle(tTitle);
                }
            };
            mWebView.setWebChromeClient(wvcc);
        } else {
            if (!StringUtils.isNullOrEmpty(title)) {
                mMFTitle.setTitle(title);
            }
        }
    }

    private void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mRootView = (LinearLayout) inflater.inflate(R.layout.engagement_web_activity, container, false);
        mWebView = (BuzWebView) mRootView.findViewById(R.id.buz_webview);
        mMFTitle = (MFTitle) mRootView.findViewById(R.id.web_title_wrapper);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebFragmentCallback(this);

        // Back only hides the fragment and does not remove it, and commitAllowingStateLoss lets
        // the hide go through even after state has been saved.
        mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().hide(WebFragment.this).commitAllowingStateLoss();
                }
            }
        });

        // The close button is built in code and added to the title's left area, and parseBundle
        // sets its visibility from SHOW_CLOSE_BUTTON.
        mImClose = new ImageView(getContext());
        mImClose.setImageResource(R.drawable.web_common_title_close);
        mImClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().hide(WebFragment.this).commitAllowingStateLoss();
                }
            }
        });

        mMFTitle.addViewInLeftArea(mImClose);
    }

    @Override
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");
        NotificationCenter.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onWebFragmentCloseWindow() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(WebFragment.this).commitAllowingStateLoss();
        }
        // Unlike the back and close buttons, a close from the page also posts the hide event that
        // EvnoDorViewContainer uses to reset its business type and show tag.
        RxBus.getDefault().post(new Engagement_OnWebFragmentHide_EventArgs());
    }

    @BusEvent
    public void onOpenWindow(JavaScripteProxyCallbacks_onOpenWindow_EventArgs args){
        try {
            // Opens args.url through WebFactory; any exception is logged and not rethrown.
            WebFactory.navigateFrom(getActivity(), args.url, true);
        } catch (Exception e) {
            MLog.error(TAG, "onOpenWindow error",e);
        }
    }

    public void invokeJsEval(String jsonStr){
        // Null or empty input is ignored.
        if(jsonStr == null || jsonStr.length() < 1){
            return;
        }
        // JSONObject.quote escapes the text and wraps it in double quotes, so the input {"a":1}
        // yields javascript:eval("{\"a\":1}") and eval receives it as one string literal.
        String jscript = String.format("javascript:eval(%s)", JSONObject.quote(jsonStr));
        // Without a web view the script is dropped.
        if(mWebView != null){
            mWebView.loadUrl(jscript);
        }

    }

    @Override
    public void onAppToWebNotification(Types.SAppToWebBroadcastInfo info) {
        // Passes the callbackInfo text into the page through invokeJsEval.
        MLog.info(TAG,"onAppToWebNotification:"+info.callbackInfo);
        invokeJsEval(info.callbackInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebFragmentSniperEventBinder != null) {
            mWebFragmentSniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mWebFragmentSniperEventBinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created once and reused across view recreations; onDestroyView unbinds it, so each view
        // lifetime has one subscription.
        if (mWebFragmentSniperEventBinder == null) {
            mWebFragmentSniperEventBinder = new WebFragment$$EventBinder();
        }
        mWebFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
