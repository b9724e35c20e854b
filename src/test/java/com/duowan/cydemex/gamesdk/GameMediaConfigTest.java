/*
 * Checks DreamerMediaApi's two answers: the multi-user link-mic config string, read from the
 * config center under the "dreamer" code, and the camera permission, read from whichever
 * CameraConfig is registered with Darts. Before each test, Darts is initialised if needed and
 * Publess gets a fake network that serves the configs map. After each test, the map is cleared,
 * the cached value is refreshed, the fake network is removed and HostCameraConfig is registered
 * again.
 */
package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.camera.CameraAuthChecker;

import com.example.configcenter.CacheKey;
import com.example.configcenter.MobConfigKey;
import com.example.configcenter.MobConfigValue;
import com.example.configcenter.Network;
import com.example.configcenter.Publess;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.dreamerloveimpl$$$DartsFactory$$$proxy;
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * The games' media API (DreamerMediaApi, which GameSdk.load hands them) asks the love room for the
 * multi-user link-mic config (the config center's "dreamer" code) and for the camera permission
 * (the host's camera).
 */
@RunWith(RobolectricTestRunner.class)
public class GameMediaConfigTest {

    /**
     * The fake config server's content: a test puts a key here and then calls Publess.updateAll to
     * have it fetched.
     */
    private final Map<String, String> configs = new HashMap<>();

    @Before
    public void theRoomsServices() {
        // Darts is initialised only when no CameraAuthChecker is registered yet, so it is not set
        // up twice in one process.
        if (DartsApi.getDartsNullable(CameraAuthChecker.class) == null) {
            DartsApi.init(new dreamerloveimpl$$$DartsFactory$$$proxy());
        }
        // the config center's server, as a test plays it
        Publess.performNetwork(new Network<CacheKey>() {
            @Override
            public Single<MobConfigValue> performNetwork(CacheKey req) {
                // Serves a copy of the map at version 1, so a later put does not change a value
                // already handed out.
                return Single.just(new MobConfigValue("dreamer", 1, new HashMap<>(configs)));
            }

            @Override
            public CacheKey extractKey(MobConfigKey key) {
                // Fails the test if anything asks for a code other than "dreamer".
                assertEquals("dreamer", key.bssCode);
                return new CacheKey() { };
            }
        });
    }

    @After
    public void dropTheServers() {
        configs.clear();
        // Refetches with the map now empty, so no cached config value carries over to the next
        // test.
        Publess.updateAll("dreamer");
        Publess.performNetwork(null);
        // Puts back the host's camera config in place of the proxy registered by the camera test.
        DartsApi.register(CameraConfig.class, new com.yy.dreamer.plugin.liveanchorapi.HostCameraConfig());
    }

    @Test
    public void theGamesGetTheConfigCentersLinkMicConfig() {
        DreamerMediaApi media = new DreamerMediaApi();
        // With no "MFMultiUserLianmai" key served, the config reads as an empty string.
        assertEquals("", media.getMFMultiUserLianmaiConfig());

        configs.put("MFMultiUserLianmai", "{\"maxUsers\":4}");
        // The new value is only seen after updateAll refetches through the fake network.
        Publess.updateAll("dreamer");
        assertEquals("{\"maxUsers\":4}", media.getMFMultiUserLianmaiConfig());
    }

    @Test
    public void theCameraCountsAsAllowedOnlyWhenTheHostsCameraSaysSo() {
        DreamerMediaApi media = new DreamerMediaApi();
        // The camera config registered by default answers false here.
        assertFalse(media.checkCameraAuth());

        // the host's camera (a device, not rebuilt): it grants the permission
        DartsApi.register(CameraConfig.class, (CameraConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CameraConfig.class}, (proxy, method, args) -> method.getName().equals("checkCameraAuth") ? Boolean.TRUE : null));
        // The media API finds the newly registered config on this call, so its answer is not kept
        // from the earlier call.
        assertTrue(media.checkCameraAuth());
    }
}
