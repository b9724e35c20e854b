package com.yy.android.yyloveplaysdk.modelbase.datachannel;

/**
 * What a DataChannel hands its OnDataRecvListener: the result, or the error when the request
 * failed.
 */
public class DataResponse<T> {
    private DataRequestError error;
    private T result;

    public DataRequestError getError() {
        return error;
    }

    public void setError(DataRequestError error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
