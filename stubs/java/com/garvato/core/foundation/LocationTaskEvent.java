// Stand-in for the location SDK's task answer event (com.garvato.core.foundation.LocationTaskEvent):
// LocationCore posts it on the default EventBus with the task id that getRealRecentLocation was given.
package com.garvato.core.foundation;

public class LocationTaskEvent {
    private final long taskId;
    private final LocationCache locationInfo;

    public LocationTaskEvent(long taskId, LocationCache locationInfo) {
        this.taskId = taskId;
        this.locationInfo = locationInfo;
    }

    public long getTaskId() {
        return taskId;
    }

    public LocationCache getLocationInfo() {
        return locationInfo;
    }
}
