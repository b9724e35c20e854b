// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: a runtime request. start() reports, after it returns, onGranted when every
// permission is held and otherwise onDenied with the ones missing; no system dialog is shown.
package com.yanzhenjie.permission.runtime;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private final Source mSource;
    private final String[] mPermissions;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    public PermissionRequest(Source source, String... permissions) {
        mSource = source;
        mPermissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> denied = new ArrayList<>();
                for (String permission : mPermissions) {
                    if (!AndPermission.hasPermissions(mSource.getContext(), permission)) {
                        denied.add(permission);
                    }
                }
                if (denied.isEmpty()) {
                    if (mGranted != null) {
                        mGranted.onAction(Arrays.asList(mPermissions));
                    }
                } else if (mDenied != null) {
                    mDenied.onAction(denied);
                }
            }
        });
    }
}
