/*
 * Runs the settings screen: it opens the notification, buddy, about and account security screens,
 * toggles invisible mode and a per-user push mode flag, shows and clears cached data, opens
 * password recovery and account cancellation through WebFactory, and logs out. Clicks on the
 * listed rows all go to onClick, which for most rows reports a statistics event and then
 * navigates. Cache size is measured on a worker thread and posted back through
 * GlobalAppManager.mHandler, both on resume and after a clear. Logout starts the model logout and
 * opens the login screen when a loading tip times out.
 */
package com.duowan.yylove.misc;


import com.duowan.cydemex.misc.AboutActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.lovebase.utils.repository.PreferencesHelper;
import com.duowan.yylove.engagement.view.LoadingTip;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.main.BuddySettingActivity;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.misc.accountsecurity.AccountSecurityActivity;
import com.duowan.yylove.misc.utils.DataClearManager;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.widget.SwitchButton;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends MakeFriendsActivity implements View.OnClickListener {

    private MiscModel mMiscModel;

    private PreLoginModel mPreLoginModel;

    /**
     * Label showing the measured data size; it is written only from a Runnable posted to
     * GlobalAppManager.mHandler.
     */
    private TextView cacheSize;

    /**
     * Name prefix passed with the current uid to PreferencesHelper, so the push mode flag is
     * stored per user.
     */
    private static final String mUserPreferencesName = "user_preferences_name_";

    /**
     * Key of the push mode flag; reads of it default to true when the user has never changed the
     * switch.
     */
    private static final String mOpenPushModeKey = "open_push_mode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMiscModel = GlobalAppManager.getModel(MiscModel.class);
        mPreLoginModel = GlobalAppManager.getModel(PreLoginModel.class);

        setContentView(R.layout.misc_activity_setting);
        findViewById(R.id.miscSettingPageBntMsgNotice).setOnClickListener(this);
        findViewById(R.id.buddy_queiry_setting).setOnClickListener(this);
        findViewById(R.id.miscSettingPageBntAbout).setOnClickListener(this);
        findViewById(R.id.miscSettingPageBntExitCurrentAccount).setOnClickListener(this);
        findViewById(R.id.rl_clear_data).setOnClickListener(this);
        findViewById(R.id.miscSettingPageBntForgetPwd).setOnClickListener(this);
        findViewById(R.id.cancellation_account_setting).setOnClickListener(this);
        findViewById(R.id.account_security_rl).setOnClickListener(this);
        cacheSize = (TextView) findViewById(R.id.tv_cache_size);

        MFTitle title = (MFTitle)findViewById(R.id.mfTitle);
        title.setTitle(R.string.misc_setting_page_title);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Invisible mode is the inverse of the online state: checking the switch calls
        // changeOnlineStates(false), and unchecking it calls changeOnlineStates(true).
        final SwitchButton switchButton = (SwitchButton)findViewById(R.id.ss_invisible_mode);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser) {
                changeOnlineStates(!isChecked);
            }
        });

        RelationModel model = GlobalAppManager.getModel(RelationModel.class);
        if (model != null) {
            // Shows the stored state inverted, so getOnlineStates() returning true leaves the
            // switch unchecked; without a RelationModel the switch keeps its layout default.
            switchButton.setChecked(!model.getOnlineStates());
        }

        initSwitchPushMode();
    }

    private void initSwitchPushMode() {
        final SwitchButton switchPushMode = (SwitchButton)findViewById(R.id.switch_push_mode);

        switchPushMode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser) {
                // Each change is written to the current uid's preferences, so another account on
                // the same device keeps its own value.
                getUserPreferences().edit().putBoolean(mOpenPushModeKey, isChecked).apply();
            }
        });

        // The listener is already attached at this point; with nothing stored, the switch starts
        // checked.
        switchPushMode.setChecked(getUserPreferences().getBoolean(mOpenPushModeKey, true));
    }

    /**
     * Persists the state through saveOnlineStates and updates the model's live value with
     * setOnlineStates; both are skipped when RelationModel is unavailable.
     */
    private void changeOnlineStates(boolean isOnlineStates) {
        RelationModel model = GlobalAppManager.getModel(RelationModel.class);
        if (model != null) {
            model.saveOnlineStates(isOnlineStates);
            model.setOnlineStates(isOnlineStates);

        }
    }

    /**
     * Measures the data size on a new thread and posts the label update through
     * GlobalAppManager.mHandler; a result of "3.2" is shown as "3.2 M".
     */
    private void updateCacheView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String cacheSizeStr = DataClearManager.getApplicationDataSize(getApplication());
                GlobalAppManager.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cacheSize.setText(String.format("%s M", cacheSizeStr));
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the cache size may have changed while the screen was away (clearing data)
        updateCacheView();
    }

    @Override
    public void onClick(View v) {
        // Navigation rows report a statistics event first; the forgot-password, clear-data,
        // cancellation and account security rows report none.
        switch (v.getId()) {
            // 消息通知
            case R.id.miscSettingPageBntMsgNotice:
                StatisticsLogic.getInstance().reportEvent("v2_Notify_Setting");
                startActivity(NotificationActivity.class);
                break;

            case R.id.buddy_queiry_setting:
                StatisticsLogic.getInstance().reportEvent("v2_Badpeople_Setting");
                startActivity(BuddySettingActivity.class);
                break;
            case R.id.miscSettingPageBntExitCurrentAccount:
                StatisticsLogic.getInstance().reportEvent("v2_Logout_Setting");
                doLogout();
                break;

            case R.id.miscSettingPageBntAbout:
                StatisticsLogic.getInstance().reportEvent("v2_About_Setting");
                startActivity(AboutActivity.class);
                break;
            case R.id.miscSettingPageBntForgetPwd:
                // Passes JavascriptProxy's class name and "external" to WebFactory along with the
                // forgot-password string, unlike the cancellation branch, which uses the
                // three-argument form.
                WebFactory.navigateFrom(this, "https://aq.yy.com/p/pwd/fgt/m/index.do?appid=YOUR_APP_ID", false,
                        JavascriptProxy.class.getName(), "external", getString(R.string.misc_setting_page_forget_pwd));
                break;
            case R.id.rl_clear_data:
                clearDataDialog();
                break;

            case R.id.cancellation_account_setting:

                // Builds the query for the authentication jump page; UrlProvider.appendParams adds
                // these parameters to the base URL below.
                Map<String, String> parameter = new HashMap<>();
                parameter.put("action", "authenticate");
                parameter.put("appid", "YOUR_APP_ID");
                parameter.put("direct", "1");
                String callback = "https%3A%2F%2Faq.yy.com%2Facct%2Foff%2Findex.do";
                parameter.put("busiUrl", callback);
                // The ticket is the current LoginApi web token, read at click time so it matches
                // the signed-in account.
                parameter.put("ticket", LoginApi.INSTANCE.getWebToken());

                String url = "https://lgn.yy.com/lgn/jump/authentication.do";
                url = UrlProvider.appendParams(url, parameter);
                WebFactory.navigateFrom(this, url, false);
                break;

            case R.id.account_security_rl:
                startActivity(AccountSecurityActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Confirm hides the box and starts clearCacheAsync; cancel only hides it and leaves the data
     * untouched.
     */
    private void clearDataDialog() {
        final MessageBox messageBox = new MessageBox(this);
        messageBox.setText(R.string.misc_setting_page_clear_cache_size);
        messageBox.showMsgBox();
        messageBox.setButtonText(R.string.common_confirm, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        messageBox.hideMsgBox();
                        // 执行删除操作
                        clearCacheAsync();
                    }
                },
                R.string.cancel, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        messageBox.hideMsgBox();
                    }
                });
    }

    /**
     * Clears data on a worker thread and then calls updateCacheView, which starts another thread
     * to measure and posts the new size, so the label changes only after cleaning has finished.
     */
    private void clearCacheAsync() {
        new Thread(new Runnable() {
            @Override public void run() {
                DataClearManager.cleanApplicationData(SettingActivity.this);
                updateCacheView();
            }
        }).start();
    }

    /**
     * Marks MainModel as not started and starts PreLoginModel.logout before the tip is shown; the
     * login screen is opened only from the timeout callback.
     */
    private void doLogout() {
        GlobalAppManager.getModel(MainModel.class).setStarted(false);
        mPreLoginModel.logout();
        LoadingTip loadingTip = new LoadingTip();
        loadingTip.setText("正在退出");
        loadingTip.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                GlobalAppManager.finishAllActivity();
                startActivity(LoginNewActivity.class);
            }
        });
        loadingTip.showDialog(getSupportFragmentManager(), "logout", 1000);
    }

    /**
     * Looked up for the current LoginApi uid on every call, so a change of account is picked up
     * without restarting this screen.
     */
    private SharedPreferences getUserPreferences() {
        return PreferencesHelper.getUserPreferences(mUserPreferencesName, LoginApi.INSTANCE.getUid());
    }
}
