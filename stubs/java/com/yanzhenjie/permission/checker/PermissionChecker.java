// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: how a permission is checked.
package com.yanzhenjie.permission.checker;

import android.content.Context;

import java.util.List;

public interface PermissionChecker {

    boolean hasPermission(Context context, String... permissions);

    boolean hasPermission(Context context, List<String> permissions);
}
