// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): the listener of a download's
// progress.
package com.yy.mobile.http;

public interface ProgressListener {
    void onProgress(ProgressInfo info);
}
