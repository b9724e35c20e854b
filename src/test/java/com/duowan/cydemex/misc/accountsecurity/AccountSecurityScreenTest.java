/*
 * Opens the account security screen under Robolectric, once through the settings screen's row and
 * once directly, and checks what its phone, real-name and ID labels settle on. The labels change
 * after asynchronous work, so each test pumps the main looper in a bounded sleep loop until the
 * expected texts appear, then asserts them. The second test installs ServerAnswers with JSON for
 * two account paths and uninstalls it in a finally block.
 */
package com.duowan.cydemex.misc.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.misc.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The settings' account security row opens the screen, which asks for the three security states. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityScreenTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** No account server answers here: the phone, real-name and ID labels fall back to their prompts. */
    @Test
    public void settingsRowOpensTheScreenWhoseUnansweredQueriesShowThePrompts() throws Exception {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Robolectric records the intent the click starts instead of launching it; the same intent
        // then builds the security screen.
        settings.get().findViewById(com.duowan.yylove.R.id.account_security_rl).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<AccountSecurityActivity> screen = Robolectric.buildActivity(AccountSecurityActivity.class, next).setup();
        AccountSecurityActivity security = screen.get();
        TextView phone = security.findViewById(R.id.phone_auth);
        TextView name = security.findViewById(R.id.real_name_auth);
        String phonePrompt = security.getString(R.string.account_security_phone_auth_tips);
        String namePrompt = security.getString(R.string.account_security_real_name_auth_tips);
        TextView id = security.findViewById(R.id.id_auth);
        String idPrompt = security.getString(R.string.account_security_id_auth_tips);
        // Up to 6000 rounds of 10 ms (about 60 s), pumping the main looper, until all three labels
        // show their prompts. contentEquals compares against getText's CharSequence without
        // converting it. Success ends the loop early, and on timeout the asserts show which label
        // differs.
        for (int i = 0; i < 6000 && !(phonePrompt.contentEquals(phone.getText()) && namePrompt.contentEquals(name.getText()) && idPrompt.contentEquals(id.getText())); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(phonePrompt, phone.getText().toString());
        assertEquals(namePrompt, name.getText().toString());
        assertEquals(idPrompt, id.getText().toString());
        // The screen is destroyed before the settings screen that opened it.
        screen.pause().stop().destroy();
        settings.pause().stop().destroy();
    }
    /** The account server (AccountSecurityApi's queries) answers: the masked phone, name and ID show; an answer without an ID shows its prompt. */
    @Test
    public void answeredQueriesShowTheMaskedPhoneNameAndId() throws Exception {
        // Phone answer: status 1 with a masked number. Real-name answer: code 0 with a masked name
        // and an empty maskId, which the test expects to fall back to the ID prompt.
        com.duowan.cydemex.common.httputil.ServerAnswers server = com.duowan.cydemex.common.httputil.ServerAnswers.install()
                .answer("/account/get_phone_number", "{\"status\":1,\"phoneNumber\":\"138****0071\"}")
                .answer("/account/get_real_name_info", "{\"code\":0,\"data\":{\"maskName\":\"*Li\",\"maskId\":\"\"}}");
        ActivityController<AccountSecurityActivity> screen = null;
        try {
            screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
            AccountSecurityActivity security = screen.get();
            TextView phone = security.findViewById(R.id.phone_auth);
            TextView name = security.findViewById(R.id.real_name_auth);
            TextView id = security.findViewById(R.id.id_auth);
            // Waits only for phone and name; the ID label is checked once afterwards.
            for (int i = 0; i < 6000 && !("138****0071".contentEquals(phone.getText()) && "*Li".contentEquals(name.getText())); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("138****0071", phone.getText().toString());
            assertEquals("*Li", name.getText().toString());
            assertEquals(security.getString(R.string.account_security_id_auth_tips), id.getText().toString());
            // The screen is expected to make exactly two requests through the installed server.
            assertEquals(2, server.asked.size());
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            // Uninstalled even when a wait or assert fails, so later tests do not get these
            // answers.
            server.uninstall();
        }
    }
}
