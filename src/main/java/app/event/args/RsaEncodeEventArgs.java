/*
 * Carries one base64 string in a public field, which toString prints.
 */
package app.event.args;

public class RsaEncodeEventArgs {

    public RsaEncodeEventArgs(String base64) {
        this.base64 = base64;
    }

    public String base64;

    @Override
    public String toString() {
        return "IYYLoveCallback_onRSAEncode_EventArgs{" +
                "base64=" + base64 +
                '}';
    }
}
