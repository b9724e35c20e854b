// Stand-in for the live host's activity bar (com.yy.mobile.ui.activitybar): this program has no
// host activity bar, so it is never shown.
package com.yy.mobile.ui.activitybar;

public class ActiveBarView {
    public static boolean isActViewVisible() {
        return false;
    }
}
