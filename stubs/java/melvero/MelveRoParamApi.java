// Stand-in for the live host's main-scene API (melvero): the plugin's main-scene decorator keeps the
// scene's parameters, and the room container clears them when it is destroyed.
package melvero;

import android.os.Bundle;

public interface MelveRoParamApi {
    void updateMelveRoParam(Bundle param);
}
