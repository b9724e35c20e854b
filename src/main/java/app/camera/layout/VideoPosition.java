package app.camera.layout;

/**
 * Where one video sits in the room's multi-video layout (pixels); the turntable effects place
 * themselves by it.
 */
public interface VideoPosition {

    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
