/*
 * Holds sid, ssid and value as private final longs; each getter logs an info entry naming itself,
 * then returns its field.
 */
package app.event.args;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class RoomLast7DayContributionUpdateEventArgs {
    private final long sid;
    private final long ssid;
    private final long value;

    public RoomLast7DayContributionUpdateEventArgs(long sid, long ssid, long value) {
        this.sid = sid;
        this.ssid = ssid;
        this.value = value;
    }

    public final long getSid() {
        LogInjectManager.info("Inject_IYYLove_RoomLast7DayContributionUpdateEventArgs", new Object[]{"getSid"});
        return sid;
    }

    public final long getSsid() {
        LogInjectManager.info("Inject_IYYLove_RoomLast7DayContributionUpdateEventArgs", new Object[]{"getSsid"});
        return ssid;
    }

    /**
     * Logs first, then returns value unchanged; for example, constructed with value 500, getValue
     * returns 500 after writing one info entry.
     */
    public final long getValue() {
        LogInjectManager.info("Inject_IYYLove_RoomLast7DayContributionUpdateEventArgs", new Object[]{"getValue"});
        return value;
    }
}
