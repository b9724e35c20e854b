/*
 * Pairs a method name with a list of parameters for one broadcast.
 */
package app.event.args;

import java.util.ArrayList;

public class BroadcastEventArgs {

    /**
     * Stores the caller's list reference as it is, so later edits to that list show through; the
     * raw ArrayList field type drops the Object element type.
     */
    public BroadcastEventArgs(String method, ArrayList<Object> parameters) {
        this.parameters = parameters;
        this.method = method;
    }

    public ArrayList parameters;
    public String method;

    @Override
    public String toString() {
        return "IYYLoveCallback_onBroadcast_EventArgs{" +
                "parameters=" + parameters + ", method=" + method +
                '}';
    }
}
