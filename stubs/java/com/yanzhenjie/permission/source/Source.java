// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: where a request comes from.
package com.yanzhenjie.permission.source;

import android.content.Context;

public abstract class Source {
    public abstract Context getContext();
}
