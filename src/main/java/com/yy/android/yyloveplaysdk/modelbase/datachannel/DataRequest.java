package com.yy.android.yyloveplaysdk.modelbase.datachannel;

/**
 * A request that a model sends over its DataChannel: the label that names it and the data.
 */
public class DataRequest<T> {
    private final String label;
    private final T data;

    public DataRequest(String label, T data) {
        this.label = label;
        this.data = data;
    }

    public String getLabel() {
        return label;
    }

    public T getData() {
        return data;
    }
}
