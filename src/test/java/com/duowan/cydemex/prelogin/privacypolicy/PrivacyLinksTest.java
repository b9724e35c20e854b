package com.duowan.cydemex.prelogin.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The login screen's agreement text links to the user agreement and the privacy policy; the policy model decides when the policy is shown and where its pages are read offline. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLinksTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static PrivacyPolicyModel model() {
        return LoveModelManager.getModelNullable(PrivacyPolicyModel.class);
    }

    /** The login screen marks 《用户协议》 and 《隐私权政策》 as links that open the agreement's and the policy's pages. */
    @Test
    public void theLoginScreensLinksOpenTheAgreementAndThePolicy() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNewActivity.navigateForm(from);
        ActivityController<LoginNewActivity> c = Robolectric.buildActivity(LoginNewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        LoginNewActivity login = c.get();
        TextView text = login.findViewById(R.id.autolink_privacy_web_tv);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString().trim());

        links[0].onClick(text);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(model().getProtocolUrl(), agreement.getStringExtra(WebActivity.URL));
        links[1].onClick(text);
        assertEquals(model().getPolicyUrl(), shadowOf(login).getNextStartedActivity().getStringExtra(WebActivity.URL));
        c.pause().stop().destroy();
    }

    /** Offline the agreement and the policy are read from the app's own pages, any other address from nowhere; online each address stays. */
    @Test
    public void offlineThePagesComeFromTheApp() {
        PrivacyPolicyModel policy = model();
        assertEquals("file:///android_asset/web/jy-app-register.html", policy.getRealVisitUrl(false, policy.getProtocolUrl()));
        assertEquals("file:///android_asset/web/jy-app-privacy.html", policy.getRealVisitUrl(false, policy.getPolicyUrl()));
        assertNull(policy.getRealVisitUrl(false, "https://pages.example/other"));
        assertEquals("https://pages.example/other", policy.getRealVisitUrl(true, "https://pages.example/other"));
    }

    /** The user agreement page loads the address it is given and its back button closes it. */
    @Test
    public void theAgreementPageLoadsItsAddress() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.duowan.cydemex.prelogin.ProtocolActivity.class)
                .putExtra("url", "https://pages.example/agreement");
        ActivityController<com.duowan.cydemex.prelogin.ProtocolActivity> c = Robolectric.buildActivity(com.duowan.cydemex.prelogin.ProtocolActivity.class, intent).setup();
        android.webkit.WebView page = c.get().findViewById(R.id.prelogin_webview);
        assertEquals("https://pages.example/agreement", shadowOf(page).getLastLoadedUrl());
        c.get().findViewById(R.id.mf_title).findViewById(R.id.btn_left).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
