// Stand-in for the outside gift service SDK (tv.athena.gift): one gift of the gift list, as the
// gift library and the room's gift code read it. desc holds the gift's extra settings as JSON.
package tv.athena.gift.core.giftapi.bean;

import org.json.JSONObject;

public class GiftInfo {
    public int propsId;
    public String name = "";
    public int type;
    /** Unit price in the smallest currency unit. */
    public long price;
    public String iconUrl = "";
    public JSONObject desc = new JSONObject();

    public GiftInfo() {
    }

    public GiftInfo(int propsId, String name, long price, JSONObject desc) {
        this.propsId = propsId;
        this.name = name;
        this.price = price;
        this.desc = desc == null ? new JSONObject() : desc;
    }

    @Override
    public String toString() {
        return "GiftInfo{propsId=" + propsId + ", name=" + name + ", type=" + type + ", price=" + price + "}";
    }
}
