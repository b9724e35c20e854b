/*
 * Read-only queries on chorus state: whether video is published, whether you are on a seat, and
 * whether you are in the chorus.
 */
package app.video.mic;

public interface ChorusSeatState {

    boolean videoPublish();


    boolean meOnSeat();


    boolean isMeInChorus();
}
