/*
 * Shows the page from the intent's "url" extra in a web view, with the title taken from the
 * "title" extra. JavaScript is on and file access is off. Page script can close the screen through
 * the object registered as "external". Both the title bar's back button and the back key step
 * through the web view's history before closing.
 */
package com.duowan.cydemex.prelogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.prelogin.PreLoginModel;

public class ForgetPasswordActivity extends MakeFriendsActivity {

    private static final String FINISH_PAGE_URL = "http://www.love-site.example/love/closeweb_callback";

    private PreLoginModel mPreLoginModel;

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreLoginModel = getModel(PreLoginModel.class);
        setContentView(R.layout.prelogin_webnormal);

        mWebView = (WebView) findViewById(R.id.prelogin_webview);
        MFTitle titleLayout = (MFTitle) findViewById(R.id.mf_title);
        titleLayout.setTitle(getIntent().getStringExtra("title"), R.color.common_title_black_text);
        titleLayout.setLeftBtn(R.drawable.common_back_red_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGoBack();
            }
        });

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setBuiltInZoomControls(true);
        // This activity itself is exposed to page script, and only its methods marked for
        // JavaScript are callable.
        mWebView.addJavascriptInterface(this, "external");

        // 打开html页面
        mWebView.loadUrl(getIntent().getStringExtra("url"));

        // Returning true after loading the URL in the same view keeps every link inside this
        // screen. It also builds the history that doGoBack walks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doGoBack();
        }
        return false;
    }

    /**
     * Any call from page script closes the screen, and the command argument is ignored.
     */
    @JavascriptInterface
    public void call(final String jsCmd) {
        finish();
    }

    /**
     * Back steps through the web history first. For example, after following two links, two
     * presses return to the first page and a third closes the screen.
     */
    private void doGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
