package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;

/**
 * Phone registration: the registration web page, opened with the "url" and "title" extras that
 * the login screens put in. LoginNewActivity and LoginActivity put in none: they get the page and
 * title that LaunchRegisterClickListener passes.
 */
public class CellPhoneRegActivity extends WebActivity {

    /** The registration page, which LaunchRegisterClickListener passes too. */
    static final String REGISTER_URL = "https://register.example/reg/wap/reg4Wap.do?appid=YOUR_APP_ID&mode=wap&action=5";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && !intent.hasExtra(WebActivity.URL)) {
            intent.putExtra(WebActivity.URL, intent.hasExtra("url") ? intent.getStringExtra("url") : REGISTER_URL);
            intent.putExtra(WebActivity.WEB_TITLE, intent.hasExtra("title") ? intent.getStringExtra("title") : getString(R.string.prelogin_userregister));
        }
        super.onCreate(savedInstanceState);
    }
}
