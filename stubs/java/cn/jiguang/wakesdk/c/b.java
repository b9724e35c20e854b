/* Stand-in for the JiGuang wake SDK's settings (cn.jiguang.wakesdk.c.b): the switch for package events comes from a JiGuang server, which is never reached, so it stays off. */
package cn.jiguang.wakesdk.c;

public class b {
    private static volatile boolean packageEventsOn;

    /** Whether package add/remove events are reported. */
    public static boolean r() {
        return packageEventsOn;
    }
}
