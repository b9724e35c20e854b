/*
 * Immutable event that carries one foreground flag, fixed when it is constructed.
 */
package com.duowan.cydemex;

public class OnAppForegroundChangeEvent {
    public final boolean isForeground;

    public OnAppForegroundChangeEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }
}
