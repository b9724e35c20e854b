// Stand-in for the live platform's room music (background music) API (com.yy.mobile.plugin.fennero.core.api): the host
// registers its music control panel under this type in CoreApiManager; the room's music buttons open it.
package com.yy.mobile.plugin.fennero.core.api;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public interface IChannelMeltaVoApi {
    /** Opens the host's music control panel over the room. */
    void showMeltaVoControlPanel(FragmentActivity activity, FragmentManager fragmentManager);
}
