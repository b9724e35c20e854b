// Stand-in for the platform location service's event (location.LocationEvent): the place it
// located, as an Android Address.
package location;

import android.location.Address;

public class LocationEvent {
    public final Address ZWFunApi;

    public LocationEvent(Address address) {
        this.ZWFunApi = address;
    }
}
