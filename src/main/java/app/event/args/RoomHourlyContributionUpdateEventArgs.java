/*
 * Holds sid, ssid and rank as private final longs, readable only through getters that each log a
 * call record before they return.
 */
package app.event.args;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class RoomHourlyContributionUpdateEventArgs {
    private final long sid;
    private final long ssid;
    private final long rank;

    public RoomHourlyContributionUpdateEventArgs(long sid, long ssid, long rank) {
        this.sid = sid;
        this.ssid = ssid;
        this.rank = rank;
    }

    /**
     * Every call writes an info entry tagged with this class and the getter's name, so repeated
     * reads produce repeated log lines.
     */
    public final long getRank() {
        LogInjectManager.info("Inject_IYYLove_RoomHourlyContributionUpdateEventArgs", new Object[]{"getRank"});
        return rank;
    }

    public final long getSid() {
        LogInjectManager.info("Inject_IYYLove_RoomHourlyContributionUpdateEventArgs", new Object[]{"getSid"});
        return sid;
    }

    public final long getSsid() {
        LogInjectManager.info("Inject_IYYLove_RoomHourlyContributionUpdateEventArgs", new Object[]{"getSsid"});
        return ssid;
    }
}
