/*
 * A mutable carrier of navigation arguments for KFragmentActivity and the KFragment hooks. It
 * holds the target class, bundle, request code, animation flag, a type, the source fragment and an
 * optional callback. addTo reads mClass, bundle and code. Pop calls may pass null instead of a
 * packet.
 */
package com.duowan.qa.ybug.ui;

import android.os.Bundle;

public class LifeCyclePacket
{
    public KFragment kFragment;
    public Class<?> mClass;
    public Bundle bundle;
    public int code;
    public boolean animated;
    public int type;
    public interface LifeCyclePacketInterface
    {

    }
    public LifeCyclePacketInterface lifeCyclePacketInterface;

    /**
     * The factory fills every field except type and lifeCyclePacketInterface, which keep 0 and
     * null.
     */
    public static LifeCyclePacket newLifeCyclePacket(KFragment kFragment, Class<?> klass,
                                                     Bundle bundle, int code, boolean animated)
    {
        LifeCyclePacket lifeCyclePacket = new LifeCyclePacket();
        lifeCyclePacket.kFragment = kFragment;
        lifeCyclePacket.mClass = klass;
        lifeCyclePacket.bundle = bundle;
        lifeCyclePacket.code = code;
        lifeCyclePacket.animated = animated;
        return lifeCyclePacket;
    }
}
