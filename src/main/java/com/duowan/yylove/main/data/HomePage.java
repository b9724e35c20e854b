/*
 * Jackson-parsed home page response holding banners, tabs with their live lists, and anchors;
 * unknown JSON keys are ignored both here and in the nested Tab.
 */
package com.duowan.yylove.main.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.duowan.cydemex.main.data.Banner;
import com.duowan.cydemex.main.data.Data;
import com.duowan.cydemex.main.data.Live;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomePage extends Data {

    /**
     * Static, so Jackson can build it without an enclosing HomePage instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tab {
        public int tabId;
        public String tabName;
        public String tabThumb;
        public String tabInfo;
        public String tabFullInfo;
        public List<Live> tabLiveList;
    }

    public List<Banner> bannerList_1_2;

    public List<Tab> tabList;

    public List<Anchor> anchorList;

}
