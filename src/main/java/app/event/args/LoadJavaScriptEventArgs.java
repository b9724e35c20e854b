/*
 * Carries one command string in a public field, which toString prints under a fixed label.
 */
package app.event.args;

public class LoadJavaScriptEventArgs {

    public LoadJavaScriptEventArgs(String command) {
        this.command = command;
    }

    public String command;

    @Override
    public String toString() {
        return "IYYLoveCallback_loadJavaScript_EventArgs{" +
                "command=" + command +
                '}';
    }
}
