// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: the result callback of a request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
