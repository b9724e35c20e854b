// Stand-in for the media engine's manager (tv.athena.live.streambase.thunder), a media SDK that no
// registry serves: it keeps the stream listeners; with no engine behind it no stream event arrives.
package tv.athena.live.streambase.thunder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThunderManager {
    private static final ThunderManager INSTANCE = new ThunderManager();
    private final List<AbscThunderEventListener> listeners = new CopyOnWriteArrayList<>();

    public static ThunderManager getInstance() {
        return INSTANCE;
    }

    public void addThunderEventListener(AbscThunderEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The name the live stream helper adds its listener by. */
    public void registerListener(AbscThunderEventListener listener) {
        addThunderEventListener(listener);
    }

    public void removeThunderEventListener(AbscThunderEventListener listener) {
        listeners.remove(listener);
    }
}
