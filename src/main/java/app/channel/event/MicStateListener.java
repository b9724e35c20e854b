/*
 * Receives the microphone state as a single integer status code.
 */
package app.channel.event;

public interface MicStateListener extends CallbackBase {

    void onMicStateInfoEventArgs(int status);
}
