// Stand-in for the live host's main-scene API (melvero): the host's room template applies the registered
// main-scene decorator to its view when a room opens; the decorator keeps the scene's parameters, and the
// room container clears them when it is destroyed.
package melvero;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public interface MelveRoParamApi {
    void apply(FragmentManager fragmentManager, Bundle data, int resId);

    void updateMelveRoParam(Bundle param);
}
