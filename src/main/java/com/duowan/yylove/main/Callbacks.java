/*
 * Groups the listener interfaces through which callers receive init readiness, subscription
 * dismissal and list results, random channel entry and current-channel events.
 */
package com.duowan.yylove.main;

import com.duowan.cydemex.main.data.SubscribeLiving;

import java.util.List;

public interface Callbacks {

    interface OnInitReadyCallback {
        void onInitReady();
    }

    interface OnDismissSscListCallback {
        void onDismissSsc();
    }

    interface OnSscLivingCallback {
        void onSscLiving(int sid);
    }

    /**
     * A successful random entry reports both channel ids, while failure gets a separate call that
     * carries no details.
     */
    interface OnRandomEnterCallback {
        void onRandomEnter(int sid, int subSid);
        void onRandomEnterError();
    }

    interface OnSscLivingListCallback {
        void onSscLivingList(List<SubscribeLiving> livingList, int nextPageToken, int totalCount);
    }

    interface CurrentChannelCallback {
        void onQuitChannel();
        void onOnlineCountUpdate(int count);
    }
}
