// Stand-in for the sniper event runtime (com.yy.android.sniper.api.event.EventBinder), which no
// registry serves: what a generated *$$EventBinder does for its target.
package com.yy.android.sniper.api.event;

public interface EventBinder {

    void bindEvent(Object target);

    void unBindEvent();
}
