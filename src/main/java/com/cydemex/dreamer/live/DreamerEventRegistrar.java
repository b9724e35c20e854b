/*
 * Creates two listeners once, when the class loads, and hands both to the shared business event
 * bus each time register is called.
 */
package com.cydemex.dreamer.live;

import bizapi.BizApiHolder;

public final class DreamerEventRegistrar {
    public static final DreamerEventRegistrar INSTANCE = new DreamerEventRegistrar();

    private static final LiveTraceImpl startTimeListener = new LiveTraceImpl();
    private static final LivePluginAdapter compositeListener = new LivePluginAdapter();

    /**
     * The constructor is private, so INSTANCE is the only instance, and register works only on the
     * static listeners.
     */
    private DreamerEventRegistrar() {}

    /**
     * 将两个监听器注册到业务事件总线。
     */
    public static final void register() {
        BizApiHolder.eventBus.register(startTimeListener, compositeListener);
    }
}
