// Stand-in for the live host's event (appenv) that asks the room's seats to draw again.
package appenv;

public class SeatsRefreshEvent {
}
