// Stand-in for the live platform's room user-card API (com.yy.mobile.plugin.fennero.core.api), a host type that no
// registry serves: shows the user card of a uid over the room.
package com.yy.mobile.plugin.fennero.core.api;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public interface IChannelUserCardApi {
    void show(FragmentActivity activity, FragmentManager manager, long uid);
}
