/*
 * Implements LocationApi by handing each call to the LocationCore that ServiceLocator returns at
 * call time. When no LocationCore is available, the request method does nothing and the three
 * query methods return null. Callers therefore must handle a null LocationCache. DartsRegister
 * ties this implementation to LocationApi.
 */
package com.cydemex.mobile.lbs.location;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.garvato.core.foundation.LocationCache;
import com.garvato.core.foundation.LocationCore;

import services.ServiceLocator;

@DartsRegister(dependent = LocationApi.class)
public class LocationApiImpl extends LocationApi {
    @Override
    public void getRealRecentLocation(long uid, int uriGetRecentLocation) {
        // The core is looked up on every call rather than held in a field, so a core that becomes
        // available later is still used.
        LocationCore locationCore = ServiceLocator.get(LocationCore.class);
        if (locationCore != null) {
            locationCore.getRealRecentLocation(uid, uriGetRecentLocation);
        }
    }

    @Override
    public LocationCache getRecentLocationInfo(long uid, int quality) {
        LocationCore locationCore = ServiceLocator.get(LocationCore.class);
        if (locationCore != null) {
            return locationCore.getRecentLocationInfo(uid, quality);
        }
        return null;
    }

    @Override
    public LocationCache getCacheRecentLocationInfo() {
        LocationCore locationCore = ServiceLocator.get(LocationCore.class);
        if (locationCore != null) {
            return locationCore.getCacheRecentLocationInfo();
        }
        return null;
    }

    @Override
    public LocationCache getPersistCacheLocation() {
        LocationCore locationCore = ServiceLocator.get(LocationCore.class);
        if (locationCore != null) {
            return locationCore.getPersistCacheLocation();
        }
        return null;
    }
}
