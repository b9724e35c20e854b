// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: the checker that hasPermissions uses. Its STRICT_CHECKER field is the one the
// app's launch tasks replace by reflection on Android Q.
package com.yanzhenjie.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public class DoubleChecker {

    private static PermissionChecker STRICT_CHECKER = new PermissionChecker() {
        @Override
        public boolean hasPermission(Context context, String... permissions) {
            return hasPermission(context, Arrays.asList(permissions));
        }

        @Override
        public boolean hasPermission(Context context, List<String> permissions) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    };

    public static boolean check(Context context, String... permissions) {
        return STRICT_CHECKER.hasPermission(context, permissions);
    }
}
