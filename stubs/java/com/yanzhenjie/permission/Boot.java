// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: starts a runtime permission request from an activity or fragment source.
package com.yanzhenjie.permission;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.source.Source;

public class Boot {

    private final Source mSource;

    public Boot(Source source) {
        mSource = source;
    }

    public Boot runtime() {
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(mSource, permissions);
    }

    /** Groups of permissions, requested together as one list. */
    public PermissionRequest permission(String[]... groups) {
        java.util.List<String> all = new java.util.ArrayList<>();
        for (String[] group : groups) {
            all.addAll(java.util.Arrays.asList(group));
        }
        return new PermissionRequest(mSource, all.toArray(new String[0]));
    }
}
