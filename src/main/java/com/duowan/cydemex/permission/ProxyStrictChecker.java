/*
 * Logs each requested permission name and then reports the check as granted, whichever overload is
 * used, so it never consults the system's permission state.
 */
package com.duowan.cydemex.permission;

import android.content.Context;

import com.duowan.cydemex.common.log.MLog;
import com.yanzhenjie.permission.checker.PermissionChecker;

import java.util.List;

public final class ProxyStrictChecker implements PermissionChecker {

  private static final String TAG = "ProxyStrictChecker";

  @Override
  public boolean hasPermission(Context context, String... permissions) {
    // A null array throws NullPointerException in this loop before anything is returned.
    for (String permission : permissions) {
      MLog.debug(TAG, "permission %s", permission);
    }
    MLog.debug(TAG, "hasPermission return true");
    return true;
  }

  @Override
  public boolean hasPermission(Context context, List<String> permissions) {
    // A null list fails the same way.
    for (String permission : permissions) {
      MLog.debug(TAG, "permission %s", permission);
    }
    MLog.debug(TAG, "hasPermission return true");
    return true;
  }
}
