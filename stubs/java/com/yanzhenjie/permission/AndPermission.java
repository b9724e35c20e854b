// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: permission checks through the platform, with the called members.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.yanzhenjie.permission.checker.DoubleChecker;

import java.io.File;

public class AndPermission {

    public static boolean hasPermissions(Context context, String... permissions) {
        return DoubleChecker.check(context, permissions);
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!hasPermissions(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** A denied permission whose rationale the activity would no longer show. */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)
                    && !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
