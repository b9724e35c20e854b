// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the role the
// user takes in the media session, audience or anchor. No media session is behind it.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

public class CoreServiceLocator {
    private static final CoreServiceLocator INSTANCE = new CoreServiceLocator();

    private volatile boolean anchorRole;

    public static CoreServiceLocator getInstance() {
        return INSTANCE;
    }

    public void switchToAnchorRole() {
        anchorRole = true;
    }

    public boolean isAnchorRole() {
        return anchorRole;
    }
}
