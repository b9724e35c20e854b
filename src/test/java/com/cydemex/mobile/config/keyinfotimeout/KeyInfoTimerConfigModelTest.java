/*
 * Drives KeyInfoTimerConfigModel through a fake config-center network. Answer returns a copy of
 * its current configs map under the business code mobyy-room, and it asserts that every key asks
 * for that code. The test creates the model, pushes a JSON entry and then an unparsable one with
 * Publess.updateAll, and checks the parsed gamecenter and ordinary timeouts and then their reset
 * to null.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.example.configcenter.CacheKey;
import com.example.configcenter.MobConfigKey;
import com.example.configcenter.MobConfigValue;
import com.example.configcenter.Network;
import com.example.configcenter.Publess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/** The key-info timeouts come from the config center: the model follows each update of its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyInfoTimerConfigModelTest {

    private static final class Answer implements Network<CacheKey> {
        final Map<String, String> configs = new HashMap<>();

        @Override
        public Single<MobConfigValue> performNetwork(CacheKey req) {
            // The map is copied, so later puts in the test cannot change a value already
            // delivered.
            return Single.just(new MobConfigValue("mobyy-room", 2, new HashMap<>(configs)));
        }

        @Override
        public CacheKey extractKey(MobConfigKey key) {
            assertEquals("mobyy-room", key.bssCode);
            return new CacheKey() { };
        }
    }

    /** The fake config server answers only this model's business code: later tests get none. */
    @After
    public void dropTheFakeServer() {
        Publess.performNetwork(null);
    }

    @Test
    public void timerBeanFollowsConfigUpdates() {
        Answer answer = new Answer();
        Publess.performNetwork(answer);
        KeyInfoTimerConfigModel model = new KeyInfoTimerConfigModel();
        // onCreate, given the model's own provider, starts its config watch; before any update the
        // bean is still null.
        model.onCreate(model.getLifeCycleProvider());
        assertNull(model.getTimerBean());

        // With this JSON the bean reads gamecenter 15 and ordinary 30 once updateAll has run.
        answer.configs.put("cydemex_keyinfo_timeout", "{\"gamecenter\":15,\"ordinary\":30}");
        Publess.updateAll("mobyy-room");
        assertEquals(Long.valueOf(15), model.getTimerBean().getGamecenter());
        assertEquals(Long.valueOf(30), model.getTimerBean().getOrdinary());

        // A value that is not JSON clears the bean rather than keeping the earlier 15 and 30.
        answer.configs.put("cydemex_keyinfo_timeout", "not json");
        Publess.updateAll("mobyy-room");
        assertNull(model.getTimerBean());
        model.onDestroy(model.getLifeCycleProvider());
    }
}
