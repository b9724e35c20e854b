// Stand-in for the channel SDK's event (chinfo): the answer to a channel info request, with the
// context string the request carried, the result code (0 = done) and the request type.
package chinfo;

public class UpdateChannelInfoEvent {
    private final String context;
    private final int resCode;
    private final int reqType;

    public UpdateChannelInfoEvent(String context, int resCode, int reqType) {
        this.context = context;
        this.resCode = resCode;
        this.reqType = reqType;
    }

    public String getContext() {
        return context;
    }

    public int getResCode() {
        return resCode;
    }

    public int getReqType() {
        return reqType;
    }
}
