// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: the permission groups.
package com.yanzhenjie.permission.runtime;

import android.Manifest;

public class Permission {

    public static final class Group {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
