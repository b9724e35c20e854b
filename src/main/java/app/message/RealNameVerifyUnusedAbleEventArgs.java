/*
 * Event payload holding an int status in a public field. Its toString prints the status inside a
 * labelled pair of braces, so status 2 ends in {status=2}.
 */
package app.message;

public class RealNameVerifyUnusedAbleEventArgs {
    public int status;

    public RealNameVerifyUnusedAbleEventArgs(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "IYYLoveLiveCallback_onRealNameVerifyUnUsedAble_EventArgs{" +
                "status=" + status +
                '}';
    }
}
