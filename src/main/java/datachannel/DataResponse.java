/*
 * Reply read from a data channel: a DataRequestError, the context string, and a payload. Only the
 * payload has a setter, so callers may replace it, while error and context are read-only here.
 */
package datachannel;

import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataRequestError;

public class DataResponse {
    private DataRequestError error;
    private String context;
    private Object payload;

    public DataRequestError getError() {
        return error;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public String getContext() {
        return context;
    }
}
