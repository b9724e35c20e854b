package com.yy.android.sniper.api.darts;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An implementation that wants to hear when its factory creates it eagerly; the factory flips
 * state once and calls onDartsCreated.
 */
public abstract class DartsTransfer {

    public final AtomicBoolean state = new AtomicBoolean(false);

    public abstract void onDartsCreated();
}
