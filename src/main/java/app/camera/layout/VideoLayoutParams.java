package app.camera.layout;

/**
 * The room's multi-video layout as the turntable effects read it: the position of each video.
 */
public interface VideoLayoutParams {

    VideoPosition getVideoPosition(int orderPosition);
}
