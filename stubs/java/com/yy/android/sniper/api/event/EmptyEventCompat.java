// Stand-in for the sniper event runtime (com.yy.android.sniper.api.event.EmptyEventCompat), which
// no registry serves: a base class with the EventCompat hooks left empty for subclasses to fill.
package com.yy.android.sniper.api.event;

public class EmptyEventCompat implements EventCompat {

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
