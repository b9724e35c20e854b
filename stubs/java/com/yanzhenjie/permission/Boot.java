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
}
