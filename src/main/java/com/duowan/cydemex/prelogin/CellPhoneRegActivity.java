package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.engagement.web.WebActivity;

/**
 * Phone registration: the registration web page, opened with the "url" and "title" extras that
 * the login screens put in.
 */
public class CellPhoneRegActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && !intent.hasExtra(WebActivity.URL)) {
            intent.putExtra(WebActivity.URL, intent.getStringExtra("url"));
            intent.putExtra(WebActivity.WEB_TITLE, intent.getStringExtra("title"));
        }
        super.onCreate(savedInstanceState);
    }
}
