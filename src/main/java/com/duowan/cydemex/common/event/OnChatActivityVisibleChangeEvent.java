/*
 * Wraps one public boolean set by the constructor, and the field stays writable afterwards.
 */
package com.duowan.cydemex.common.event;

public class OnChatActivityVisibleChangeEvent {
    public boolean isForground;

    public OnChatActivityVisibleChangeEvent(boolean isForground) {
        this.isForground = isForground;
    }
}
