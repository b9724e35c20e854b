/*
 * Receives speaker reports as a volume and a status code, and exposes START and STOP status
 * constants.
 */
package app.channel.event;

import org.jetbrains.annotations.NotNull;

public interface AudioSpeakerListener extends CallbackBase {

    /**
     * START is 1 and STOP is 3, and no constant is defined for 2.
     */
    int START = 1;

    int STOP = 3;

    @NotNull
    SingletonHolder Companion = SingletonHolder.INSTANCE;

    void audioSpeakerInfo(long vol, int status);

    final class SingletonHolder {
        static final SingletonHolder INSTANCE = new SingletonHolder();

        private SingletonHolder() {
        }
    }
}
