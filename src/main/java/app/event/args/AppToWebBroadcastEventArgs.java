/*
 * Carries one command string in a public field that can still be changed after construction.
 */
package app.event.args;

public class AppToWebBroadcastEventArgs {
    public String command;

    public AppToWebBroadcastEventArgs(String command) {
        this.command = command;
    }

    /**
     * toString wraps the command in a fixed label.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onAppToWebBroadcast_EventArgs{" +
                "command=" + command +
                '}';
    }
}
