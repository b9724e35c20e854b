package com.cydemex.mobile.liveconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cydemex.dreamer.live.LiveInjectHelper;
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi;
import com.yy.dreamer.plugin.liveanchorapi.LiveBiz;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.athena.live.api.AbsLiveConfigSwitchCallback;
import tv.athena.live.streamanagerchor.bean.LiveConfig;

/** The live SDK asks the app's LiveBiz which encoder gear fits the room's audience (no one on live here). */
@RunWith(RobolectricTestRunner.class)
public class LoveLiveConfigSwitchImplTest {

    private static LiveConfig gear(int key, Object minUsers, Object maxUsers) {
        Map<String, Object> extend = new HashMap<>();
        extend.put("minUsers", minUsers);
        extend.put("maxUsers", maxUsers);
        return new LiveConfig(key, extend);
    }

    @Test
    public void theGearWhoseAudienceRangeHoldsTheRoomIsChosen() {
        LiveInjectHelper.injectApi();
        LiveBiz biz = LiveAnchorApi.CameraControl.getBizApi();
        // no remote config yet: the audience path decides
        assertFalse(biz.isHitLoveNewLiveConfig());
        AbsLiveConfigSwitchCallback callback = biz.getLiveConfigSwitchCallback();

        LiveConfig fallback = new LiveConfig(1, new HashMap<>());
        LiveConfig small = gear(2, 0, 5);
        assertEquals(small, callback.getLiveConfig(Arrays.asList(fallback, gear(3, 6, 20), small)));
        // no range holds 0 users: the first gear
        assertEquals(fallback, callback.getLiveConfig(Arrays.asList(fallback, gear(3, 6, 20))));
        // a bound that is no number ends the search without a gear
        assertNull(callback.getLiveConfig(Arrays.asList(fallback, gear(3, "x", 20), small)));
    }
}
