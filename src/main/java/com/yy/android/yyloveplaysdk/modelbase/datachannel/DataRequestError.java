package com.yy.android.yyloveplaysdk.modelbase.datachannel;

/** Why a request over the data channel got no payload; carried by its DataResponse. */
public class DataRequestError extends Exception {

    public DataRequestError(String message) {
        super(message);
    }
}
