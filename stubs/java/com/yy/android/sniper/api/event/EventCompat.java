// Stand-in for the sniper event runtime (com.yy.android.sniper.api.event.EventCompat), which no
// registry serves: a class that binds its generated EventBinder in onEventBind.
package com.yy.android.sniper.api.event;

public interface EventCompat {

    default void onEventBind() {
    }

    default void onEventUnBind() {
    }
}
