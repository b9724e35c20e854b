/*
 * Shows an image from the URL in the intent's KEY_IMAGES extra by wrapping it in a small HTML page
 * inside a web view. The page centers the image and caps its width at the view. A progress bar
 * stays visible until the web view client sees a resource load followed by a page finish.
 */
package com.duowan.cydemex.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;

public class GifPhotoViewerActivity extends MakeFriendsActivity {

    public static final String KEY_IMAGES = "com.duowan.mobile.KEY_IMAGES";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        String imageUrl = intent.getStringExtra(KEY_IMAGES);

        setContentView(R.layout.activity_gif_photo_view);
        progressBar = (ProgressBar) findViewById(R.id.load_progress);

        showWebView(imageUrl);
    }

    private void showWebView(String imageUrl) {
        WebView wv_image = (WebView) findViewById(R.id.wv_image);
        wv_image.setWebViewClient(new CusWebViewClient());
        // The doubled percent sign survives String.format as one, which gives max-width:100%, and
        // %s takes the image URL.
        String html = "<html><head><style type='text/css'>body{margin:auto auto;text-align:center;} img{max-width:100%%;} </style></head><body><img src='%s'/></body></html>";
        wv_image.loadDataWithBaseURL("", String.format(html, imageUrl), "text/html", "utf-8", "");
        wv_image.clearCache(true);
    }

    class CusWebViewClient extends WebViewClient {

        /**
         * This is set when any resource starts loading. The progress bar is hidden only on a page
         * finish that follows such a load, and the flag is then reset for the next one.
         */
        private boolean mStartDownloadRes = false;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            mStartDownloadRes = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mStartDownloadRes) {
                mStartDownloadRes = false;
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
