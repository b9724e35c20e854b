/*
 * Shows the About screen: a back button that closes it, a privacy text with two linked ranges, and
 * a version line. Debug builds show the promotion channel and reveal developer app info in
 * mTextChannel on long press; release builds show the version label and version name.
 */
package com.duowan.cydemex.misc;


import com.duowan.yylove.misc.MiscModel;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.cydemex.BuildConfig;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyUtils;

import kotlin.Pair;

public class AboutActivity extends MakeFriendsActivity {

    private ImageButton mBntBack;

    private TextView mTextVersion;

    /**
     * Package-private, unlike the other views, so AboutLongClickListener can fill it in and make
     * it visible.
     */
    TextView mTextChannel;

    private MiscModel mMiscModel;

    private void handlePrivacy() {

        TextView policy = (TextView) this.findViewById(R.id.autolink_privacy_web_tv);

        String policyType = getString(R.string.privacy_string4);

        // The two pairs are index ranges within policyType, 0 to 6 and 7 to its full length,
        // handed to the helper with the view and this activity.
        PrivacyPolicyUtils.INSTANCE.handlePrivacyText(this, policy, policyType
                , new Pair<>(0, 6)
                , new Pair<>(7, policyType.length())
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        disablePreDraw = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        handlePrivacy();
        mTextChannel = this.findViewById(R.id.version_number_text_android_ch);
        mBntBack = (ImageButton) findViewById(R.id.back);
        mBntBack.setOnClickListener(new AboutBackClickListener(this));
        mTextVersion = (TextView) findViewById(R.id.version_number_text);
        if (BuildConfig.DEBUG) {
            mTextVersion.setText("功能版本：" + BuildConfig.promotionChannel);
            mTextVersion.setOnLongClickListener(new AboutLongClickListener(this));
        } else {
            mTextVersion.setText(getString(R.string.app_version) + " " + BuildConfig.VERSION_NAME);
        }
    }
}
