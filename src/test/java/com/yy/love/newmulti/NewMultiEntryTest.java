package com.yy.love.newmulti;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cydemex.gameapi.service.FragmentAction;
import com.cydemex.gameapi.service.FragmentConfig;
import com.cydemex.mobile.dispatch.GameEntryDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The new multi-video rooms (play types 25 to 28) load the new-multi entry, not the love room's default one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMultiEntryTest {

    @Test
    public void theThreePersonDatingTypeDropsSlot15AndAddsSlot16() {
        // 28 is the type the live dialog's three-person dating button asks for
        FragmentConfig config = new GameEntryDelegate().loadGameComponents(28);

        assertEquals(28, config.getPlayType());
        assertEquals(List.of(new FragmentAction(null, 15, true, false), new FragmentAction(null, 16, true, true)),
                config.getActions());
    }
}
