/*
 * Callbacks that ask the love room UI to refresh gifts and chat, reset the float web view, and
 * show gift toasts.
 */
package app.plugin.event;

import org.jetbrains.annotations.NotNull;

public interface LoveRoomUiCallback {

    void refreshGiftData();

    void refreshChatLayout();

    /**
     * 重置一下浮动网页
     */
    void resetFloatWeb();

    void onShowGiftToast(@NotNull String msg);
}
