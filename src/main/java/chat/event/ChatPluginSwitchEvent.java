/*
 * Immutable event carrying one chat-plugin switch flag. It is compared and hashed by that flag
 * alone, and every read through the getter is also logged.
 */
package chat.event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class ChatPluginSwitchEvent {

    /**
     * 聊天插件开关是否开启
     */
    private final boolean chatPluginSwitch;

    public ChatPluginSwitchEvent(boolean _chatPluginSwitch) {
        chatPluginSwitch = _chatPluginSwitch;
    }


    public final boolean getChatPluginSwitch() {
        LogInjectManager.info("Inject_ChatPluginSwitchEvent",new Object[] {"getChatPluginSwitch"});
        return chatPluginSwitch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatPluginSwitchEvent)) {
            return false;
        }
        ChatPluginSwitchEvent that = (ChatPluginSwitchEvent) other;
        // No null check is needed here, because instanceof already rejects null.
        return chatPluginSwitch == that.chatPluginSwitch;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal events always share a hash code.
        int value = chatPluginSwitch ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "ChatPluginSwitchEvent(chatPluginSwitch=" + chatPluginSwitch + ")";
    }

}
