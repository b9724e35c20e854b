package com.cydemex.mobile.lbs.location;

import android.location.Address;

import com.garvato.core.foundation.LocationCache;

/**
 * The location lookups the LBS model and the permission flow call; LocationApiImpl answers them
 * from the location SDK's LocationCore. getRealRecentLocation answers later, by posting the
 * location SDK's task event with the given id.
 */
public abstract class LocationApi {

    /** A located place as the LBS model reads it. */
    public interface LocationData {
        String getProvince();

        String getCity();

        double getLatitude();

        double getLongitude();
    }

    public abstract void getRealRecentLocation(long uid, int uriGetRecentLocation);

    public abstract LocationCache getRecentLocationInfo(long uid, int quality);

    public abstract LocationCache getCacheRecentLocationInfo();

    public abstract LocationCache getPersistCacheLocation();

    /** A place from the platform location service's event (an Android Address). */
    public static class YoLocationInfoAdapter implements LocationData {
        private final Address address;

        public YoLocationInfoAdapter(Address address) {
            this.address = address;
        }

        @Override
        public String getProvince() {
            return address == null ? null : address.getAdminArea();
        }

        @Override
        public String getCity() {
            return address == null ? null : address.getLocality();
        }

        @Override
        public double getLatitude() {
            return address == null || !address.hasLatitude() ? 0 : address.getLatitude();
        }

        @Override
        public double getLongitude() {
            return address == null || !address.hasLongitude() ? 0 : address.getLongitude();
        }

        @Override
        public String toString() {
            return "YoLocationInfoAdapter{" + getProvince() + "," + getCity() + "}";
        }
    }

    /** A place from the location SDK's task answer. */
    public static class YYLocationInfoAdapter implements LocationData {
        private final LocationData location;

        public YYLocationInfoAdapter(LocationData location) {
            this.location = location;
        }

        @Override
        public String getProvince() {
            return location == null ? null : location.getProvince();
        }

        @Override
        public String getCity() {
            return location == null ? null : location.getCity();
        }

        @Override
        public double getLatitude() {
            return location == null ? 0 : location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location == null ? 0 : location.getLongitude();
        }

        @Override
        public String toString() {
            return "YYLocationInfoAdapter{" + location + "}";
        }
    }
}
