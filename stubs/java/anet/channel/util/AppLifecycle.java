/* Stand-in for the Alibaba network SDK that the Umeng push SDK carries: it only tells foreground state, which nothing here reads. */
package anet.channel.util;

public class AppLifecycle {
    public static void onForeground() {
    }

    public static void onBackground() {
    }
}
