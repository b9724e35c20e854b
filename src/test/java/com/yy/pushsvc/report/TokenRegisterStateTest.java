/*
 * Records per-channel registration results and asks which channels of an expected set lack a
 * successful token, and the reason for each.
 */
package com.yy.pushsvc.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/** Which expected push channels gave no token, and why. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRegisterStateTest {

    @Test
    public void reportsChannelsThatFailedOrNeverAnswered() {
        TokenRegisterState state = new TokenRegisterState();
        // HUAWEI succeeds first. The later failure for the same channel keeps it out of the
        // missing map, and getState still shows success.
        state.addRegisterTokenState("HUAWEI", true, null, null, "400");
        state.addRegisterTokenState("HUAWEI", false, "401", "late failure", "410");
        state.addRegisterTokenState("Umeng", false, "-1", "no server", "310");
        Map<String, String> missing = state.missingChannels(new HashSet<>(Arrays.asList("HUAWEI", "Umeng", "vivo")));
        assertEquals(2, missing.size());
        // A failed channel's reason joins its last argument and the message with a colon, here 310
        // and no server.
        assertEquals("310:no server", missing.get("Umeng"));
        // vivo never reported, so it is listed as a timeout.
        assertEquals("timeout", missing.get("vivo"));
        assertTrue(state.getState("HUAWEI").success);
    }
}
