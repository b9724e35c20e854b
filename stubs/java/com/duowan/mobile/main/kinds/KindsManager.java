// Stand-in for the host's kinds SDK (com.duowan.mobile.main.kinds): holds the product kind that the
// running plug-in sets.
package com.duowan.mobile.main.kinds;

public final class KindsManager {

    private static volatile String kind;

    private KindsManager() {
    }

    public static String getKind() {
        return kind;
    }

    public static void setKind(String kind) {
        KindsManager.kind = kind;
    }
}
