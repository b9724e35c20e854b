/*
 * Fetches the discover page's data over HTTP: the tab list, one tab's content, the week-star board
 * and the noble ranking. Results go to observers looked up through NotificationCenter rather than
 * being returned. Every query first calls switchTestServer, which in snapshot builds picks test or
 * production URLs from MiscModel's setting; otherwise the production URLs set at field
 * initialization stay. The tab list response is also cached by OkHttpUtil, and its id-to-name map
 * is kept here for getTabNameById.
 */
package com.duowan.yylove.discover;

import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.yylove.discover.callback.DiscoverModelCallBack;
import com.duowan.yylove.discover.entries.TabEntry;
import com.duowan.cydemex.discover.nobility.NobilityEntry;
import com.duowan.cydemex.discover.draredex.DrareDexEntry;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.HashMap;

import nativemap.java.NativeMapModel;

import okhttp3.Call;

public class DiscoverModel extends VLModel {
    private static final String TAB_LIST_TEST = "http://discover-test.example/mobile/mobile_discover_label";
    private static final String TEST_WEEK_START = "http://discover-test.example/mobile/get_week_star_billboard?uid=%d";
    private static final String TEST_NOBILITY_GOD_RICH_RANK = "http://discover-test.example/mobile/noble_list";
    private static final String TAB_DATA_TEST = "http://discover-test.example/mobile/mobile_discover?id=%d";

    private static final String TAB_LIST = "http://discover.example/mobile/mobile_discover_label";
    private static final String WEEK_START = "http://discover.example/mobile/get_week_star_billboard?uid=%d";
    private static final String NOBILITY_GOD_RICH_RANK = "http://discover.example/mobile/noble_list";
    private static final String TAB_DATA = "http://discover.example/mobile/mobile_discover?id=%d";

    /**
     * Package-visible and static so DiscoverPresenter can use it as the cache key for the tab
     * list. Because switchTestServer can change it, the key follows the current server.
     */
    static String mTabListUrl = TAB_LIST;
    /**
     * Format string whose %d takes the tab id.
     */
    private static String mDataUrl = TAB_DATA;
    private String weekUrl = WEEK_START;
    private String nobilityUrl = NOBILITY_GOD_RICH_RANK;

    /**
     * Maps tab ids to names from the last successful tab list; it is empty until then.
     */
    private HashMap<Integer, String> mLabNameById = new HashMap<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        NotificationCenter.INSTANCE.addObserver(this);
    }

    void queryTab() {
        switchTestServer();
        // Results are delivered on the UI thread, and the response is also saved as a cache that
        // DiscoverPresenter.initTab reads under the same URL.
        OkHttpUtil.getInstance().getAsyncAndSaveCache(mTabListUrl, OkHttpUtil.PostThread.UI_THREAD, new ResponseCallBack<TabEntry>() {

            @Override
            public void onSucceeded(Call call, TabEntry result) {
                // Status 0 means success. Observers are told before the name map is rebuilt, so a
                // getTabNameById call made from inside onQueryTabSucceed still sees the previous
                // names.
                if (result != null && result.getStatus() == 0) {
                    NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DiscoverPageCallBack.class).onQueryTabSucceed(result);
                    mLabNameById.clear();
                    // Null entries are skipped, and a repeated id keeps the name from its last
                    // entry.
                    for (TabEntry.ListEntity listEntity : result.getList()) {
                        if (listEntity != null) {
                            mLabNameById.put(listEntity.getId(), listEntity.getName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call request, Exception e) {
                // Failure is only logged and no observer is notified, so the page keeps whatever
                // tabs the cache supplied.
                Logger.info("queryTab", "queryTabFail" + e.getMessage());
            }
        });
    }

    public String getTabNameById(int tabId) {
        // An unknown id gets a fixed placeholder text rather than null.
        return mLabNameById.get(tabId) != null ? mLabNameById.get(tabId) : "没有对应的labId";
    }

    void queryDataByTabId(final int tabId) {
        switchTestServer();
        // For example, tab id 7 requests the content URL ending in id=7.
        String url = String.format(mDataUrl, tabId);
        // The raw JSON body is passed on unparsed; DiscoverPresenter decodes it.
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {

            @Override
            public void onSucceeded(Call call, String result) {
                NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DiscoverPageCallBack.class).onQueryContentResult(tabId, result);
            }

            @Override
            public void onFailure(Call request, Exception e) {
                // Failure still notifies observers, with null content, which DiscoverPresenter
                // turns into an empty result for the tab.
                NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DiscoverPageCallBack.class).onQueryContentResult(tabId, null);
                Logger.info("queryTab", "queryTabFail" + e.getMessage());
            }
        });
    }


    public void queryWeekData() {
        switchTestServer();
        // The current user's uid fills the %d in the week-star URL.
        OkHttpUtil.getInstance().getAsync(String.format(weekUrl, NativeMapModel.myUid()), new ResponseCallBack<DrareDexEntry>() {
            @Override
            public void onFailure(Call request, Exception e) {
                NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DrareDexCallBack.class).onQueryDrareDexFail();
                Logger.error(this, "query week data onFailure,error:%s", e.getMessage());
            }

            @Override
            public void onSucceeded(Call call, DrareDexEntry result) {
                // A non-zero status is reported the same way as a network error.
                if (result.getStatus() == 0) {
                    NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DrareDexCallBack.class).onQueryDrareDexSucceed(result);
                } else {
                    NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.DrareDexCallBack.class).onQueryDrareDexFail();
                    Logger.error(this, "query week star data server is fail:%d", result.getStatus());
                }
            }
        });
    }


    public void queryNobleData() {
        switchTestServer();
        OkHttpUtil.getInstance().getAsync(nobilityUrl, new ResponseCallBack<NobilityEntry>() {
            @Override
            public void onFailure(Call request, Exception e) {
                NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.NobleCallBack.class).onQueryNobleFail();
                Logger.error(this, "query noble data error:%s", e.getMessage());
            }

            @Override
            public void onSucceeded(Call call, NobilityEntry result) {
                // As with the week-star board, a non-zero status goes to the same failure callback
                // as a network error.
                if (result.getStatus() == 0) {
                    NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.NobleCallBack.class).onQueryNobleSucceed(result);
                } else {
                    NotificationCenter.INSTANCE.getObserver(DiscoverModelCallBack.NobleCallBack.class).onQueryNobleFail();
                    Logger.error(this, "query noble data server is fail:%d", result.getStatus());
                }
            }
        });
    }

    private void switchTestServer() {
        // Outside snapshot builds this method leaves every URL as it is.
        boolean isSnapShot = VersionUtils.isSnapShot(MakeFriendsApplication.instance().getApplicationContext());
        if (isSnapShot) {
            MiscModel mMiscModel = getModel(MiscModel.class);
            // All four URLs switch together, so every discover request goes to the same server.
            // mTabListUrl and mDataUrl are static, so the choice applies across instances.
            if (mMiscModel.isTestServer()) {
                weekUrl = TEST_WEEK_START;
                nobilityUrl = TEST_NOBILITY_GOD_RICH_RANK;
                mTabListUrl = TAB_LIST_TEST;
                mDataUrl = TAB_DATA_TEST;
            } else {
                weekUrl = WEEK_START;
                nobilityUrl = NOBILITY_GOD_RICH_RANK;
                mTabListUrl = TAB_LIST;
                mDataUrl = TAB_DATA;
            }
        }

    }
}
