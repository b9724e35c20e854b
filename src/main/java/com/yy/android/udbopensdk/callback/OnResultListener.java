package com.yy.android.udbopensdk.callback;

/**
 * Answer of a call of OpenUdbSdk.
 */
public interface OnResultListener {

    void onResult(IUdbResult result);

    void onFail(String errMsg);
}
