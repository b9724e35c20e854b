/*
 * Opens web pages in three forms: WebActivity started with intent extras keyed by its constants, a
 * WebFragment built with an argument bundle, and a TransparentWebDialog. Most navigateFrom
 * overloads funnel into the six-argument one; the authenticated variants, dialogs and fragments
 * first pass the URL through appendWebToken, which adds identity and xhWebToken query parameters.
 */
package com.duowan.cydemex.engagement.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.dialog.TransparentWebDialog;
import com.duowan.yylove.protomodel.FtsTaskModel;
import com.duowan.cydemex.task.TaskModel;
import com.duowan.cydemex.util.Des3Util;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import java.net.URLEncoder;

public class WebFactory {
    private static final String TAG = "WebFactory";

    /**
     * Sets only the URL and use-web-title true, with no title or proxy extras, so WebActivity
     * shows the common_loading text until the page reports its title.
     */
    public static void navigateFrom(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WebActivity.URL, url).putExtra(WebActivity.USE_WEB_TITLE, true));
    }

    public static void navigateFrom(Context context, String url, String title) {
        navigateFrom(context, url, false, null, null, title);
    }

    public static void navigateFrom(Context context, String url, boolean useWebTitle) {
        navigateFrom(context, url, useWebTitle, null, null);
    }

    /**
     * The only launcher here that sets the author sign center flag, which enables video recording
     * for page file requests in WebActivity.
     */
    public static void navigateForAuthorSignCenter(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WebActivity.URL, url).putExtra(WebActivity.USE_WEB_TITLE, true).putExtra(WebActivity.IS_AUTHOR_SIGN_CENTER_WITH_THIRD, true));
    }

    public static void navigateFrom(Context context, String url, boolean useWebTitle, String proxyClassName, String proxyModelName) {
        navigateFrom(context, url, useWebTitle, proxyClassName, proxyModelName, "");
    }

    /**
     * Null proxy names are allowed and lead WebActivity to add no script bridge; an empty title
     * with useWebTitle false leaves the title bar unchanged until the page reports one.
     */
    public static void navigateFrom(Context context, String url, boolean useWebTitle, @Nullable String proxyClassName, @Nullable String proxyModelName, String title) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.URL, url)
                .putExtra(WebActivity.WEB_TITLE, title)
                .putExtra(WebActivity.USE_WEB_TITLE, useWebTitle)
                .putExtra(WebActivity.JS_PROXY_CLASS_NAME, proxyClassName)
                .putExtra(WebActivity.JS_PROXY_MODEL_NAME, proxyModelName));
    }

    public static void navigateWithAuthInfoFrom(Context context, String url) {
        navigateWithAuthInfoFrom(context, url, "", true);
    }

    public static void navigateWithAuthInfoFrom(Context context, String url, String params, boolean showtitle) {
        // An empty URL opens nothing; otherwise both identity and token are appended and params
        // follow verbatim.
        if (!TextUtils.isEmpty(url)) {
            navigateFrom(context, appendWebToken(url, params, true, true), showtitle);
        }
    }

    public static void navigateWebDialog(String url, String suffix, boolean needIdentity, boolean needWebToken, boolean cancelable) {
        TransparentWebDialog.showWebDialog(appendWebToken(url, suffix, needIdentity, needWebToken), cancelable);
    }
    public static void navigateWebDialog(String url, String suffix, boolean needIdentity, boolean needWebToken, boolean cancelable, TransparentWebDialog.OnWebDialogDismissListener listener) {
        TransparentWebDialog.showWebDialog(appendWebToken(url, suffix, needIdentity, needWebToken),cancelable, listener);
    }

    /**
     * 打开日常登陆地址，以 web dialog 弹出
     */
    public static void navigateDailyLogin(boolean cancelable) {

        // The dismiss listener refreshes daily-login days and the task list from the server only
        // after the dialog closes.
        navigateWebDialog(UrlProvider.generateUrl(HostEnum.JY, "page/sign-201802-feat-mob/", null), "", true, true, cancelable, new TransparentWebDialog.OnWebDialogDismissListener() {
            @Override
            public void onWebDialogDismiss() {
                // dismissed 后，再去向服务器请求
                TaskModel.instance().getDailyLoginDaysFromServer();
                FtsTaskModel.getInstance().getTaskListFromServer();
            }
        });
    }


    /**
     * 创建Base Web Fragment
     * demo: 1、js call class name    2、js call class instance method name
     */
    public static WebFragment createWebFragment(String url, boolean showWebTitle, boolean showTitle, @Nullable String proxyClassName, @Nullable String proxyMethodName, String title) {
        WebFragment webFragment = new WebFragment();
        MLog.info(TAG, "WebFragment newInstance url:" + url);
        // An empty URL is stored unchanged; the bundle keys are literals, proxyMethodName is
        // stored under "proxyModelName", and show_close_button is always false.
        if (!FP.empty(url)) {
            url = appendWebToken(url, null, true, true);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("web_title", title);
        bundle.putBoolean("use_web_title", showWebTitle);
        bundle.putBoolean("show_web_title", showTitle);
        bundle.putBoolean("show_close_button", false);
        bundle.putString("proxyClassName", proxyClassName);
        bundle.putString("proxyModelName", proxyMethodName);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * 给url 增加后缀：需要经过3des 加密得出的identity，及对应的xhWebToken
     *
     * @param needIdentity identity=
     * @param needWebToken xhWebToken
     */
    public static String appendWebToken(String url, String params, boolean needIdentity, boolean needWebToken) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            if (!(url.endsWith("&"))) {
                url += "&";
            }
        } else {
            url += "?";
        }
        if (needIdentity) {
            url += "identity=";
            // identity is the Des3Util result for two fixed arguments, URL-encoded with the
            // platform default charset by the one-argument URLEncoder.encode; the web token is
            // appended without encoding.
            url += URLEncoder.encode(Des3Util.des3Encode("REPLACE_WITH_24BYTE_KEY_", "xfSJJY"));
        }
        if (needWebToken) {
            url += "&xhWebToken=";
            url += LoginApi.INSTANCE.getWebToken();
        }
        return url + (FP.empty(params) ? "" : params);
    }
}
