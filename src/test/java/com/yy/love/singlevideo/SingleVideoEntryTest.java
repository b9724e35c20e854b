/*
 * Asks one GameEntryDelegate for play type 24 twice. The first call must return a config with play
 * type 24 and exactly two actions, and must set the delegate's last play type. The immediate
 * second call must return null.
 */
package com.yy.love.singlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cydemex.gameapi.service.FragmentAction;
import com.cydemex.gameapi.service.FragmentConfig;
import com.cydemex.mobile.dispatch.GameEntryDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The delegate loads the single-video entry for play type 24 by name; a repeat within a second is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleVideoEntryTest {

    @Test
    public void playType24DropsSlot16AndAddsSlot15OnceASecond() {
        GameEntryDelegate delegate = new GameEntryDelegate();

        FragmentConfig config = delegate.loadGameComponents(24);

        assertEquals(24, config.getPlayType());
        // List.equals compares in order, so the slot-16 action must come before the slot-15 one,
        // and each must match under FragmentAction's own equals.
        assertEquals(List.of(new FragmentAction(null, 16, true, false), new FragmentAction(null, 15, true, true)),
                config.getActions());
        assertEquals(24, delegate.getLastPlayType());
        // The same type asked again on the same delegate right after the first load gives null
        // instead of a config.
        assertNull(delegate.loadGameComponents(24));
    }
}
