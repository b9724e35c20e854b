// Stand-in for the host's kinds SDK (com.duowan.mobile.main.kinds): holds the product kind the
// running plug-in set, so the host's kind switches read it.
package com.duowan.mobile.main.kinds;

public final class KindsManager {

    private static volatile String kind;

    private KindsManager() {
    }

    public static void setKind(String kind) {
        KindsManager.kind = kind;
    }

    public static String getKind() {
        return kind;
    }
}
