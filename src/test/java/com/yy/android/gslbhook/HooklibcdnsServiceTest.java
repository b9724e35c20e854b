/*
 * Checks that HooklibcdnsService installs its DNS hook only once per process. The first init
 * returns true and leaves HttpDnsService's service set up. Every later call returns false.
 */
package com.yy.android.gslbhook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.gslbsdk.HttpDnsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DNS hook that the launch task installs: once per process, with the GSLB service set up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HooklibcdnsServiceTest {

    @Test
    public void hookIsInstalledOnceAndStartsGslb() {
        HooklibcdnsService service = new HooklibcdnsService();
        assertTrue(service.init(RuntimeEnvironment.getApplication(), "yylove"));
        assertNotNull(HttpDnsService.getService());
        // The same arguments a second time are refused.
        assertFalse(service.init(RuntimeEnvironment.getApplication(), "yylove"));
        // The once-only guard also covers initWithConfig, even with other settings.
        assertFalse(service.initWithConfig(RuntimeEnvironment.getApplication(), "yylove", true,
                new String[0], new String[0]));
    }
}
