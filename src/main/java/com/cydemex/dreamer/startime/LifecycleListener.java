/*
 * Callback pair that is told when something starts and when it stops.
 */
package com.cydemex.dreamer.startime;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
