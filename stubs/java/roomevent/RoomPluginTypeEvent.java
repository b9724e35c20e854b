// Stand-in for the live host's event (host program, not rebuilt): the room switched to another
// play plugin type.
package roomevent;

public class RoomPluginTypeEvent {
    private final int pluginType;

    public RoomPluginTypeEvent(int pluginType) {
        this.pluginType = pluginType;
    }

    public int getPluginType() {
        return pluginType;
    }
}
