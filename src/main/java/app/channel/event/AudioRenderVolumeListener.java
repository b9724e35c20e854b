/*
 * Receives a render volume report as a speakers value and a volume level.
 */
package app.channel.event;

public interface AudioRenderVolumeListener extends CallbackBase {

    void audioRenderVolumeInfo(long speakers, int vol);
}
