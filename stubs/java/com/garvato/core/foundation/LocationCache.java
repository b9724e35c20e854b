// Stand-in for the location SDK's located place (com.garvato.core.foundation.LocationCache):
// province, city and coordinates, as LocationCore answers them.
package com.garvato.core.foundation;

import com.cydemex.mobile.lbs.location.LocationApi;

public class LocationCache implements LocationApi.LocationData {
    public final String province;
    public final String city;
    public final double latitude;
    public final double longitude;

    public LocationCache(String province, String city, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LocationCache{" + province + "," + city + "," + latitude + "," + longitude + "}";
    }
}
