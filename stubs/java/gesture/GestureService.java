// Stand-in for the live host's gesture service (gesture): the host's room screen hands each touch
// gesture to the listeners registered here, the first priority first. The host implements it and
// puts it in CoreApiManager; the plug-in only registers and removes its listeners.
package gesture;

import android.view.GestureDetector;

public interface GestureService {
    void registerGestureListener(int priority, GestureDetector.OnGestureListener listener);

    void removeGestureListener(GestureDetector.OnGestureListener listener);
}
