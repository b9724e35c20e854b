/*
 * Holds a context string and an opaque payload for sending over a DataChannel; both are set only
 * in the constructor, since the class has no setters.
 */
package datachannel;

public class DataRequest {
    public DataRequest(String context, Object payload) {
        this.context = context;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public String getContext() {
        return context;
    }

    private String context; //上下文，在响应中会有该字段

    private Object payload;
}
