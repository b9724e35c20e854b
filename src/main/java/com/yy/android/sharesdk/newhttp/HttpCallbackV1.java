package com.yy.android.sharesdk.newhttp;

/**
 * Reply of an HttpReqV1, delivered on the main thread: the processed body, or the error.
 */
public interface HttpCallbackV1 {

    void onResult(Object obj);

    void onError(Object obj);
}
