/*
 * Carries two connectivity states, the one before a change and the one after it, both fixed at
 * construction. The accessors come under several names: previousState, getPreviousState and
 * getOldState return the earlier state, and every other accessor returns the current one.
 */
package appevent;

import tv.athena.live.streambase.utils.NetworkUtils.ConnectivityState;

/** The network went from one connectivity state to another. */
public class ConnectivityChangeEvent {
    /**
     * Stored as passed, without a null check.
     */
    private final ConnectivityState previous;
    private final ConnectivityState current;

    public ConnectivityChangeEvent(ConnectivityState previous, ConnectivityState current) {
        this.previous = previous;
        this.current = current;
    }

    public ConnectivityState previousState() {
        return previous;
    }

    public ConnectivityState currentState() {
        return current;
    }

    public ConnectivityState getPreviousState() {
        return previous;
    }

    public ConnectivityState getCurrentState() {
        return current;
    }

    public ConnectivityState getOldState() {
        return previous;
    }

    public ConnectivityState getNewState() {
        return current;
    }

    public ConnectivityState getConnectivityState() {
        return current;
    }

    public ConnectivityState getState() {
        return current;
    }
}
