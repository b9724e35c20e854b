/*
 * Shows the account's phone, real-name and ID verification states on three labels under a title
 * bar with a back arrow. The activity makes a presenter and reports each state back through a pair
 * of success and failure callbacks. A success writes the string the presenter supplies, and a
 * failure writes a fixed hint resource. The presenter exists from onCreate until onDestroy, where
 * it is detached.
 */
package com.duowan.cydemex.misc.accountsecurity;


import com.duowan.yylove.misc.accountsecurity.AccountSecurityMvpView;
import com.duowan.yylove.misc.accountsecurity.AccountSecurityPresenter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

import org.jetbrains.annotations.NotNull;

/**
 * @description :帐号安全
 */
public class AccountSecurityActivity extends BaseActivity implements AccountSecurityMvpView {

    /**
     * Assigned in onCreate and detached in onDestroy, so it is null before onCreate runs.
     */
    private AccountSecurityPresenter presenter;
    @BindView(R.id.mfTitle)
    MFTitle titleLayout;
    @BindView(R.id.phone_auth)
    TextView tvPhoneAuth;
    @BindView(R.id.real_name_auth)
    TextView tvRealNameAuth;
    @BindView(R.id.id_auth)
    TextView tvIdAuth;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initViews() {
        titleLayout.setTitle(R.string.misc_setting_page_account_security);
        // The back arrow only finishes the activity, and no result is set.
        titleLayout.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * After the base class has shown and bound the layout, the presenter queries the three
     * security states; its answers fill the labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountSecurityPresenter(this);
        presenter.queryAccountSecurity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after the base class has run its own teardown.
        presenter.onDetachView();
    }


    @Override
    public void onQueryPhoneAuthSucceed(@NotNull String strPhone) {
        // The presenter's text is shown as given, with no formatting.
        tvPhoneAuth.setText(strPhone);
    }

    @Override
    public void onQueryPhoneAuthFail() {
        // On failure the label shows a fixed hint resource instead of a queried value.
        tvPhoneAuth.setText(R.string.account_security_phone_auth_tips);
    }

    @Override
    public void onQueryNameAuthSucceed(@NotNull String strPhone) {
        // Fills the real-name label with the presenter's text, in the same way as the phone label.
        tvRealNameAuth.setText(strPhone);
    }

    @Override
    public void onQueryNameAuthFail() {
        tvRealNameAuth.setText(R.string.account_security_real_name_auth_tips);
    }

    @Override
    public void onQueryIdAuthSucceed(@NotNull String strPhone) {
        // Fills the ID label with the presenter's text, in the same way as the phone label.
        tvIdAuth.setText(strPhone);
    }

    @Override
    public void onQueryIdAuthFail() {
        tvIdAuth.setText(R.string.account_security_id_auth_tips);
    }
}
