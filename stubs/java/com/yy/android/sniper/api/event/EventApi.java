// Stand-in for the sniper event runtime (com.yy.android.sniper.api.event.EventApi), which no
// registry serves: looks up the named plugin buses that EventBus.create made.
package com.yy.android.sniper.api.event;

import com.yy.mobile.EventBus;

public class EventApi {

    public static Object getPluginBus(String busName) {
        return EventBus.getNamed(busName);
    }
}
