/*
 * Callback pair notified when a bottom bubble item is shown or dismissed.
 */
package app.bubble;

import org.jetbrains.annotations.NotNull;

public interface PopupListener {
    void onShow(@NotNull BottomBubbleItem bubbleItem);

    void onDismiss(@NotNull BottomBubbleItem bubbleItem);
}
