/*
 * Listener contracts for discover list events: one delivers a tab's built adapter items by labId,
 * and the other updates a list row's rss button for a sid.
 */
package com.duowan.yylove.discover.callback;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

public interface DiscoverCallback {

    interface TabContentResult {
        void onDiscoverContentResult(int labId, List<BaseAdapterData> baseAdapterDatas);
    }

    interface UpdataListItemRssBtn {
        void onUpdataListItemRssBtn(long sid, boolean rss);
    }
}
