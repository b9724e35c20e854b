// Stand-in for the live-room host's guest-seat API (seat.GuestSeatApi, reached through Darts), which
// no registry serves: what the plugin asks about the signed-in user's guest seat and its video, and the seats of others.
package seat;

public interface GuestSeatApi {
    boolean isMeInSeat();

    boolean isGuestInSeat(long uid);

    /** Whether the signed-in user is the room's compere. */
    boolean meIsCompere();

    void leaveSeat();

    /** Whether the seat publishes video (not audio only). */
    boolean isVideoPublish();

    boolean isSupportNoVideoPublish();

    void switchVideoAndAudioPublish();
}
