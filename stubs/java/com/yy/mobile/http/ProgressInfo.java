// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): bytes of a download so far, and in
// all (-1 when the server did not say).
package com.yy.mobile.http;

public class ProgressInfo {
    private final long progress;
    private final long total;

    public ProgressInfo(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
