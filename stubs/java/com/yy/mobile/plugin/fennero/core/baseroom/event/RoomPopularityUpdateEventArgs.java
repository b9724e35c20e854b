// Stand-in for the live host's event (host program, not rebuilt): the room's popularity changed.
package com.yy.mobile.plugin.fennero.core.baseroom.event;

public class RoomPopularityUpdateEventArgs {
    private final long popularity;

    public RoomPopularityUpdateEventArgs(long popularity) {
        this.popularity = popularity;
    }

    public long getPopularity() {
        return popularity;
    }
}
