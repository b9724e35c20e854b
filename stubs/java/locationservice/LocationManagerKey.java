// Stand-in for the platform location service's key (locationservice.LocationManagerKey): the
// host registers its implementation with Darts; this build registers none.
package locationservice;

public interface LocationManagerKey {
    void startLocation();
}
