// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: a request from a support fragment.
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SupportFragmentSource extends Source {

    private final Fragment mFragment;

    public SupportFragmentSource(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Context getContext() {
        return mFragment.getContext();
    }
}
