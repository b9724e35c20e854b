// Stand-in for the live host's room template entry (com.duowan.mobile.basemedia.watchlive.template.generate), a host
// type that no registry serves: where a component sits in one room config, by its layer and the id of its container view.
package com.duowan.mobile.basemedia.watchlive.template.generate;

public class RoomConfigEntry<T> {
    private final int layer;
    private final int containerId;

    public RoomConfigEntry(int layer, int containerId) {
        this.layer = layer;
        this.containerId = containerId;
    }

    public int getLayer() {
        return layer;
    }

    public int getContainerId() {
        return containerId;
    }
}
