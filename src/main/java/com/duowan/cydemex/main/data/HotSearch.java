/*
 * Data subclass holding a list of sid and ssid pairs.
 */
package com.duowan.cydemex.main.data;

import java.util.List;

public class HotSearch extends Data {
    public List<HotData> list;

    public static class HotData {
        public long sid;
        public long ssid;
    }
}
