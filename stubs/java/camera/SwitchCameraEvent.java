// Stand-in for the live host's camera event (camera.SwitchCameraEvent): the host switched between
// the front and back camera.
package camera;

public class SwitchCameraEvent {
}
