/*
 * Holds one discover grid entry parsed from a JSON object, with the tab id and display type
 * supplied by the caller; its view type routes it to DiscoverContentHolder.
 */
package com.duowan.yylove.discover.adapter;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import org.json.JSONObject;

public class DiscoverContentData implements BaseAdapterData {

    public static final int SHOWTYPE_TIME = 1;
    public static final int SHOWTYPE_AUDIENCE = 2;
    public static final int SHOWTYPE_ASID = 3;

    int labId;
    long sid;
    long ssid;
    long show;
    String title;
    String imgUrl;
    int displayType;

    public static DiscoverContentData convertFrom(int pLabId, int pDisplayType, JSONObject json) {
        DiscoverContentData data = new DiscoverContentData();
        data.labId = pLabId;
        data.displayType = pDisplayType;
        data.title = json.optString("name");
        data.sid = json.optLong("sid");
        data.ssid = json.optLong("ssid");
        data.imgUrl = json.optString("url");
        // The display type picks the JSON key that fills show: liveTime for 1, audience for 2, and
        // asid for any other value. A missing key yields 0 through optLong.
        if (data.displayType == SHOWTYPE_TIME) {
            data.show = json.optLong("liveTime");
        } else if (data.displayType == SHOWTYPE_AUDIENCE) {
            data.show = json.optLong("audience");
        } else {
            data.show = json.optLong("asid");
        }
        return data;
    }

    @Override
    public int getItemViewType() {
        return DiscoverContentHolder.VIEW_TYPE;
    }
}
