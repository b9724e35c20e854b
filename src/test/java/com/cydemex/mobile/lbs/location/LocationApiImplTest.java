/*
 * Writes a province and city into the location core's shared preferences, then asks CoreApiManager
 * for the LocationApi without registering one, relying on the application start under Robolectric
 * to have done it. The test expects the LocationApiImpl class, a persisted cache read back from
 * those preferences, and the recent-location result to be the same object the cache getter returns
 * afterwards.
 */
package com.cydemex.mobile.lbs.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garvato.core.foundation.LocationCache;
import com.garvato.core.foundation.LocationCore;
import com.yy.mobile.ylink.bridge.CoreApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location API as the LBS model asks for it, once the app's start has registered it. */
@RunWith(RobolectricTestRunner.class)
public class LocationApiImplTest {

    @Test
    public void theStartRegistersALocationApiThatAnswersFromTheLocationCore() {
        // commit() writes synchronously, so both values are stored before the API reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationCore.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocationCore.KEY_PROVINCE, "Guangdong").putString(LocationCore.KEY_CITY, "Guangzhou").commit();

        LocationApi api = CoreApiManager.getInstance().getApi(LocationApi.class);
        assertTrue(api instanceof LocationApiImpl);

        LocationCache persisted = api.getPersistCacheLocation();
        assertEquals("Guangdong", persisted.getProvince());
        assertEquals("Guangzhou", persisted.getCity());
        // Only the identity of this result is checked: the cache getter must hand back this very
        // object.
        LocationCache recent = api.getRecentLocationInfo(7L, 1);
        assertSame(recent, api.getCacheRecentLocationInfo());
    }
}
