/*
 * Declares a single yes-or-no check of camera authorization for implementers to answer.
 */
package app.camera;

public interface CameraAuthChecker {

    boolean checkCameraAuth();
}
