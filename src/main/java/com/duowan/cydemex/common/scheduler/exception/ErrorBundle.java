package com.duowan.cydemex.common.scheduler.exception;

/**
 * The failure of a TaskScheduler task, as its error callback receives it.
 */
public class ErrorBundle {
    private final Exception mException;

    public ErrorBundle(Exception exception) {
        mException = exception;
    }

    public Exception getException() {
        return mException;
    }

    public String getErrorMessage() {
        return mException == null ? "" : String.valueOf(mException.getMessage());
    }
}
