/*
 * Holds one subscribed host's list row in public mutable fields: profile, live state, channel ids
 * and notice flags. Its view type is the row layout id.
 */
package com.duowan.cydemex.misc.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import nativemap.java.Types;

public class RssCompereItemData implements BaseAdapterData {

    public long level;
    public boolean isLive;
    public String name;
    public String portrait;
    public Types.TSex sex;

    public String compereIntroduce;/*主播介绍*/
    /**
     * Stays 0 until a uid is assigned.
     */
    public long compereUid = 0;
    public long liveTime;
    public boolean isNoticeServer;
    public long sid;
    public long ssid;

    /**
     * 获取验证开播通知状态
     */
    public boolean isNotice;

    public boolean isRssCompere;

    @Override
    public int getItemViewType() {
        return R.layout.rss_compere_list_item;
    }

}
