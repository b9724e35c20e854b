/*
 * Holds three long ids in private fields that only the constructor assigns.
 */
package app.event.args;

public final class ChannelGiftInfoAndIdEventArgs {

    private long firstId;
    private long secondId;
    private long thirdId;

    public ChannelGiftInfoAndIdEventArgs(long firstId, long secondId, long thirdId) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
    }
}
