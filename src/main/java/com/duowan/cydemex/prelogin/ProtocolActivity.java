/*
 * Shows the agreement page from the intent's "url" extra in a web view, under a title bar in the
 * primary color. Links open in the same view. The title bar's back button walks the web history
 * before it closes the screen.
 */
package com.duowan.cydemex.prelogin;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

public class ProtocolActivity extends MakeFriendsActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.prelogin_webnormal);

        mWebView = (WebView) findViewById(R.id.prelogin_webview);

        MFTitle titleLayout = (MFTitle) findViewById(R.id.mf_title);
        titleLayout.setTitle(getResources().getString(R.string.prelogin_protocol), R.color.white);
        titleLayout.setLeftBtn(R.drawable.topic_back_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGoBack();
            }
        });

        titleLayout.setBackgroundResource(R.color.primary_color);


        mWebView.loadUrl(getIntent().getStringExtra("url"));
        // Returning true after loading in the same view keeps navigation inside this screen. That
        // gives doGoBack a history to walk.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    /**
     * The screen closes only once no earlier page remains. For example, after one followed link,
     * the first press returns to the agreement and the second closes the screen.
     */
    private void doGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
