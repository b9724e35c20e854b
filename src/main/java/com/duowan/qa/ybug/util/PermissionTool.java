/*
 * Reports which permissions this app declares in its manifest, by finding its own entry among all
 * installed packages.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionTool {
    /**
     * The empty list created here is returned when no matching package or no requested permissions
     * are found; otherwise the result is a fixed-size view of the requested array, so adding to it
     * throws.
     */
    public static List<String> getPermissionList(Context context) {
        List<String> permissionList = new ArrayList();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        Iterator iterator = packageInfoList.iterator();

        while(iterator.hasNext()) {
            PackageInfo packageInfo = (PackageInfo)iterator.next();
            if (packageInfo.packageName.equals(context.getPackageName())) {
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null && requestedPermissions.length > 0) {
                    permissionList = Arrays.asList(requestedPermissions);
                }
            }
        }

        return (List)permissionList;
    }

    /**
     * Exact string match against declared permissions, such as "android.permission.CAMERA"; it
     * says nothing about whether the user granted it, and each call rescans the installed
     * packages.
     */
    public static boolean getPermission(Context context, String permission) {
        List<String> permissionList = getPermissionList(context);
        return ((List)permissionList).contains(permission);
    }
}
