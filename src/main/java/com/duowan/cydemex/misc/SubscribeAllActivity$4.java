/*
 * Pull-up-to-refresh handler for the list footer; each pull asks the activity for the page its
 * mPages counter names.
 */
package com.duowan.cydemex.misc;

import com.duowan.cydemex.common.VLListFooterCommon;

class SubscribeAllActivity$4 implements VLListFooterCommon.PullUpRefreshHandler {
    final SubscribeAllActivity activity;

    SubscribeAllActivity$4(SubscribeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh() {
        this.activity.getSubscribeCompere();
    }
}
