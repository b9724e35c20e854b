/*
 * Checks how WebViewClientDelegate routes a URL before the page's own client sees it. A pay-app
 * scheme is launched as an outside activity and reported handled. An https link is passed to the
 * wrapped client, and that client's answer is returned. The wrapped client records every URL it is
 * asked about and returns false, so its list shows which path each URL took.
 */
package com.duowan.yylove.h5;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewClientDelegateTest {

    /** A pay app's scheme leaves the page for that app, with no component the page could pick; web links stay with the page's client. */
    @Test
    public void paySchemesOpenTheirAppAndWebLinksGoToTheDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> asked = new ArrayList<>();
        WebViewClient pageClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                asked.add(url);
                return false;
            }
        };
        WebViewClientDelegate client = new WebViewClientDelegate(pageClient, activity);
        WebView webView = new WebView(activity);

        // The URL carries an Intent suffix naming a component, yet the started intent must keep
        // the alipays scheme, be BROWSABLE and name no component, and the page's client must not
        // be asked.
        assertTrue(client.shouldOverrideUrlLoading(webView,
                "alipays://platformapi/startapp?appId=1#Intent;component=evil.app/.Steal;end"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("alipays", started.getScheme());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
        assertTrue(asked.isEmpty());

        // false here is the wrapped client's own return value; the next asserts show it was asked
        // once and that no activity was started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/page"));
        assertEquals(1, asked.size());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
