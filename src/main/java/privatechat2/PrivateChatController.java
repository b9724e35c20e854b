/*
 * Private chat operations: unread flags and counts, an unread count per anchor uid, and opening
 * the chat window inside an activity.
 */
package privatechat2;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public interface PrivateChatController {
    boolean hasPrivateChatUnRead();

    void queryImUnreadMsgCount();

    int getUnReadCount(long anchorUid);

    int queryPriChatMsgCount();

    void showPrivateChatWindow(@NotNull FragmentActivity activity, long anchorUid);
}
