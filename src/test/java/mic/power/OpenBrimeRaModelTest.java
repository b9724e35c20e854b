/*
 * Drives OpenBrimeRaModel directly, outside the model manager. The mic order puts the signed-in
 * uid alone at the head, the model is created, and a mute broadcast for that same uid is posted on
 * the EventBus. The registered listener records every power change in order, so the test checks
 * both the final power and the sequence of transitions.
 */
package mic.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voice.ForbiddenBroadcastEvent;

/** In queue mode the head of the mic queue may talk; a mute broadcast takes the power away. */
@RunWith(RobolectricTestRunner.class)
public class OpenBrimeRaModelTest {

    @After
    public void tearDown() {
        // Both values are shared channel state that later tests read, and @After runs even when an
        // assertion fails, so the reset always happens.
        ChannelApi.Factory.get().setMicOrder(Collections.<Long>emptyList());
        ChannelApi.Factory.get().setCurrentChannelLoginUserPowerInfo(null);
    }

    @Test
    public void queueHeadHasPowerUntilMuted() {
        ChannelApi.Factory.get().setMicOrder(Collections.singletonList(LoginManager.getUid()));
        OpenBrimeRaModel model = new OpenBrimeRaModel();
        List<Boolean> powers = new ArrayList<>();
        // Registered before onCreate, so the grant that creation produces is recorded as well as
        // the later loss.
        model.addPowerChangeListener(powers::add);
        model.onCreate();
        assertTrue(model.hasOpenBrimeRa());

        // The broadcast's third argument is the muted uid; it matches the queue head, which is why
        // the power goes away.
        EventBus.getDefault().post(new ForbiddenBroadcastEvent(0L, 0L, LoginManager.getUid(), true));

        assertFalse(model.hasOpenBrimeRa());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.duowan.cydemex.R.string.cydemex_disable_voice),
                model.getDisableMicReason().toString());
        // Each transition is told exactly once: true on creation, false on the mute, with no
        // repeats.
        assertEquals(Arrays.asList(true, false), powers);
        model.onDestroy();
    }
}
