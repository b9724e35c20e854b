/*
 * Activity that shows a URL in a WebView under an MFTitle bar, configured entirely from intent
 * extras. navigateFrom launches it with a URL, a title and a back-button flag. onCreate reads
 * those extras plus optional title background and text color resource ids, sets up the title bar,
 * enables JavaScript and loads the page. Once the page reports its own title, the chrome client
 * replaces the bar's title, reusing the text color kept in mTitleTextColorId.
 */
package com.duowan.cydemex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.yy.androidlib.util.logging.Logger;

public class MFWebActivity extends MakeFriendsActivity {

    public static final String kTitleKey = "title";
    public static final String kUrlKey = "url";
    public static final String kShowBackBnt = "showbackbnt";
    public static final String kTitleColorId = "titlecolorid";
    public static final String kTitleTextColorId = "titletextcolorid";

    protected MFTitle titleLayout;

    /**
     * Only the URL, title and back-button flag are passed, so a page opened this way uses the
     * default white title background and black title text.
     */
    public static void navigateFrom(Context context, String url, String title, boolean bShowBackBnt) {
        context.startActivity(new Intent(context, MFWebActivity.class)
                .putExtra(kUrlKey, url).putExtra(kTitleKey, title)
                .putExtra(kShowBackBnt, bShowBackBnt));
    }

    private WebView mWebView;
    private int mTitleTextColorId = R.color.common_title_black_text;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_webnormal);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no URL to load, so the activity logs and finishes before
        // touching any view.
        if (bundle == null) {
            Logger.error("MFWebActivity", "onCreate null == bundle");
            finish();
            return;
        }
        String url = bundle.getString(kUrlKey);
        String title = bundle.getString(kTitleKey);
        boolean bShowBackBnt = bundle.getBoolean(kShowBackBnt, false);
        int titlecolorid = bundle.getInt(kTitleColorId, R.color.common_title_white_background);
        mTitleTextColorId = bundle.getInt(kTitleTextColorId, R.color.common_title_black_text);

        mWebView = (WebView) findViewById(R.id.prelogin_webview);
        titleLayout = (MFTitle) findViewById(R.id.mf_title);
        titleLayout.setTitle(title, mTitleTextColorId);
        titleLayout.setBackgroundColor(getResources().getColor(titlecolorid));
        if (bShowBackBnt) {
            titleLayout.setLeftBtn(R.drawable.common_back_white_arrow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // Exposes this activity's methods to page JavaScript under the name "external".
        mWebView.addJavascriptInterface(this, "external");
        mWebView.loadUrl(url);

        // Registered after loadUrl; each title the page reports overwrites the intent title,
        // colored with the text color read from the extras.
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleLayout.setTitle(title, mTitleTextColorId);
            }
        };
        mWebView.setWebChromeClient(client);
    }
}
