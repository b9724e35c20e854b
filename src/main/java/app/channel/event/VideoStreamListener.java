/*
 * Paired notifications for when a video stream is present and when it is absent.
 */
package app.channel.event;

public interface VideoStreamListener extends CallbackBase {

    void hasVideoStreamNotify();

    void onNoVideoStreamNotify();
}
