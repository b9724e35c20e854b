// Stand-in for the location SDK's core service (com.garvato.core.foundation.LocationCore), a device
// service: the place is the province and city of the "location_core" setting, with the coordinates
// of Android's last known location (nothing is fetched). The last answer is the cache, and the
// setting is what persists across starts.
package com.garvato.core.foundation;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.yy.mobile.EventBus;
import com.yy.mobile.config.BasicConfig;

public class LocationCore {
    public static final String PREFS = "location_core";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";

    private volatile LocationCache cache;

    /** Answers later: posts the place for taskId on the default EventBus. */
    public void getRealRecentLocation(long taskId, int quality) {
        LocationCache location = getRecentLocationInfo(taskId, quality);
        EventBus.getDefault().post(new LocationTaskEvent(taskId, location));
    }

    public LocationCache getRecentLocationInfo(long taskId, int quality) {
        LocationCache location = locate(true);
        if (location != null) {
            cache = location;
        }
        return location;
    }

    public LocationCache getCacheRecentLocationInfo() {
        return cache;
    }

    public LocationCache getPersistCacheLocation() {
        return locate(false);
    }

    private LocationCache locate(boolean device) {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String province = prefs.getString(KEY_PROVINCE, null);
        String city = prefs.getString(KEY_CITY, null);
        Location last = device ? lastKnown(context) : null;
        if (province == null && city == null && last == null) {
            return null;
        }
        return new LocationCache(province, city,
                last == null ? 0 : last.getLatitude(), last == null ? 0 : last.getLongitude());
    }

    private static Location lastKnown(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: the setting alone answers
        }
        return null;
    }
}
