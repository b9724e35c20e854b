// Stand-in for the outside gift service SDK (tv.athena.gift): props a user used in a channel, as
// the service sends them for one screen line: the user, the props, the text to show and the
// sender's JSON extension.
package tv.athena.gift.core.giftapi.bean;

public class UsedPropScreenEvent {
    public long uid;
    public int propsId;
    public int count;
    public String display_text = "";
    public String expand = "";

    @Override
    public String toString() {
        return "UsedPropScreenEvent{uid=" + uid + ", propsId=" + propsId + ", count=" + count
                + ", display_text=" + display_text + ", expand=" + expand + "}";
    }
}
