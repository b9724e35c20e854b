package com.duowan.yylove.protect.act;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.cydemex.protect.privacy.PrivacyProtectManager;
import com.duowan.yylove.R;
import com.duowan.yylove.widget.SeparatedEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YoungModePagesTest {

    /** The splash screen's first launch task registers and creates the models; the launch list runs once a process, so a screen opened in a later test finds none without it. */
    @Before
    public void createTheModelsAsTheSplashDoes() {
        new com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run();
    }

    /** The models' observers stay in the process-wide notification centre: later tests start without them. */
    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    private static Intent passwordPage(int from) {
        return new Intent(RuntimeEnvironment.getApplication(), YoungPassWordSettingActivity.class)
                .putExtra(YoungPassWordSettingActivity.EXTRA_FROM, from);
    }

    /** With young mode off, the summary offers to turn it on; its button opens the password page to set one. */
    @Test
    public void summaryOpensThePasswordPageToSetOne() {
        YoungSummaryActivity summary = Robolectric.buildActivity(YoungSummaryActivity.class).setup().get();
        Button button = summary.findViewById(R.id.btn_young_open_close);
        assertEquals(summary.getString(R.string.cydemex_young_open_young), button.getText().toString());

        button.performClick();
        Intent next = Shadows.shadowOf(summary).getNextStartedActivity();
        assertEquals(YoungPassWordSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(YoungPassWordSettingActivity.FROM_OPEN_YOUNG, next.getIntExtra(YoungPassWordSettingActivity.EXTRA_FROM, 0));
        assertTrue(summary.isFinishing());
    }

    /** Setting a password: a full first entry moves on to entering it again, with the box cleared. */
    @Test
    public void firstEntryAsksForThePasswordAgain() {
        YoungPassWordSettingActivity page = Robolectric.buildActivity(YoungPassWordSettingActivity.class,
                passwordPage(YoungPassWordSettingActivity.FROM_OPEN_YOUNG)).setup().get();
        TextView title = page.findViewById(R.id.title_tip);
        assertEquals(page.getString(R.string.action_set_psw_title), title.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_modify_pwd).getVisibility());

        SeparatedEditText box = page.findViewById(R.id.et_pwd);
        box.setText("123");
        assertEquals(page.getString(R.string.action_set_psw_title), title.getText().toString());
        box.setText("1234");
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.action_set_psw_again_title), title.getText().toString());
        assertEquals("", box.getText().toString());
    }

    /** Setting a password: a confirm entry that differs from the first is refused and never sent to be saved; the page asks for it again. */
    @Test
    public void aDifferentConfirmEntryIsNotSaved() throws Exception {
        com.duowan.cydemex.common.httputil.ServerAnswers server = com.duowan.cydemex.common.httputil.ServerAnswers.install();
        try {
            YoungPassWordSettingActivity page = Robolectric.buildActivity(YoungPassWordSettingActivity.class,
                    passwordPage(YoungPassWordSettingActivity.FROM_OPEN_YOUNG)).setup().get();
            SeparatedEditText box = page.findViewById(R.id.et_pwd);
            box.setText("1234");
            ShadowLooper.idleMainLooper();
            box.setText("5678");
            boolean saveAsked = false;
            for (int i = 0; i < 300 && !saveAsked; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                for (okhttp3.HttpUrl url : server.asked) {
                    saveAsked |= url.encodedPath().endsWith("/setModeSwitchOn");
                }
            }
            assertFalse(saveAsked);
            assertEquals(page.getString(R.string.action_set_psw_again_title),
                    ((TextView) page.findViewById(R.id.title_tip)).getText().toString());
            assertEquals("", box.getText().toString());
        } finally {
            server.uninstall();
        }
    }

    /** In young mode a protected click asks first; OK opens the password page to verify, which offers recovery. */
    @Test
    public void protectedClickInYoungModeAsksForThePassword() {
        YoungSummaryActivity host = Robolectric.buildActivity(YoungSummaryActivity.class).setup().get();
        PrivacyProtectManager.INSTANCE.dispatchViewClickEvent(host, 1);
        ShadowLooper.idleMainLooper();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("OkCancelNoTitleCompatDialog");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.dialog_common_compat_btn_ok).performClick();

        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(YoungPassWordSettingActivity.class.getName(), next.getComponent().getClassName());
        YoungPassWordSettingActivity page = Robolectric.buildActivity(YoungPassWordSettingActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.action_verify_psw_title),
                ((TextView) page.findViewById(R.id.title_tip)).getText().toString());
        View forget = page.findViewById(R.id.tv_modify_pwd);
        assertEquals(View.VISIBLE, forget.getVisibility());
        forget.performClick();
        assertNotNull(Shadows.shadowOf(page).getNextStartedActivity());
    }
}
