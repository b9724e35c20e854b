// Stand-in for the outside gift service SDK (tv.athena.gift): one gift of the gift list, as the
// gift library and the room's gift code read it: its prices per currency, its streamer effect
// levels, its icon (urlPrefix + staticIcon) and desc, the gift's extra settings as JSON.
package tv.athena.gift.core.giftapi.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GiftInfo {

    /** The price of the gift in one currency. */
    public static class PricingInfo {
        public int type;
        public int price;
    }

    /** One level of the gift's streamer effect: it plays from value on. */
    public static class ChannelMessage {
        public int level;
        public long value;
        public String large = "";
        public String image = "";
    }

    public int propsId;
    public String name = "";
    public int type;
    public List<PricingInfo> pricingList = new ArrayList<>();
    public List<ChannelMessage> effectList = new ArrayList<>();
    public String urlPrefix = "";
    public String staticIcon = "";
    public JSONObject desc = new JSONObject();

    @Override
    public String toString() {
        return "GiftInfo{propsId=" + propsId + ", name=" + name + ", type=" + type + "}";
    }
}
