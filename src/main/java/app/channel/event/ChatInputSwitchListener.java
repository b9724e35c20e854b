/*
 * Told whether a chat input switch came from tapping the input.
 */
package app.channel.event;

public interface ChatInputSwitchListener extends CallbackBase {

    void onChatInputSwitch(boolean isClickInput);
}
