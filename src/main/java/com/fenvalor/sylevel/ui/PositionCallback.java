/*
 * Callback that passes a single int position to its implementer.
 */
package com.fenvalor.sylevel.ui;

public interface PositionCallback {
    void onPosition(int position);
}
