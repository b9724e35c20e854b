/*
 * Event payload carrying a long remainMs in a public field. Its toString prints it under that key,
 * so 5000 appears as remainMs=5000.
 */
package app.message;

public class StartCountdownEventArgs {
    public long remainMs;


    public StartCountdownEventArgs(long remainMs) {
        this.remainMs = remainMs;
    }

    @Override
    public String toString() {
        return "IYYLoveLiveCallback_onStartCountdown_EventArgs{" +
                "remainMs=" + remainMs +
                '}';
    }
}
