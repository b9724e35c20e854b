/*
 * Callbacks for discover queries. The page callback receives the tab entry and a tab's raw content
 * string, and the drare-dex and noble callbacks each receive an entry on success or a bare failure
 * call.
 */
package com.duowan.yylove.discover.callback;

import com.duowan.yylove.discover.entries.TabEntry;
import com.duowan.cydemex.discover.nobility.NobilityEntry;
import com.duowan.cydemex.discover.draredex.DrareDexEntry;

public interface DiscoverModelCallBack {

    interface DiscoverPageCallBack {
        void onQueryTabSucceed(TabEntry entry);

        void onQueryContentResult(int labId,String data);
    }

    interface DrareDexCallBack {
        void onQueryDrareDexSucceed(DrareDexEntry entry);

        void onQueryDrareDexFail();
    }

    interface NobleCallBack {
        void onQueryNobleSucceed(NobilityEntry entry);

        void onQueryNobleFail();
    }
}
