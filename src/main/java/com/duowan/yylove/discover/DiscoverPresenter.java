/*
 * Turns DiscoverModel's callbacks into data for a DiscoverView. It builds the tab list shown as
 * pages and decodes each tab's content JSON into adapter items. Those items are broadcast to
 * TabContentResult observers such as the content fragments. initTab shows cached tabs right away,
 * and onQueryTabSucceed replaces them when the network answer arrives.
 */
package com.duowan.yylove.discover;

import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.common.BasePresenter;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.yylove.discover.adapter.DiscoverContentData;
import com.duowan.yylove.discover.callback.DiscoverCallback;
import com.duowan.yylove.discover.callback.DiscoverModelCallBack;
import com.duowan.yylove.discover.entries.TabEntry;
import com.duowan.cydemex.vl.VLApplication;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DiscoverPresenter extends BasePresenter<DiscoverView> implements DiscoverModelCallBack.DiscoverPageCallBack {
    /**
     * Tabs in server order. getTabData indexes into this list, so an index past the last loaded
     * tab throws.
     */
    private List<TabData> mTabDatas = new ArrayList<>();

    private DiscoverView mDiscoverView;

    private DiscoverModel mDiscoverModel;

    DiscoverPresenter(DiscoverView discoverView) {
        super(discoverView);
        mDiscoverView = discoverView;
        mDiscoverModel = VLApplication.instance().getModel(DiscoverModel.class);
    }

    void initTab() {
        mDiscoverModel.queryTab();
        // The cached tab list is applied immediately, and the query's later result replaces it. If
        // the cache yields null, onQueryTabSucceed returns without changes.
        onQueryTabSucceed(OkHttpUtil.getInstance().getCache(DiscoverModel.mTabListUrl, TabEntry.class));
    }

    TabData getTabData(int index) {
        return mTabDatas.get(index);
    }

    void queryContent(int key) {
        mDiscoverModel.queryDataByTabId(key);
    }


    @Override
    public void onQueryTabSucceed(TabEntry tabData) {
        if (tabData == null || tabData.getList() == null) return;
        mTabDatas.clear();
        for (TabEntry.ListEntity listEntity : tabData.getList()) {
            if (listEntity != null) {
                mTabDatas.add(TabData.convertFrom(listEntity));
            }
        }
        // An empty result leaves the view's current tabs as they were.
        if (!FP.empty(mTabDatas)) {
            mDiscoverView.onTabInit(mTabDatas);
        }
    }

    @Override
    public void onQueryContentResult(int tabID, String contentJson) {
        // The view is told before parsing, so it hears back even when the JSON is null or
        // malformed.
        mDiscoverView.onDiscoverResult();
        JSONObject jsonObject;
        List<BaseAdapterData> contentData = new ArrayList<>();
        try {
            jsonObject = new JSONObject(contentJson);
            // Items are built only for status 0; any other status broadcasts an empty list. A
            // parse error broadcasts whatever items were built before it.
            if (jsonObject.optInt("status") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    // labelID and displayType are read from the top-level object and passed with
                    // every item.
                    contentData.add(DiscoverContentData.convertFrom(jsonObject.optInt("labelID"), jsonObject.optInt("displayType"), itemJson));
                }
                // A response whose labelID differs from the requested tab is dropped without any
                // broadcast.
                if (tabID != jsonObject.optInt("labelID")) return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every registered TabContentResult observer receives this, and each fragment keeps only
        // results for its own tab id.
        NotificationCenter.INSTANCE.getObserver(DiscoverCallback.TabContentResult.class).onDiscoverContentResult(tabID, contentData);

    }


    /**
     * Name and id of one tab, copied from a TabEntry list entry.
     */
    static class TabData {
        String tabName;
        int tabId;

        TabData(String tabName, int tabId) {
            this.tabName = tabName;
            this.tabId = tabId;
        }

        static TabData convertFrom(TabEntry.ListEntity source) {
            return new TabData(source.getName(), source.getId());
        }

    }
}
